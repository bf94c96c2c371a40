/*
 * Shows the orders of one status as a paged list fetched through ApiClient.managerorderlist and
 * opens each order's detail screen on tap. The fields page, paginateTotal and orderListArrayList,
 * together with the inherited disposable, carry the paging state. Scrolling to the bottom raises
 * page and requests it; a successful response appends rows and records the page limit, and a
 * failure rolls page back. A disposable that is not yet disposed marks a request in flight and
 * blocks further scroll loads. Swipe-to-refresh and an OK result from the detail screen both go
 * through refreshFragment, which resets this state and loads page 1 again.
 */
package com.ralvaro.limerr.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvaro.limerr.R
import com.ralvaro.limerr.activity.OrderDetailActivity
import com.ralvaro.limerr.adapter.AdapterOrdersAll
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.customeviews.MyImageView
import com.ralvaro.limerr.customeviews.MyTextView
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.model.orderlist.OrderList
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class OrdersAllFragment : BaseFragment(), View.OnClickListener {

    var drawerClickCallback: DrawerClickCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerClickCallback) drawerClickCallback = context
    }

    private var frag_name: Int? = null
    /**
     * Sent with every page request and unwrapped with !!, so the fragment must be created through
     * newInstance.
     */
    private var order_status: String? = null
    private val ARG_FRAG_NAME = "frag_name"
    private val ARG_ORDER_STATUS = "order_status"

    lateinit var ordersAdapterAll: AdapterOrdersAll
    lateinit var linearLayoutManager: LinearLayoutManager

    val orderListArrayList = ArrayList<OrderList>()

    /**
     * Number of the last page requested, starting at 1. It is raised before a scroll load and
     * lowered again when that load fails, so the same page is asked for next time.
     */
    var page = 1
    /**
     * Page limit reported by the server. With a limit of 3, pages 1, 2 and 3 load; after that page
     * equals the limit and scrolling loads nothing more.
     */
    var paginateTotal: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            frag_name = requireArguments().getInt(ARG_FRAG_NAME)
            order_status = requireArguments().getString(ARG_ORDER_STATUS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_orders_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {}

    override fun initUI() {
        // Besides setting up the list, this also sends the request for the current page.
        setOrdersRecyclerView()

        requireView().findViewById<SwipeRefreshLayout>(R.id.srlFragOrdersAll).apply {
            setColorSchemeColors(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorMain
                )
            )
            setOnRefreshListener {
                refreshFragment()
                // The swipe spinner is hidden at once; the fragment's own progress indicators show
                // the reload.
                isRefreshing = false
            }
        }
    }

    /**
     * Any RESULT_OK reloads the list, whatever the request code; the detail screen is started with
     * Constant.REQ_CODE_ACTIVITY.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            refreshFragment()
        }
    }

    private fun setOrdersRecyclerView() {

        // refreshFragment calls this method again, so the layout manager, scroll listener and
        // adapter are all replaced on each refresh.
        linearLayoutManager = LinearLayoutManager(mContext)

        // Loads the next page once the list is scrolled down to its end
        requireView().findViewById<NestedScrollView>(R.id.nsvFragOrdersAll)
            .setOnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, oldScrollY ->
                if (v?.getChildAt(v.childCount - 1) != null) {
                    // The bottom is reached when scrollY covers the last child's height minus the
                    // viewport's height. With a 3000 px child in a 1200 px view, that means a
                    // scrollY of 1800 or more, and only while moving down.
                    if (scrollY >= v.getChildAt(v.childCount - 1)
                            .measuredHeight - v.measuredHeight && scrollY > oldScrollY
                    ) {
                        // No further request once page equals paginateTotal, nor while the
                        // previous page is still loading.
                        if (paginateTotal != page && disposable?.isDisposed != false) {
                            // A second arrival at the bottom within 1000 ms of the last accepted
                            // load, timed by mLastClickTime, is ignored.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return@setOnScrollChangeListener
                            }
                            mLastClickTime = SystemClock.elapsedRealtime()
                            LogHelper.i(TAG, "Current Page= $page")
                            page += 1
                            LogHelper.i(TAG, "New Page= $page")
                            callApiManagerOrderList()
                        }
                    }
                }
            }

        // The adapter shares orderListArrayList, so appending to it and notifying is enough to
        // show new rows.
        ordersAdapterAll =
            AdapterOrdersAll(mContext, orderListArrayList, object : ItemClickCallback {
                override fun onItemClick(position: Int) {

                    // Opens the tapped order's detail for a result, which comes back through
                    // onActivityResult.
                    startActivityForResult(
                        Intent(mContext, OrderDetailActivity::class.java)
                            .putExtra("order_id", orderListArrayList[position].id)
                            .putExtra("isFromNotificationOrForcefully", false),
                        Constant.REQ_CODE_ACTIVITY
                    )
                }
            })

        requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll).apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            adapter = ordersAdapterAll
        }

        callApiManagerOrderList()
    }

    /**
     * Opens the detail of the last loaded order with isFromNotificationOrForcefully set to true;
     * nothing happens while the list is empty.
     */
    private fun checkPendingOrders() {
        if (orderListArrayList.isNotEmpty()) {
            startActivityForResult(
                Intent(mContext, OrderDetailActivity::class.java)
                    .putExtra("order_id", orderListArrayList[orderListArrayList.size - 1].id)
                    .putExtra("isFromNotificationOrForcefully", true),
                Constant.REQ_CODE_ACTIVITY
            )
        }
    }

    private fun callApiManagerOrderList() {
        // Without a connection, no indicator is shown and no request is sent.
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            // The page that was not loaded is asked for again on the next scroll.
            if (page > 1) page--
            return
        }

        // The first page uses showProgressBar from BaseFragment; later pages show only the
        // pbFragOrdersAll bar.
        if (orderListArrayList.isEmpty()) {
            showProgressBar()
        } else {
            requireView().findViewById<ProgressBar>(R.id.pbFragOrdersAll)?.visibility =
                View.VISIBLE
        }

        // The stored disposable doubles as the in-flight marker that the scroll listener reads.
        // The call runs on the io scheduler and its callbacks run on the main thread, since they
        // touch views.
        disposable = ApiClient.getClient()
            .managerorderlist(
                apiParameters!!.header(),
                apiParameters!!.managerorderlist(order_status!!, page.toString())
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                disposable?.dispose()
                // The dispose just before this marks the request as finished, so the next scroll
                // may load another page.
                hideProgressBar()
                requireView().findViewById<ProgressBar>(R.id.pbFragOrdersAll)?.visibility =
                    View.GONE
                handleResponseManagerOrderList(response)
            }) {
                // On error both indicators are hidden, page is rolled back and the message from
                // Utils.getErrorMessage is shown.
                disposable?.dispose()
                hideProgressBar()
                requireView().findViewById<ProgressBar>(R.id.pbFragOrdersAll)?.visibility =
                    View.GONE
                if (page > 1) page--
                AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
            }
    }

    /**
     * Only a 2xx response with a non-null body is used. A success status appends the page. Any
     * other status leaves loaded rows untouched and shows the empty state only when nothing was
     * loaded yet. An HTTP error rolls page back and shows a generic message.
     */
    private fun handleResponseManagerOrderList(response: Response<CommonResponse<ArrayList<OrderList>>>) {
        try {
            if (response.isSuccessful) {
                val commonResponse = response.body()
                if (commonResponse == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }
                if (commonResponse.status == Constant.SUCCESS_RESPONSE_ONE) {
                    // This local shadows the field of the same name, which is why the field is
                    // reached through this below; a null data throws here and ends in the catch.
                    val orderListArrayList = commonResponse.data!!
                    // paginateTotal is refreshed from every successful page.
                    paginateTotal = commonResponse.pagelimit
                    this.orderListArrayList.addAll(orderListArrayList)
                    ordersAdapterAll.notifyDataSetChanged()

                    // The list is shown first and swapped for the empty-state layout only when
                    // nothing at all has been loaded, such as a first page with no rows.
                    requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll).visibility =
                        View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rlLayoutNoData).visibility =
                        View.GONE
                    if (this.orderListArrayList.isEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll).visibility =
                            View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rlLayoutNoData).visibility =
                            View.VISIBLE

                        requireView().findViewById<MyImageView>(R.id.ivLayoutNoData)
                            .setImageResource(R.drawable.img_no_orders)
                        requireView().findViewById<MyTextView>(R.id.tvLayoutNoData).text =
                            getString(R.string.no_order_found_yet)
                    }
                } else {
                    if (this.orderListArrayList.isEmpty()) {
                        ordersAdapterAll.notifyDataSetChanged()
                        requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll).visibility =
                            View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rlLayoutNoData).visibility =
                            View.VISIBLE

                        requireView().findViewById<MyImageView>(R.id.ivLayoutNoData)
                            .setImageResource(R.drawable.img_no_orders)
                        requireView().findViewById<MyTextView>(R.id.tvLayoutNoData).text =
                            getString(R.string.no_order_found_yet)
                    }
                }
            } else {
                if (page > 1) page--
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            // Any exception is only logged; the progress indicators were already hidden and the
            // screen keeps its current state.
            LogHelper.printStackTrace(e)
        }
    }

    /**
     * Drops a request still running, hides both the list and the empty state, resets to page 1
     * and clears the rows. Then it rebuilds the list and requests the first page.
     */
    fun refreshFragment() {
        // Disposing first keeps a late response for the old page from appending to the cleared
        // list.
        disposable?.dispose()
        requireView().findViewById<RecyclerView>(R.id.rvFragOrdersAll).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rlLayoutNoData).visibility = View.GONE
        // page must be back at 1 before setOrdersRecyclerView runs, because that method requests
        // the current page.
        page = 1
        orderListArrayList.clear()
        setOrdersRecyclerView()
    }

    companion object {
        /**
         * The status string is required by every request; fragName is stored under ARG_FRAG_NAME.
         */
        @JvmStatic
        fun newInstance(fragName: Int, order_status: String) =
            OrdersAllFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_FRAG_NAME, fragName)
                    putString(ARG_ORDER_STATUS, order_status)
                }
            }
    }
}
