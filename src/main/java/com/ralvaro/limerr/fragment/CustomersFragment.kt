/*
 * Shows a customer summary: a total, a per-day bar chart, and two lists grouped by source and by
 * tender profile, for a period the user picks from the toolbar. initUI wires up the toolbar and
 * swipe-to-refresh, then fires the first request. callApiCustomers turns the current filter label
 * into a period code and fetches on an IO thread with RxJava. On the main thread it hands the
 * result to handleResponseCustomers, which calls setUiData only when the server reports success.
 * The toolbar label is the only record of the chosen period, so a filter is applied by changing
 * the label and then sending a request.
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
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.ralvaro.limerr.R
import com.ralvaro.limerr.adapter.AdapterFragHomeAll
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.Customers
import com.ralvaro.limerr.model.OrderBy
import com.ralvaro.limerr.model.OrderByDate
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_customers.*
import kotlinx.android.synthetic.main.layout_toolbar.*
import retrofit2.Response

/**
 * Acts as its own click listener for the toolbar's start icon and filter label; onClick tells them
 * apart by view identity and ignores any other view.
 */
class CustomersFragment : BaseFragment(), View.OnClickListener {

    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    /**
     * Set in onAttach only when the host activity implements DrawerClickCallback; otherwise it
     * stays null.
     */
    var drawerClickCallback: DrawerClickCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerClickCallback)
            drawerClickCallback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).updateStatusBarColor(R.color.colorMain)
        // Arguments come from the bundle that newInstance builds; a fragment created without
        // arguments leaves both fields null.
        param1 = arguments?.getString(ARG_PARAM1)
        param2 = arguments?.getString(ARG_PARAM2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_customers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {
        when (v) {
            ivLayoutToolbarStart -> {
                drawerClickCallback!!.onHomeButtonClick()
            }
            tvLayoutToolbarFilter -> {
                popUpMenu()
            }
        }
    }

    override fun initUI() {
        ivLayoutToolbarStart.setImageResource(R.drawable.img_drawer_icon)
        tvLayoutToolbar!!.text = getString(R.string.customers)

        // The label is set to today's sales before the first request because callApiCustomers
        // reads the period from this text.
        tvLayoutToolbarFilter.text = getString(R.string.todays_sales)
        tvLayoutToolbarFilter.visibility = View.VISIBLE
        ivLayoutToolbarStart.setOnClickListener(this)
        tvLayoutToolbarFilter.setOnClickListener(this)
        callApiCustomers()

        srlFragCustomers.setColorSchemeColors(
            ContextCompat.getColor(
                mContext,
                R.color.colorMain
            )
        )
        // The swipe indicator is cleared at once; the load is shown by the progress bar and hidden
        // content that callApiCustomers sets up.
        srlFragCustomers.setOnRefreshListener {
            callApiCustomers()
            srlFragCustomers.isRefreshing = false
        }
    }

    /**
     * A null result skips all field updates, so earlier values stay on screen, yet the scroll view
     * is still made visible.
     */
    private fun setUiData(customers: Customers?) {
        if (customers != null) {
            tvFragCustomersTotalCustomers.text = customers.total_customers
            setBarChart(customers.customer_by_date)

            tvFragCustomersSource.text = customers.total_source_of_customer
            // A section whose list is null or empty is hidden whole, so setAllRecyclerView is only
            // reached with a non-empty list.
            if (customers.source_of_customer.isNullOrEmpty()) {
                llFragCustomersSource.visibility = View.GONE
            } else {
                llFragCustomersSource.visibility = View.VISIBLE
                setAllRecyclerView(rvFragCustomersSource, customers.source_of_customer)
            }

            tvFragCustomersOrderType.text = customers.total_customer_by_tender_profile
            if (customers.customer_by_tender_profile.isNullOrEmpty()) {
                llFragCustomersOrderType.visibility = View.GONE
            } else {
                llFragCustomersOrderType.visibility = View.VISIBLE
                setAllRecyclerView(rvFragCustomersOrderType, customers.customer_by_tender_profile)
            }
        }
        nsvFragCustomers.visibility = View.VISIBLE
    }

    /**
     * Builds a fresh layout manager and adapter on each call, so a refresh replaces the whole
     * list; item taps do nothing.
     */
    private fun setAllRecyclerView(
        recyclerView: RecyclerView,
        orderByArrayList: ArrayList<OrderBy>?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter =
            AdapterFragHomeAll(mContext, orderByArrayList!!, false, object : ItemClickCallback {
                override fun onItemClick(position: Int) {
                }
            })
    }

    private fun setBarChart(customerByDate: ArrayList<OrderByDate>?) {

        val values = ArrayList<BarEntry>()
        val days = ArrayList<String>()

        if (customerByDate != null) {
            // Bar i gets x = i so that IndexAxisValueFormatter can label it with days[i]. The
            // visible-range call repeats each pass and only the last one counts: for 7 days it
            // ends as setVisibleXRange(1f, 7f).
            for (i in customerByDate.indices) {
                values.add(BarEntry(i.toFloat(), customerByDate[i].total!!.toFloat()))
                days.add(customerByDate[i].day!!)
                barChartFragCustomers!!.setVisibleXRange(1f, 1f + i)
            }
        }
        // When the chart already holds a data set, only its bar values and day labels are
        // replaced. Colours and styling are set only on the first build.
        if (barChartFragCustomers!!.data != null && barChartFragCustomers!!.data.dataSetCount > 0
        ) {
            val dataSet =
                barChartFragCustomers!!.data.getDataSetByIndex(0) as BarDataSet
            dataSet.values = values
            barChartFragCustomers!!.xAxis.valueFormatter = IndexAxisValueFormatter(days)

            // The data object recomputes its bounds from the new values, and the chart then
            // redraws with them; the first build's colours and axis settings are kept.
            barChartFragCustomers!!.data.notifyDataChanged()
            barChartFragCustomers!!.notifyDataSetChanged()
        } else {
            val set = BarDataSet(values, "")
            set.setDrawValues(true)
            set.valueTextSize = 14f
            set.valueTextColor = ContextCompat.getColor(mContext, R.color.colorBlack)

            barChartFragCustomers!!.legend.isEnabled = false

            // MPAndroidChart cycles through this list by bar index, so with 7 bars the sixth and
            // seventh reuse the first two colours.
            val colors = ArrayList<Int>()
            colors.add(Color.rgb(13, 111, 187))
            colors.add(Color.rgb(39, 173, 225))
            colors.add(Color.rgb(10, 88, 163))
            colors.add(Color.rgb(14, 112, 189))
            colors.add(Color.rgb(99, 170, 215))
            set.colors = colors

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set)
            val data = BarData(dataSets)
            barChartFragCustomers!!.data = data
            // The bars grow upward over 1000 ms, only when the chart is first built, not on later
            // refreshes.
            barChartFragCustomers!!.animateY(1000)
            barChartFragCustomers!!.setMaxVisibleValueCount(100)
            barChartFragCustomers!!.setDrawValueAboveBar(true)
            barChartFragCustomers!!.setPinchZoom(false)
            barChartFragCustomers!!.setDrawBarShadow(false)
            barChartFragCustomers!!.setDrawGridBackground(false)
            barChartFragCustomers!!.setFitBars(false)
            barChartFragCustomers!!.setTouchEnabled(false)
            barChartFragCustomers!!.setExtraBottomOffset(10F)
            barChartFragCustomers!!.description.isEnabled = false
            barChartFragCustomers!!.setDoubleTapToZoomEnabled(false)

            val xAxis = barChartFragCustomers!!.xAxis
            xAxis.setDrawGridLines(false)
            xAxis.setDrawLabels(true)
            xAxis.isEnabled = true
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Granularity 1 keeps labels on whole x values, so no label lands between two bars and
            // repeats a day name.
            xAxis.granularity = 1F
            xAxis.isGranularityEnabled = true
            xAxis.textSize = 14F
            xAxis.textColor = ContextCompat.getColor(mContext, R.color.colorGray)
            xAxis.valueFormatter = IndexAxisValueFormatter(days)

            // Both y axes are hidden, so bar heights are read from the value text drawn above each
            // bar.
            val axisRight = barChartFragCustomers!!.axisRight
            axisRight.setDrawGridLines(false)
            axisRight.setDrawLabels(false)
            axisRight.isEnabled = false
            val axisLeft = barChartFragCustomers!!.axisLeft
            axisLeft.setDrawGridLines(false)
            axisLeft.setDrawLabels(false)
            axisLeft.isEnabled = false
            barChartFragCustomers!!.invalidate()
        }
    }

    private fun popUpMenu() {
        val popup = PopupMenu(mContext, tvLayoutToolbarFilter)
        //Inflating the Popup using xml file
        popup.menuInflater.inflate(R.menu.menu_filter, popup.menu)

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener { item ->
            tvLayoutToolbarFilter.text = item.title
            // The chosen item's title has just become the label, which callApiCustomers maps back
            // to a period code.
            callApiCustomers()
            true
        }
        popup.show() //showing popup menu
    }

    private fun callApiCustomers() {
        // Maps the label to the period code sent to the API. Picking the last-7-days item sends
        // "2", and a label matching none of the three strings falls back to "0", the same as
        // today's sales.
        val timePeriod = when (tvLayoutToolbarFilter.text.toString()) {
            getString(R.string.todays_sales) -> {
                "0"
            }
            getString(R.string.yesterdays_sales) -> {
                "1"
            }
            getString(R.string.last_7_days) -> {
                "2"
            }
            else -> {
                "0"
            }
        }

        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            return
        }
        // The content stays hidden until a response or an error arrives, and shows again either
        // way; the no-internet return above leaves it as it was.
        nsvFragCustomers.visibility = View.GONE
        showProgressBar()
        // A request still running is dropped, so its older answer cannot replace this one's.
        disposable?.dispose()
        // The request runs on an IO thread and both callbacks run on the main thread, so they can
        // touch views directly.
        disposable = ApiClient.getClient()
            .customers(
                apiParameters!!.header(),
                apiParameters!!.customers("", "", timePeriod)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    disposable?.dispose()
                    // Both callbacks dispose the finished subscription and undo the loading state
                    // before handling the outcome.
                    hideProgressBar()
                    nsvFragCustomers.visibility = View.VISIBLE
                    handleResponseCustomers(response)
                },
                { throwable ->
                    disposable?.dispose()
                    hideProgressBar()
                    nsvFragCustomers.visibility = View.VISIBLE
                    val message = Utils.getErrorMessage(mContext, throwable)
                    AlertMessage.showMessage(mContext, message)
                }

            )
    }

    /**
     * Each failure shows one message: a non-2xx HTTP status, an empty body, or a status other than
     * Constant.SUCCESS_RESPONSE_ONE, in which case the server's own message is shown.
     */
    private fun handleResponseCustomers(response: Response<CommonResponse<Customers>>) {
        try {
            if (response.isSuccessful) {
                val customersResponse = response.body() ?: run {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }
                if (customersResponse.status == Constant.SUCCESS_RESPONSE_ONE) {
                    setUiData(customersResponse.data)
                } else {
                    AlertMessage.showMessage(mContext, customersResponse.message)
                }
            } else {
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            // Any exception raised while reading the response or filling the views is logged and
            // not rethrown, so the screen keeps what it last showed.
            LogHelper.printStackTrace(e)
        }
    }

    companion object {

        /**
         * Puts both strings into the arguments bundle, which onCreate reads back into param1 and
         * param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CustomersFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
