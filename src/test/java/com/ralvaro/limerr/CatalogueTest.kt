/*
 * Robolectric tests of the product and category screens against the in-process TestBackend server.
 * Each test resets the backend, logs in to a MainActivity and opens a drawer position. It then
 * taps switches or chips in a RecyclerView row and checks both the server's stored records and the
 * switch images the rows draw. Switch state is read from the row's top compound drawable, so the
 * assertions depend on the row layouts putting the on/off image there.
 */
package com.ralvaro.limerr

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvaro.limerr.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private lateinit var main: MainActivity
    /**
     * A getter re-reads TestBackend.server.store on every access, so each test sees the store of
     * the server made by reset().
     */
    private val store get() = TestBackend.server.store

    @Before
    fun setUp() {
        TestBackend.reset()
        main = TestBackend.loggedInMain()
    }

    private fun list(id: Int) = main.findViewById<RecyclerView>(id)

    /**
     * Only rows already laid out have a view holder, so the !! fails the test if the position is
     * not on screen.
     */
    private fun row(listId: Int, position: Int) = list(listId).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * compoundDrawables is ordered left, top, right, bottom, so index 1 is the top image; the
     * shadow reports which resource it was created from.
     */
    private fun switchImage(row: android.view.View, id: Int) = shadowOf(row.findViewById<TextView>(id).compoundDrawables[1]).createdFromResId

    /**
     * Reads each row's name text in adapter order, which needs every row bound, since row() fails
     * on any position that is not laid out.
     */
    private fun names() = (0 until list(R.id.rvFragProductsVertical).adapter!!.itemCount).map {
        row(R.id.rvFragProductsVertical, it).findViewById<TextView>(R.id.tvItemFragProductsVerticalName).text.toString()
    }

    @Test
    fun anItemsAppSwitchIsKeptByTheServer() {
        TestBackend.openScreen(main, 7)
        // Position 7 of the drawer is ProductsControlFragment, per MainTest's screen list, and its
        // first row is the store's first menu item.
        val item = store.menuItems.first()
        assertEquals(item.name, names().first())
        row(R.id.rvFragProductsVertical, 0).findViewById<TextView>(R.id.tvItemFragProductsVerticalMobileApp).performClick()
        TestBackend.settle(main)
        // Turning the app switch off reaches the server: mobile_status becomes "0" while the POS
        // status stays "1".
        assertEquals("0", item.mobile_status)
        assertEquals("1", item.status)

        // Reopening the screen reloads from the server, so the row images show stored values
        // rather than the local toggle.
        TestBackend.openScreen(main, 7)
        assertEquals(R.drawable.bg_img_switch_off, switchImage(row(R.id.rvFragProductsVertical, 0), R.id.tvItemFragProductsVerticalMobileApp))
        assertEquals(R.drawable.bg_img_switch_on, switchImage(row(R.id.rvFragProductsVertical, 0), R.id.tvItemFragProductsVerticalPOS))
    }

    @Test
    fun switchesTheServerDidNotStoreStayAsTheyWere() {
        TestBackend.openScreen(main, 7)
        // With no active network neither click may flip its switch, so both stay on as loaded.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        row(R.id.rvFragProductsVertical, 0).findViewById<TextView>(R.id.tvItemFragProductsVerticalMobileApp).performClick()
        row(R.id.rvFragProductsVertical, 0).findViewById<TextView>(R.id.tvItemFragProductsVerticalPOS).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.bg_img_switch_on, switchImage(row(R.id.rvFragProductsVertical, 0), R.id.tvItemFragProductsVerticalMobileApp))
        assertEquals(R.drawable.bg_img_switch_on, switchImage(row(R.id.rvFragProductsVertical, 0), R.id.tvItemFragProductsVerticalPOS))
    }

    @Test
    fun aChipShowsOnlyItsCategorysItems() {
        TestBackend.openScreen(main, 7)
        // Chip 1 matches store.categories[1], and the list must then equal exactly that category's
        // items in store order.
        row(R.id.rvFragProductsHorizontal, 1).performClick()
        TestBackend.settle(main)
        val pizza = store.categories[1]
        assertEquals(store.menuItems.filter { it.category_id == pizza.id }.map { it.name }, names())
    }

    @Test
    fun aCategorysPosSwitchIsKeptByTheServer() {
        // Position 8 is CategoriesFragment; its POS switch sets status to "0", leaves
        // mobile_Status at "1" and toasts the category name followed by updated.
        TestBackend.openScreen(main, 8)
        val category = store.categories.first()
        row(R.id.rvFragCategories, 0).findViewById<TextView>(R.id.tvItemFragCategoriesPOS).performClick()
        TestBackend.settle(main)
        assertEquals("0", category.status)
        assertEquals("1", category.mobile_Status)
        assertEquals("${category.name} updated", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.bg_img_switch_off, switchImage(row(R.id.rvFragCategories, 0), R.id.tvItemFragCategoriesPOS))
    }
}
