/*
 * Robolectric tests for the Home, sales, customers and products screens. Each test computes the
 * expected figures by calling the report function of the server's store with the same filter_date
 * the screen sends: "0" today, "1" yesterday, "2" the last seven days. It then compares those
 * figures with the text, list sizes and chart data shown. setUp resets the seeded store and logs
 * in, which leaves Main on Home with its first answer loaded. choosePeriod then drives the toolbar
 * filter and waits for the reload.
 */
package com.ralvaro.limerr

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.backend.customers
import com.ralvaro.limerr.backend.dashboard
import com.ralvaro.limerr.backend.products
import com.ralvaro.limerr.backend.sales
import com.ralvaro.limerr.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private lateinit var main: MainActivity
    /**
     * Read on every use because reset() replaces the store object between tests.
     */
    private val store get() = TestBackend.server.store

    @Before
    fun setUp() {
        TestBackend.reset()
        main = TestBackend.loggedInMain()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    /**
     * The !! throws if the list has no adapter yet, which is what a screen whose answer never
     * arrived would look like.
     */
    private fun rows(id: Int) = main.findViewById<RecyclerView>(id).adapter!!.itemCount
    /**
     * Report amounts arrive as strings. Parsing to Double and formatting with
     * AllData.convertToDecimal gives the text the screen is expected to show, so a string of 12.5
     * is compared after that formatting, not raw.
     */
    private fun money(value: Any?) = AllData.convertToDecimal((value as String).toDouble())

    @Suppress("UNCHECKED_CAST")
    private fun figures(reply: com.ralvaro.limerr.backend.Reply) = reply.data as Map<String, Any?>

    /** The chart's x labels against the reply's day labels. */
    private fun assertDays(chart: Int, byDate: Any?) {
        val days = (byDate as List<*>).map { (it as Map<*, *>)["day"] }
        val formatter = main.findViewById<BarChart>(chart).xAxis.valueFormatter
        assertEquals(days, days.indices.map { formatter.getFormattedValue(it.toFloat()) })
    }

    /**
     * The item is found by title, so the menu order does not matter. first throws if no title
     * matches. The listener is called through the shadow because no real popup is tapped. settle
     * then waits until the screen's new request is answered.
     */
    private fun choosePeriod(title: Int) {
        main.findViewById<View>(R.id.tvLayoutToolbarFilter).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == main.getString(title) }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        TestBackend.settle(main)
    }

    @Test
    fun homeShowsTodaysFiguresAndFollowsThePeriodFilter() {
        // Home starts on today's figures, so the expected values use "0" before any filter is
        // chosen.
        val today = figures(store.dashboard(mapOf("filter_date" to "0")))
        assertEquals(money(today["total_proceeds"]), text(R.id.tvFragHomeTotalProceeds))
        assertEquals(money(today["total_tax_colleted"]), text(R.id.tvFragHomeTaxes))
        assertEquals((today["items"] as List<*>).size, rows(R.id.rvFragHomeItemSoldToday))
        assertEquals((today["order_by_payment_type"] as List<*>).size, rows(R.id.rvFragHomePaymentType))

        // The seeded data must differ between today and the week, or the later check could not
        // tell a reloaded screen from a stale one. assertNotEquals guards that.
        choosePeriod(R.string.last_7_days)
        val week = figures(store.dashboard(mapOf("filter_date" to "2")))
        assertNotEquals(today["total_proceeds"], week["total_proceeds"])
        assertEquals(money(week["total_proceeds"]), text(R.id.tvFragHomeTotalProceeds))
        // Customer counts are distinct customer ids sent as plain strings, so they are compared
        // without money formatting.
        assertEquals(week["total_customers"], text(R.id.tvFragHomeTotalCustomers))
    }

    @Test
    fun storeStatusTogglesThroughTheServer() {
        // The seeded store starts open. A tap sends the change to the server, and the label flips
        // only after the answer. Asking the store afterwards shows that the change reached it, not
        // just the view.
        assertEquals(main.getString(R.string.mobile_store_is_open_now), text(R.id.tvFragHomeStoreStatus))
        main.findViewById<View>(R.id.tvFragHomeStoreStatus).performClick()
        TestBackend.settle(main)
        assertEquals(main.getString(R.string.mobile_store_is_close_now), text(R.id.tvFragHomeStoreStatus))
        assertEquals("0", figures(store.dashboard(mapOf("filter_date" to "0")))["mobile_app_store_status"])
    }

    @Test
    fun salesCustomersAndProductsShowThePeriodsFigures() {
        // Drawer positions: 1 sales, 2 customers, 4 products.
        TestBackend.openScreen(main, 1)
        choosePeriod(R.string.last_7_days)
        val sales = figures(store.sales(mapOf("filter_date" to "2")))
        assertEquals(money(sales["total_proceeds"]), text(R.id.tvFragSalesTotalSales))
        assertEquals(sales["total_number_of_orders"], text(R.id.tvFragSalesTotalOrders))
        // "2" spans today and the six days before, so one data set of seven bars. Yesterday's
        // period below gives a single bar.
        assertEquals(7, main.findViewById<BarChart>(R.id.barChartFragSales).data.getDataSetByIndex(0).values.size)
        assertDays(R.id.barChartFragSales, sales["order_by_date"])
        assertEquals((sales["order_by_status"] as List<*>).size, rows(R.id.rvFragSalesByOrderStatus))

        TestBackend.openScreen(main, 2)
        choosePeriod(R.string.yesterdays_sales)
        val customers = figures(store.customers(mapOf("filter_date" to "1")))
        assertEquals(customers["total_customers"], text(R.id.tvFragCustomersTotalCustomers))
        assertEquals(1, main.findViewById<BarChart>(R.id.barChartFragCustomers).data.getDataSetByIndex(0).values.size)
        assertDays(R.id.barChartFragCustomers, customers["customer_by_date"])
        assertEquals((customers["source_of_customer"] as List<*>).size, rows(R.id.rvFragCustomersSource))

        TestBackend.openScreen(main, 4)
        // No period is chosen on products, so the screen is expected to ask for today ("0").
        val products = figures(store.products(mapOf("filter_date" to "0")))
        assertEquals(money(products["item_total"]), text(R.id.tvFragProductSalesByItems))
        assertEquals((products["items"] as List<*>).size, rows(R.id.rvFragProductSalesByItems))
    }

    @Test
    fun aRefusedAnswerShowsItsMessageAndKeepsTheFiguresShown() {
        TestBackend.openScreen(main, 2)
        // The server accepts only tokens it issued at login, so replacing the saved token makes
        // the next request be refused with the session message. The message must appear as an
        // alert while the customers content stays visible.
        PreferenceManager(main).setUserToken("expired")
        choosePeriod(R.string.yesterdays_sales)
        assertEquals("Your session has expired, please log in again", TestBackend.latestAlertMessage())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nsvFragCustomers).visibility)
    }
}
