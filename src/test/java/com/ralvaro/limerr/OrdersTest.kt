/*
 * Robolectric tests of the orders screen at drawer position 3 and of OrderDetailActivity, driven
 * by TestBackend's seeded orders. tab() finds a tab's OrdersAllFragment and waits for its first
 * page, and seeded() picks the newest order with a given status. openDetail() taps that order's
 * row and builds the detail from the intent the tap started. Detail actions are confirmed in an
 * alert and end with the detail finishing with RESULT_OK; the store's order record then shows the
 * new status or rider. Other tests cover paging on scroll, paging after the network returns, a
 * refresh that overlaps a page load, and a server refusal.
 */
package com.ralvaro.limerr

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.activity.OrderDetailActivity
import com.ralvaro.limerr.adapter.AdapterOrdersAll
import com.ralvaro.limerr.backend.OrderSeed
import com.ralvaro.limerr.fragment.OrdersAllFragment
import com.ralvaro.limerr.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private lateinit var main: MainActivity
    private val store get() = TestBackend.server.store

    @Before
    fun setUp() {
        TestBackend.reset()
        main = TestBackend.loggedInMain()
        TestBackend.openScreen(main, 3)
    }

    /** The list of a tab: 0 pending, 1 accepted, 2 processing, 3 in delivery, 4 completed, 5 cancelled. */
    private fun tab(position: Int): OrdersAllFragment {
        // Tab fragments are found under the tag f followed by the position, the scheme
        // FragmentStateAdapter uses with default item ids.
        val fragment = main.supportFragmentManager.findFragmentByTag("f$position") as OrdersAllFragment
        // A non-empty list means the first page has arrived; a tab with no orders would never
        // satisfy this wait.
        TestBackend.waitUntil { fragment.orderListArrayList.isNotEmpty() }
        return fragment
    }

    private fun seeded(status: String, deliveryType: String? = null): OrderSeed =
        store.orders.filter { it.status == status && (deliveryType == null || it.delivery_type == deliveryType) }.maxByOrNull { store.createdAt(it) }!!

    /** Taps the row of that order in the tab and opens the detail it asks for. */
    private fun openDetail(tab: OrdersAllFragment, orderId: String): OrderDetailActivity {
        // indexOfFirst gives -1 for an id not in the list, and the holder lookup then fails on the
        // !!.
        val position = tab.orderListArrayList.indexOfFirst { it.id == orderId }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.llItemFragOrdersAll).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The tap must pass the order's id to the detail under the order_id extra.
        assertEquals(orderId, intent.getStringExtra("order_id"))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        TestBackend.settle(detail)
        return detail
    }

    private fun confirm() {
        TestBackend.latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the confirmed action start before the caller waits for its
        // outcome.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun finishedOk(detail: Activity) {
        TestBackend.waitUntil { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    private fun dialogRow(list: Int, position: Int): View {
        val dialogList = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(list)
        // The dialog's list fills after it appears, so the wait holds until the wanted position
        // exists.
        TestBackend.waitUntil { (dialogList.adapter?.itemCount ?: 0) > position }
        return dialogList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pendingListShowsTheNewestAndPagesOnAtTheEnd() {
        val pending = tab(0)
        // All status 3 orders, newest first; the first page holds ten of them, and with twelve
        // seeded that makes paginateTotal 2.
        val expected = store.orders.filter { it.status == "3" }.sortedByDescending { store.createdAt(it) }
        assertEquals(expected.take(10).map { it.id }, pending.orderListArrayList.map { it.id })
        assertEquals(2, pending.paginateTotal)

        // The list pages on at most once a second of the device's clock.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Scrolling far past the bottom asks for the next page, after which the list must match
        // every pending order in order.
        pending.requireView().findViewById<NestedScrollView>(R.id.nsvFragOrdersAll).scrollTo(0, 100_000)
        TestBackend.waitUntil { pending.orderListArrayList.size > 10 }
        assertEquals(expected.map { it.id }, pending.orderListArrayList.map { it.id })

        // A row bound again for a delivery order with no address shows no earlier order's phone.
        val rows = pending.requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll)
        val holder = rows.findViewHolderForAdapterPosition(0) as AdapterOrdersAll.ViewHolder
        // The first order becomes a delivery order (type 2) with no address, and the same holder
        // is bound again; its phone text must be cleared, not left from the earlier binding.
        pending.orderListArrayList[0] = pending.orderListArrayList[0].copy(delivery_type = "2", customer_address = null)
        (rows.adapter as AdapterOrdersAll).onBindViewHolder(holder, 0)
        assertEquals("", holder.tvItemFragOrdersAllPhone.text.toString())
    }

    @Test
    fun aPageMissedOfflineLoadsOnTheNextScroll() {
        val pending = tab(0)
        val scroll = pending.requireView().findViewById<NestedScrollView>(R.id.nsvFragOrdersAll)
        val network = main.getSystemService(ConnectivityManager::class.java)
        val connected = network.activeNetworkInfo
        // With the network gone, scrolling to the end shows the no-connection alert instead of
        // loading.
        shadowOf(network).setActiveNetworkInfo(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        scroll.scrollTo(0, 100_000)
        assertEquals(main.getString(R.string.no_internet_connection), TestBackend.latestAlertMessage())

        shadowOf(network).setActiveNetworkInfo(connected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Scrolling back up and down again makes a new end-of-list event, and the missed page now
        // loads, bringing the list to all 12.
        scroll.scrollTo(0, 0)
        scroll.scrollTo(0, 100_000)
        TestBackend.waitUntil { pending.orderListArrayList.size == 12 }
    }

    @Test
    fun aRefreshWhileAPageLoadsShowsTheFirstPageOnly() {
        val pending = tab(0)
        val firstPage = pending.orderListArrayList.map { it.id }
        val io = TestScheduler()
        // Pointing RxJava's io scheduler at a TestScheduler holds work scheduled on io until
        // triggerActions runs it.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            pending.requireView().findViewById<NestedScrollView>(R.id.nsvFragOrdersAll).scrollTo(0, 100_000)
            // The refresh is issued while the second page's request is still held, and then both
            // run together.
            pending.refreshFragment()
            io.triggerActions()
        } finally {
            // Reset in finally so later tests run on the normal io scheduler even if this block
            // throws.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        TestBackend.waitUntil { pending.orderListArrayList.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first page may remain; the page that was in flight when the refresh began must
        // not be appended.
        assertEquals(firstPage, pending.orderListArrayList.map { it.id })
    }

    @Test
    fun aDetailThatDidNotLoadStillLeavesByBack() {
        // An id the backend does not know leaves the detail without an order; the toolbar back
        // must still finish it with RESULT_OK.
        val intent = Intent(main, OrderDetailActivity::class.java).putExtra("order_id", "missing")
            .putExtra("isFromNotificationOrForcefully", true)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        TestBackend.settle(detail)
        detail.findViewById<View>(R.id.ivLayoutToolbarStart).performClick()
        finishedOk(detail)
    }

    @Test
    fun detailShowsTheOrderAndAcceptMovesItToAccepted() {
        val order = seeded("3")
        val pending = tab(0)
        val detail = openDetail(pending, order.id)
        // The toolbar shows the id after #, and the items total is formatted with
        // AllData.convertToDecimal.
        assertEquals("#" + order.id, detail.findViewById<TextView>(R.id.tvLayoutToolbar).text.toString())
        assertEquals(AllData.convertToDecimal(order.itemsTotal), detail.findViewById<TextView>(R.id.tvOrderDetailItemsTotal).text.toString())
        assertEquals(order.items.size, detail.findViewById<RecyclerView>(R.id.rvOrderDetail).adapter!!.itemCount)
        assertTrue(detail.mediaPlayer.isPlaying)

        detail.findViewById<View>(R.id.tvOrderDetailPhone).performClick()
        // Tapping the phone dials the customer's number through a tel: URI.
        assertEquals("tel:" + store.customer(order).phone, shadowOf(detail).nextStartedActivity.dataString)

        val accept = detail.findViewById<TextView>(R.id.btnOrderDetailAccept)
        assertEquals(detail.getString(R.string.accept), accept.text.toString())
        accept.performClick()
        // Accepting asks for confirmation; the detail then finishes OK and the order's status
        // becomes 4, the accepted status.
        confirm()
        finishedOk(detail)
        assertEquals("4", order.status)

        // Passing the detail's result back makes the pending tab reload, and the accepted order is
        // no longer listed there.
        pending.onActivityResult(Constant.REQ_CODE_ACTIVITY, Activity.RESULT_OK, null)
        TestBackend.waitUntil { pending.orderListArrayList.isNotEmpty() }
        assertFalse(pending.orderListArrayList.any { it.id == order.id })
    }

    @Test
    fun cancelWithAReasonMovesAnAcceptedOrderToCancelled() {
        val order = seeded("4")
        val detail = openDetail(tab(1), order.id)
        detail.findViewById<View>(R.id.btnOrderDetailCancel).performClick()
        // Row 1 of the reason list is store.reasons[1], whose id is saved on the order as
        // cancel_reason_id.
        dialogRow(R.id.rvDialogOrderDetailCancelOrderReason, 1).performClick()
        confirm()
        finishedOk(detail)
        assertEquals("2", order.status)
        assertEquals(store.reasons[1].id, order.cancel_reason_id)
    }

    @Test
    fun assigningARiderMovesADeliveryOrderOnAndMapsOpenTheAddress() {
        val order = seeded("6", deliveryType = "2")
        val detail = openDetail(tab(2), order.id)
        detail.findViewById<View>(R.id.tvOrderDetailAddress).performClick()
        // The address tap opens a URI that ends with the customer's lat and lng joined by a comma.
        assertTrue(shadowOf(detail).nextStartedActivity.dataString!!.endsWith(store.customer(order).address.lat + "," + store.customer(order).address.lng))
        // With the address removed from the loaded order, the phone tap starts nothing.
        detail.orderList = detail.orderList.copy(customer_address = null)
        detail.findViewById<View>(R.id.tvOrderDetailPhone).performClick()
        assertNull(shadowOf(detail).nextStartedActivity)

        // This processing delivery order shows the assign-driver card, and row 0's button picks
        // store.riders[0], moving the order to status 5.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cvOrderDetailAssignDriver).visibility)
        detail.findViewById<View>(R.id.btnOrderDetailAssignDriver).performClick()
        dialogRow(R.id.rvDialogOrderDetailAssignDriver, 0).findViewById<View>(R.id.btnItemDialogOrderDetailAssignDriver).performClick()
        confirm()
        finishedOk(detail)
        assertEquals("5", order.status)
        assertEquals(store.riders[0].id, order.rider_id)
    }

    @Test
    fun aChangeTheServerRefusesShowsItsMessageAndTheScreenStays() {
        val order = seeded("6")
        val detail = openDetail(tab(2), order.id)
        // The store's copy changes to status 2 after the detail loaded, so the server refuses the
        // accept; its message, containing can't move, is shown and the detail stays open.
        order.status = "2"
        detail.findViewById<View>(R.id.btnOrderDetailAccept).performClick()
        confirm()
        TestBackend.waitUntil { TestBackend.latestAlertMessage()!!.contains("can't move") }
        assertFalse(detail.isFinishing)
    }
}
