/*
 * Shows a sales summary for a chosen period: it fetches the figures from the API and fills text
 * fields, a bar chart of totals per day and a list of order-status totals. onViewCreated runs
 * initUI, which sets up the toolbar and starts the first request. Pull-to-refresh and the filter
 * popup start the same request again. The filter label's text is the only record of the selected
 * period, and callApiSales reads it back on every call. The request runs on the I/O scheduler and
 * is handled on the main thread. A successful answer passes through handleResponseSales to
 * setUiData, which fills the chart and the status list.
 */
package com.ralvaro.limerr.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.ralvaro.limerr.AllData
import com.ralvaro.limerr.R
import com.ralvaro.limerr.adapter.AdapterFragHomeAll
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.OrderBy
import com.ralvaro.limerr.model.OrderByDate
import com.ralvaro.limerr.model.Sales
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_sales.*
import kotlinx.android.synthetic.main.layout_toolbar.*

import retrofit2.Response

class SalesFragment : BaseFragment(), View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set only when the host context implements DrawerClickCallback; the drawer icon's click
     * handler depends on it being set.
     */
    var drawerClickCallback: DrawerClickCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerClickCallback) {
            drawerClickCallback = context
        }
    }

    /**
     * The filter label must get its text before callApiSales runs, because that call turns the
     * label text into the period code.
     */
    override fun initUI() {
        ivLayoutToolbarStart.setImageResource(R.drawable.img_drawer_icon)
        tvLayoutToolbar.text = getString(R.string.sales)
        tvLayoutToolbarFilter.text = getString(R.string.todays_sales)
        tvLayoutToolbarFilter.visibility = View.VISIBLE
        ivLayoutToolbarStart.setOnClickListener(this)
        tvLayoutToolbarFilter.setOnClickListener(this)
        callApiSales()
        srlFragSales.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorMain))
        // The swipe spinner is cleared right after the request starts, so only showProgressBar
        // marks the wait.
        srlFragSales.setOnRefreshListener {
            callApiSales()
            srlFragSales.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).updateStatusBarColor(R.color.colorMain)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sales, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Matches the clicked view by reference against the toolbar's start icon and its
            // filter label.
            ivLayoutToolbarStart -> drawerClickCallback!!.onHomeButtonClick()
            tvLayoutToolbarFilter -> popUpMenu()
        }
    }

    /**
     * A null sales object changes no figures, but the content is still made visible below.
     */
    private fun setUiData(sales: Sales?) {
        if (sales != null) {
            // Every amount field must be non-null and parse as a number, otherwise this throws
            // and the figures after it are not updated.
            tvFragSalesTotalSales.text = AllData.convertToDecimal(sales.total_proceeds!!.toDouble())
            setBarChart(sales.order_by_date)
            // Customer and order counts are shown as received, without decimal formatting.
            tvFragSalesTotalCustomers.text = sales.total_customers
            tvFragSalesTotalOrders.text = sales.total_number_of_orders
            tvFragSalesTaxes.text = AllData.convertToDecimal(sales.total_tax_colleted!!.toDouble())
            tvFragSalesNetSales.text = AllData.convertToDecimal(sales.adjustment_proceed!!.toDouble())
            tvFragSalesAvgRevenue.text = AllData.convertToDecimal(sales.avg_order_amount!!.toDouble())
            tvFragSalesDiscounts.text = AllData.convertToDecimal(sales.total_discount!!.toDouble())
            tvFragSalesByOrderStatus.text =
                AllData.convertToDecimal(sales.order_by_status_total!!.toDouble())
            val orderByStatus = sales.order_by_status
            // The status section is hidden when its list is null or empty, so a previous load's
            // rows do not stay on screen.
            if (orderByStatus == null || orderByStatus.isEmpty()) {
                llFragSalesByOrderStatus.visibility = View.GONE
            } else {
                llFragSalesByOrderStatus.visibility = View.VISIBLE
                setAllRecyclerView(orderByStatus)
            }
        }
        nsvFragSales.visibility = View.VISIBLE
    }

    /**
     * Each load makes a new layout manager and a new adapter over the given list, and item clicks
     * do nothing.
     */
    private fun setAllRecyclerView(orderByArrayList: ArrayList<OrderBy>) {
        with(rvFragSalesByOrderStatus) {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter = AdapterFragHomeAll(mContext, orderByArrayList, true, object : ItemClickCallback {
                override fun onItemClick(position: Int) {

                }
            })
        }
    }

    /**
     * Entry i gets x = i, y = its total, and its day as the axis label. For three days the x
     * values are 0, 1, 2, and the visible range ends as 1 to 3. A null list gives empty lists,
     * which on a later load clears the existing bars.
     */
    private fun setBarChart(orderByDateArrayList: ArrayList<OrderByDate>?) {
        val yVal = ArrayList<BarEntry>()
        val xVal = ArrayList<String>()
        var index = 0
        val barChart = barChartFragSales
        if (orderByDateArrayList != null) {
            for (result in orderByDateArrayList) {
                val x: Float = index.toFloat()
                // A null total or day throws here; handleResponseSales catches it.
                val y: Float = result.total!!.toFloat()
                yVal.add(BarEntry(x, y))
                val day: String = result.day!!
                xVal.add(day)
                // limit the number of visible entries
                barChart.setVisibleXRange(1f, x + 1)
                index++
            }
        }

        // On later loads only the bar values of the existing data set and the axis formatter's day
        // labels are replaced. Styling, colors and animation are applied only the first time the
        // chart has no data.
        if (barChart.data != null && barChart.data?.dataSetCount!! > 0) {
            val set1: IBarDataSet = barChart.data?.getDataSetByIndex(0)!!
            (set1 as BarDataSet).values = yVal
            barChart.xAxis.valueFormatter = IndexAxisValueFormatter(xVal)
            // Both notifications are needed so the data and the chart recompute their bounds
            // before the redraw.
            barChart.data!!.notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {

            // create a dataset and give it a type
            val set1 = BarDataSet(yVal, "")
            set1.setDrawValues(true)
            set1.valueTextSize = 14f
            set1.valueTextColor = ContextCompat.getColor(mContext, R.color.colorBlack)
            barChart.legend.isEnabled = false
            // The library cycles these five colors over the bars, so bar i uses color i % 5 (bar 5
            // reuses the first color).
            val colors = ArrayList<Int>()
            colors.add(Color.rgb(13, 111, 187))
            colors.add(Color.rgb(39, 173, 225))
            colors.add(Color.rgb(10, 88, 163))
            colors.add(Color.rgb(14, 112, 189))
            colors.add(Color.rgb(99, 170, 215))
            set1.colors = colors
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            // create a data object with the data sets
            val data = BarData(dataSets)

            // set data
            barChart.data = data
            barChart.animateY(1000)
            // Bar values are drawn only while fewer than 100 entries are visible.
            barChart.setMaxVisibleValueCount(100)
            barChart.setDrawValueAboveBar(true)
            barChart.setPinchZoom(false)
            barChart.setDrawBarShadow(false)
            barChart.setDrawGridBackground(false)
            barChart.setFitBars(false)
            barChart.setTouchEnabled(false)
            barChart.setExtraBottomOffset(10f)
            barChart.description.isEnabled = false
            barChart.setDoubleTapToZoomEnabled(false)
            val xAxis = barChart.xAxis
            xAxis.setDrawGridLines(false)
            xAxis.setDrawLabels(true)
            xAxis.isEnabled = true
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // A step of 1 keeps labels on whole indices, which IndexAxisValueFormatter maps to the
            // day strings.
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            xAxis.textSize = 14f
            xAxis.textColor = ContextCompat.getColor(mContext, R.color.colorGray)
            xAxis.valueFormatter = IndexAxisValueFormatter(xVal)
            // Both y axes are hidden; the values drawn above the bars show the amounts.
            val yAxis = barChart.axisLeft
            yAxis.setDrawGridLines(false)
            yAxis.setDrawLabels(false)
            yAxis.isEnabled = false
            val yAxis1 = barChart.axisRight
            yAxis1.setDrawGridLines(false)
            yAxis1.setDrawLabels(false)
            yAxis1.isEnabled = false
            // Forces the first draw once the data and styling are in place.
            barChart.invalidate()
        }
    }


    /**
     * The chosen item's title becomes the label text, so menu titles must equal the strings
     * callApiSales compares against.
     */
    private fun popUpMenu() {
        val popup = PopupMenu(mContext, tvLayoutToolbarFilter)
        //Inflating the Popup using xml file
        popup.menuInflater.inflate(R.menu.menu_filter, popup.menu)
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener { item ->
            tvLayoutToolbarFilter.text = item.title
            callApiSales()
            true
        }
        popup.show() //showing popup menu
    }

    //------------------------------------------------- API -------------------------------------------------\\
    private fun callApiSales() {
        // Example: a label equal to the yesterdays_sales string sends "1". Any text that matches
        // none of the three strings falls back to "0", the same code as today.
        val timePeriod = when (tvLayoutToolbarFilter.text.toString()) {
            getString(R.string.todays_sales) -> "0"
            getString(R.string.yesterdays_sales) -> "1"
            getString(R.string.last_7_days) -> "2"
            else -> "0"
        }

        if (Utils.isConnectedToInternet(mContext)) {
            // The content is hidden while the request runs and shown again when it answers or
            // fails; offline it stays as it was.
            nsvFragSales.visibility = View.GONE
            showProgressBar()

            // A request still running is dropped, so its older answer cannot replace this one's.
            disposable?.dispose()
            // apiParameters must be set before this runs, since both the header and the body come
            // from it.
            disposable = ApiClient.getClient().sales(apiParameters!!.header(), apiParameters!!.sales("","",timePeriod))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Ends the subscription once it has delivered its answer, so the reference
                    // does not keep a finished stream.
                    disposable?.dispose()
                    hideProgressBar()
                    nsvFragSales.visibility = View.VISIBLE
                    handleResponseSales(it)
                }, {
                    // On failure the old figures stay visible, and only an error message is added.
                    disposable?.dispose()
                    hideProgressBar()
                    nsvFragSales.visibility = View.VISIBLE
                    AlertMessage.showMessage(
                        mContext,
                        Utils.getErrorMessage(mContext, it)
                    )
                })
        } else {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
        }
    }

    /**
     * Only an HTTP success with a non-null body whose status equals Constant.SUCCESS_RESPONSE_ONE
     * updates the screen. Otherwise it shows the server's message, a no-response message or a
     * generic error, depending on where the check failed.
     */
    private fun handleResponseSales(response: Response<CommonResponse<Sales>>) {
        try {
            if (response.isSuccessful) {
                val salesResponse = response.body()
                if (salesResponse != null) {
                    if (salesResponse.status == Constant.SUCCESS_RESPONSE_ONE) {

                        setUiData(salesResponse.data)

                    } else {
                        AlertMessage.showMessage(
                            mContext,
                            salesResponse.message
                        )
                    }
                } else {
                    AlertMessage.showMessage(
                        mContext,
                        R.string.no_response_from_server
                    )
                }
            } else {
                AlertMessage.showMessage(
                    mContext,
                    R.string.something_went_wrong
                )
            }

        } catch (ex: Exception) {
            // This includes a null amount or chart field hitting a `!!` in setUiData, which leaves
            // the later figures as they were.
            LogHelper.printStackTrace(ex)
            AlertMessage.showMessage(mContext, R.string.something_went_wrong)
        }
    }

    /**
     * newInstance stores both strings in the arguments bundle under these keys, and onCreate
     * copies them back into param1 and param2.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SalesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
