/*
 * Shows a sales dashboard for a chosen period and lets the user switch the mobile store between
 * open and closed. Once the view exists, initUI sets up the toolbar and listeners and fetches the
 * dashboard; pull-to-refresh and the filter menu fetch it again. callApiDashboard turns the
 * toolbar filter label into a period code, runs the request on an IO thread and hands the result
 * on the main thread to handleResponseDashboard, which passes the data to setUiData to fill the
 * totals, the lists and the store switch. The filter label is shared state: it is both what the
 * user sees and where the period code comes from. Tapping the store switch sends the opposite
 * state, and the switch changes only after the server confirms.
 */
package com.ralvaro.limerr.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvaro.limerr.AllData
import com.ralvaro.limerr.R
import com.ralvaro.limerr.adapter.AdapterFragHomeAll
import com.ralvaro.limerr.adapter.AdapterFragHomeSold
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.Dashboard
import com.ralvaro.limerr.model.Items
import com.ralvaro.limerr.model.OrderBy
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.layout_toolbar.*
import retrofit2.Response

/**
 * Acts as its own View.OnClickListener, so one onClick serves the toolbar start icon, the filter
 * label and the store status view; mContext, apiParameters, disposable, disposableTwo and the
 * progress bar calls come from BaseFragment.
 */
class HomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onAttach only when the host implements the interface, otherwise it stays null;
     * onClick dereferences it with !! when the drawer icon is tapped.
     */
    var drawerClickCallback: DrawerClickCallback? = null

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Bundle keys written by newInstance and read back in onCreate, so both sides must use the
     * same key.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerClickCallback)
            drawerClickCallback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).updateStatusBarColor(R.color.colorMain)
        // arguments is null when the fragment is built without newInstance, and both params then
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {
        if (v == ivLayoutToolbarStart)
            drawerClickCallback!!.onHomeButtonClick()
        else if (v == tvLayoutToolbarFilter)
            popUpMenu()
        else if (v == tvFragHomeStoreStatus) {
            if (tvFragHomeStoreStatus.isSelected)
                callApiStoreStatusChange("0")
            else
                callApiStoreStatusChange("1")
        }
    }

    override fun initUI() {
        ivLayoutToolbarStart.setImageResource(R.drawable.img_drawer_icon)
        tvLayoutToolbar.text = getString(R.string.home)
        // The initial label is todays_sales, which callApiDashboard maps to period "0", so the
        // first load shows today.
        tvLayoutToolbarFilter.apply {
            text = getString(R.string.todays_sales)
            visibility = View.VISIBLE
        }

        ivLayoutToolbarStart.setOnClickListener(this)
        tvLayoutToolbarFilter.setOnClickListener(this)
        tvFragHomeStoreStatus.setOnClickListener(this)

        callApiDashboard()
        srlFragHome.apply {
            setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorMain))
            setOnRefreshListener {
                callApiDashboard()
                // The swipe spinner is stopped at once, because callApiDashboard shows its own
                // progress bar for the request.
                isRefreshing = false
            }
        }
    }

    /**
     * Called only with the data of a successful response. When dashboard is null, no field is
     * updated but the content is still made visible, so it shows the previous values. Each list
     * section is hidden when its list is null or empty; otherwise it is shown with a freshly built
     * adapter.
     */
    private fun setUiData(dashboard: Dashboard?) {
        if (dashboard != null) {
            // Each amount is required. A null value throws here and handleResponseDashboard
            // catches and logs the exception and shows an error. Fields after that point are then
            // not updated.
            tvFragHomeTotalProceeds.text =
                AllData.convertToDecimal(dashboard.total_proceeds?.toDouble()!!)
            tvFragHomeAdjustmentProceeds.text =
                AllData.convertToDecimal(dashboard.adjustment_proceed?.toDouble()!!)
            tvFragHomeDiscount.text =
                AllData.convertToDecimal(dashboard.total_discount?.toDouble()!!)
            tvFragHomeTaxes.text =
                AllData.convertToDecimal(dashboard.total_tax_colleted?.toDouble()!!)
            tvFragHomeNetSales.text =
                AllData.convertToDecimal(dashboard.net_sales?.toDouble()!!)
            // The customer count is shown as received, without the decimal formatting used for the
            // amounts.
            tvFragHomeTotalCustomers.text =
                dashboard.total_customers
            tvFragHomeItemSold.text =
                AllData.convertToDecimal(dashboard.item_total_amount?.toDouble()!!)

            val itemsArrayList = dashboard.items
            if (itemsArrayList == null || itemsArrayList.isEmpty()) {
                llFragHomeItemSoldToday.visibility = View.GONE
            } else {
                llFragHomeItemSoldToday.visibility = View.VISIBLE
                setItemsRecyclerView(itemsArrayList)
            }

            tvFragHomeSourceOfOrder.text =
                AllData.convertToDecimal(dashboard.source_of_order_total?.toDouble()!!)

            val sourceOfOrder = dashboard.source_of_orders
            if (sourceOfOrder == null || sourceOfOrder.isEmpty()) {
                llFragHomeSourceOfOrder.visibility = View.GONE
            } else {
                llFragHomeSourceOfOrder.visibility = View.VISIBLE
                setAllRecyclerView(rvFragHomeSourceOfOrder, sourceOfOrder)
            }

            tvFragHomePaymentType.text =
                AllData.convertToDecimal(dashboard.order_by_payment_type_total?.toDouble()!!)
            val paymentType = dashboard.order_by_payment_type
            if (paymentType == null || paymentType.isEmpty()) {
                llFragHomePaymentType.visibility = View.GONE
            } else {
                llFragHomePaymentType.visibility = View.VISIBLE
                setAllRecyclerView(rvFragHomePaymentType, paymentType)
            }

            tvFragHomeOrderType.text =
                AllData.convertToDecimal(dashboard.order_type_total?.toDouble()!!)
            val orderType = dashboard.order_by_type
            if (orderType == null || orderType.isEmpty()) {
                llFragHomeOrderType.visibility = View.GONE
            } else {
                llFragHomeOrderType.visibility = View.VISIBLE
                setAllRecyclerView(rvFragHomeOrderType, orderType)
            }

            // The store state comes from the server on every dashboard load and overwrites
            // whatever the switch showed before.
            setStoreStatus(dashboard.mobile_app_store_status)
        }

        llFragHome.visibility = View.VISIBLE
    }

    /**
     * Only the exact string "1" counts as open; null, "0" or any other value shows the store as
     * closed. isSelected holds the state that onClick reads.
     */
    private fun setStoreStatus(status: String?) {
        if (status == "1") {
            tvFragHomeStoreStatus.apply {
                isSelected = true
                text = getString(R.string.mobile_store_is_open_now)
                setTextColor(ContextCompat.getColor(mContext, R.color.colorMain))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.bg_img_switch_on_large,
                    0
                )
            }
        } else {
            tvFragHomeStoreStatus.apply {
                isSelected = false
                text = getString(R.string.mobile_store_is_close_now)
                setTextColor(ContextCompat.getColor(mContext, R.color.colorGray))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.bg_img_switch_off_large,
                    0
                )
            }
        }
    }

    /**
     * The adapter is rebuilt on each load, and its click callback does nothing, so the rows do not
     * react to taps.
     */
    private fun setItemsRecyclerView(itemsArrayList: ArrayList<Items>) {
        rvFragHomeItemSoldToday.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter = AdapterFragHomeSold(mContext, itemsArrayList, object : ItemClickCallback {
                override fun onItemClick(position: Int) {
                }
            })
        }
    }

    /**
     * Shared by the source-of-order, payment-type and order-type lists, each of which gets a new
     * layout manager and adapter with the same true flag.
     */
    private fun setAllRecyclerView(recyclerView: RecyclerView, orderByArrayList: ArrayList<OrderBy>) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter =
                AdapterFragHomeAll(mContext, orderByArrayList, true, object : ItemClickCallback {
                    override fun onItemClick(position: Int) {
                    }
                })
        }
    }

    /**
     * The menu is anchored to the filter label, so it opens below the label that it changes.
     */
    private fun popUpMenu() {
        PopupMenu(mContext, tvLayoutToolbarFilter).apply {
            menuInflater.inflate(R.menu.menu_filter, menu)
            setOnMenuItemClickListener {
                // The title is written before the fetch because callApiDashboard reads the period
                // from this label. If the order were reversed, the request would use the previous
                // period.
                tvLayoutToolbarFilter.text = it.title
                callApiDashboard()
                true
            }
            show()
        }
    }

    private fun callApiDashboard() {
        // Any label other than the three known ones falls back to period "0".
        // Map the selected filter label to the period code the API expects
        val filterType = if (tvLayoutToolbarFilter.text.toString() == getString(R.string.todays_sales))
            "0"
        else if (tvLayoutToolbarFilter.text.toString() == getString(R.string.yesterdays_sales))
            "1"
        else if (tvLayoutToolbarFilter.text.toString() == getString(R.string.last_7_days))
            "2"
        else "0"

        // The offline check returns before the content is hidden or any request is touched, so the
        // current figures stay on screen.
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            return
        }
        // Content is hidden while the request runs and shown again when it answers; a failure
        // leaves the figures already loaded.
        llFragHome.visibility = View.GONE
        showProgressBar()
        // The disposable field holds only the latest dashboard request. A new one drops any
        // earlier one still running, so an older answer never replaces it.
        disposable?.dispose()
        // The !! on both parameter builders throws before any request is sent if apiParameters is
        // null. The first two dashboard arguments are empty strings, and only the period code
        // changes between calls.
        disposable = ApiClient.client.dashboard(
            apiParameters?.header()!!
            , apiParameters?.dashboard("", "", filterType)!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                disposable?.dispose()
                hideProgressBar()
                llFragHome.visibility = View.VISIBLE
                handleResponseDashboard(it)
            }, {
                disposable?.dispose()
                hideProgressBar()
                llFragHome.visibility = View.VISIBLE
                AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
            })
    }

    /**
     * Has three failure paths: a non-2xx HTTP code shows a generic error, an empty body shows a
     * no-response message, and a status other than SUCCESS_RESPONSE_ONE shows the server's own
     * message. Any exception, including a null response or a null amount thrown inside setUiData,
     * is caught, logged and shown as a generic error.
     */
    private fun handleResponseDashboard(response: Response<CommonResponse<Dashboard>>?) {
        try {
            if (response!!.isSuccessful) {
                val responseBody = response.body()
                if (responseBody == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
                    setUiData(responseBody.data)
                } else
                    AlertMessage.showMessage(mContext, responseBody.message)
            } else
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
            AlertMessage.showMessage(mContext, R.string.something_went_wrong)
        }
    }

    /**
     * Unlike the dashboard call, this leaves the content visible and shows only the progress bar.
     */
    private fun callApiStoreStatusChange(storeStatus: String) {
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            return
        }
        showProgressBar()
        // Kept apart from the dashboard request, so neither cancels the other.
        disposableTwo = ApiClient.client.storestatuschange(
            apiParameters?.header()!!
            , apiParameters?.storestatuschange(storeStatus)!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The subscription has already finished here; disposing it just releases the
                // reference held in disposableTwo.
                disposableTwo?.dispose()
                hideProgressBar()
                handleResponseStoreStatusChange(it, storeStatus)
            }, {
                disposableTwo?.dispose()
                hideProgressBar()
                AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
            })
    }

    /**
     * storeStatus is passed through from the request, so on success the switch shows the state
     * that was asked for. The response body is typed Any and its data is not read. An exception
     * here is only logged, with no message to the user.
     */
    private fun handleResponseStoreStatusChange(response: Response<CommonResponse<Any>>?, storeStatus: String) {
        try {
            if (response!!.isSuccessful) {
                val responseBody = response.body()
                if (responseBody == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
                    setStoreStatus(storeStatus)
                } else
                    AlertMessage.showMessage(mContext, responseBody.message)
            } else
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }

    /**
     * Stores the two strings under the keys that onCreate reads back into param1 and param2.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
