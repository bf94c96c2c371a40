/*
 * Shows a list of categories fetched page by page from the API, with pull-to-refresh and per-row
 * switches for a POS status and a mobile-app status. After the view is created, initUI sets up the
 * toolbar and refresh control and calls setCategoriesRecyclerView, which resets paging, builds the
 * adapter and requests page 1. Scrolling the outer NestedScrollView to its bottom asks for the
 * next page until page equals the server's pagelimit, and each reply is appended to
 * categoryListArrayList, the list handed to the adapter. List requests are held in disposable,
 * which also gates paging, while status updates use disposableTwo and change a row only after the
 * server confirms.
 */
package com.ralvaro.limerr.fragment

import android.content.Context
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
import com.ralvaro.limerr.adapter.AdapterFragCategories
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.customeviews.MyImageView
import com.ralvaro.limerr.customeviews.MyTextView
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ProductClickCallback
import com.ralvaro.limerr.model.CategoryList
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import retrofit2.Response

class CategoriesFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onAttach only when the host context implements DrawerClickCallback; otherwise it
     * stays null.
     */
    var drawerClickCallback: DrawerClickCallback? = null
    /**
     * Rebuilt on every refresh. The row callbacks read this field when a status update returns, so
     * they notify whichever adapter is current at that moment.
     */
    lateinit var adapterFragCategories: AdapterFragCategories
    lateinit var linearLayoutManager: LinearLayoutManager

    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    /**
     * The same list object is passed to each new adapter and is only cleared or appended in place,
     * never reassigned.
     */
    var categoryListArrayList = arrayListOf<CategoryList>()
    /**
     * The page most recently asked for, starting at 1. It is raised before a page request and
     * lowered again when that request can't be sent, fails, or gets a non-2xx reply.
     */
    var page = 1
    /**
     * The server's pagelimit from the last successful page. It starts at 1, so no further page is
     * requested before the first reply arrives.
     */
    var paginateTotal = 1

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                CategoriesFragment().apply {
                    // onCreate reads this bundle back into param1 and param2 using the same keys.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept as the drawer callback only if it implements the interface, so any
        // other host leaves drawerClickCallback null.
        if (context is DrawerClickCallback) {
            drawerClickCallback = context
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
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Compares the clicked view with the toolbar start icon, looked up again from the
            // fragment's root view.
            getView()?.findViewById<MyImageView>(R.id.ivLayoutToolbarStart) -> {
                drawerClickCallback!!.onHomeButtonClick()
            }
        }
    }

    /**
     * Runs from onViewCreated, so getView() already returns the inflated layout when these lookups
     * run.
     */
    override fun initUI() {
        getView()?.findViewById<MyImageView>(R.id.ivLayoutToolbarStart)
            ?.setImageResource(R.drawable.img_drawer_icon)
        getView()?.findViewById<MyTextView>(R.id.tvLayoutToolbar)
            ?.text = getString(R.string.categories)
        getView()?.findViewById<MyImageView>(R.id.ivLayoutToolbarStart)?.setOnClickListener(this)
        setCategoriesRecyclerView()
        val srlFragCategories = getView()?.findViewById<SwipeRefreshLayout>(R.id.srlFragCategories)
        srlFragCategories?.setColorSchemeColors(ContextCompat.getColor(mContext,
            R.color.colorMain))
        // A refresh reloads from page 1. The swipe spinner is hidden at once because the load
        // shows its own progress bar.
        srlFragCategories?.setOnRefreshListener {
            setCategoriesRecyclerView()
            srlFragCategories.isRefreshing = false
        }
    }

    private fun setCategoriesRecyclerView() {
        // This resets paging state. It runs both on first load and on pull-to-refresh, so a
        // refresh rebuilds the adapter and starts again from page 1 with an empty list. A page
        // request still running is dropped, so its rows never reach the new list.
        disposable?.dispose()
        page = 1
        categoryListArrayList.clear()
        linearLayoutManager = LinearLayoutManager(mContext)
        // The listener fires when the offset reaches the bottom edge while moving down. For
        // example, with a content child 3000 px tall in a 1200 px viewport, a scrollY of 1800 or
        // more counts. Setting the listener again on refresh replaces the earlier one.
        getView()?.findViewById<NestedScrollView>(R.id.nsvFragCategories)
            ?.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                // In NestedScrollView, check if last element is fully visible. if it is fully visible, we will apply paginate
                if (v?.getChildAt(v.childCount - 1) != null) {
                    // Check if we reach end of view
                    if (scrollY >= (v.getChildAt(v.childCount - 1)
                            .measuredHeight - v.measuredHeight) && scrollY > oldScrollY
                    ) {
                        // If we are in last page, we can disable pagination.
                        // We can prevent apply pagination multiple times: no page is asked for
                        // while the previous one is still loading.
                        if (paginateTotal != this.page && disposable?.isDisposed != false) {
                            // Check when was previous API call
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                // A request within 1000 ms of the previous one, timed with
                                // mLastClickTime, is skipped and page is not raised.
                                return@setOnScrollChangeListener
                            }
                            mLastClickTime = SystemClock.elapsedRealtime()
                            LogHelper.i(TAG, "Current Page= $page")
                            // page is raised before the call, and the failure paths in
                            // callApiManagerPluCategoryList lower it back. With a pagelimit of 3,
                            // page goes 1, 2, 3, after which paginateTotal equals page and
                            // scrolling requests nothing more.
                            page++
                            LogHelper.i(TAG, "New Page= $page")
                            callApiManagerPluCategoryList()
                        }
                    }
                }
            }
        adapterFragCategories = AdapterFragCategories(mContext,
            categoryListArrayList,
            object : ProductClickCallback {
                override fun onMobileAppClick(position: Int) {
                    // Mobile App Status
                    val categoryList = categoryListArrayList[position]
                    // Flips the flag: "0" becomes "1", and any other value, including null,
                    // becomes "0".
                    val mobileStatus = if (categoryList.mobile_Status.equals("0")) "1" else "0"
                    // Both flags are always sent: the new mobile value plus the row's unchanged
                    // POS status.
                    callApiManagerPluCategoryStatusUpdate(categoryList.id!!,
                        categoryList.status!!,
                        mobileStatus) {
                        // The row is updated once the server has stored the change.
                        categoryList.mobile_Status = mobileStatus
                        adapterFragCategories.notifyItemChanged(position)
                    }
                }

                override fun onPOSClick(position: Int) {
                    // POS Status
                    val categoryList = categoryListArrayList[position]
                    val posStatus = if (categoryList.status.equals("0")) "1" else "0"
                    // Mirrors onMobileAppClick: the new POS value is sent with the unchanged
                    // mobile status, and the row changes only inside the onStored callback.
                    callApiManagerPluCategoryStatusUpdate(categoryList.id!!,
                        posStatus,
                        categoryList.mobile_Status!!) {
                        categoryList.status = posStatus
                        adapterFragCategories.notifyItemChanged(position)
                    }
                }

                // Row taps have no action on this screen.
                override fun onItemClick(position: Int) {}
            })
        getView()?.findViewById<RecyclerView>(R.id.rvFragCategories)?.layoutManager =
            linearLayoutManager
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling, which is why
        // paging listens there and not on the RecyclerView.
        getView()?.findViewById<RecyclerView>(R.id.rvFragCategories)?.isNestedScrollingEnabled =
            false
        getView()?.findViewById<RecyclerView>(R.id.rvFragCategories)?.adapter =
            adapterFragCategories
        // Loads page 1. Until it answers, paginateTotal (1) equals page (1), so scrolling cannot
        // request more.
        callApiManagerPluCategoryList()
    }

    private fun callApiManagerPluCategoryList() {
        // Check internet connection
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            // The page that was not loaded is asked for again on the next scroll.
            if (page > 1) page--
            return
        }
        // An empty list means the first page, so the full-screen progress from showProgressBar is
        // used. Later pages show only the in-layout pbFragCategories bar.
        if (categoryListArrayList.isEmpty()) {
            showProgressBar()
        } else {
            getView()?.findViewById<ProgressBar>(R.id.pbFragCategories)?.visibility = View.VISIBLE
        }
        // disposable holds the list request; status updates are kept in disposableTwo.
        disposable = ApiClient.getClient()
            .managerplucategorylist(apiParameters!!.header(), apiParameters!!.managerplucategorylist())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                disposable?.dispose()
                // Disposing in both callbacks marks disposable as disposed, which reopens the
                // scroll listener's gate for the next page. Both indicators are hidden because
                // either may be showing.
                hideProgressBar()
                getView()?.findViewById<ProgressBar>(R.id.pbFragCategories)?.visibility = View.GONE
                handleResponseManagerPluCategoryList(response)
            }, { error ->
                disposable?.dispose()
                hideProgressBar()
                getView()?.findViewById<ProgressBar>(R.id.pbFragCategories)?.visibility = View.GONE
                // A failed next-page request lowers page back, so the same page is asked for on
                // the next scroll. Page 1 stays at 1.
                if (page > 1) page--
                AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, error))
            })
    }

    private fun handleResponseManagerPluCategoryList(response: Response<CommonResponse<ArrayList<CategoryList>>>) {
        // Exceptions are only logged, including one from responseBody.data being null on a success
        // status. In that case the screen is left as it was.
        try {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }
                // On a success status the page's rows are appended and pagelimit replaces
                // paginateTotal. The list is shown first, then swapped for the no-data panel if
                // nothing has been loaded at all.
                if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
                    val categoryList = responseBody.data!!
                    paginateTotal = responseBody.pagelimit
                    categoryListArrayList.addAll(categoryList)
                    adapterFragCategories.notifyDataSetChanged()
                    getView()?.findViewById<RecyclerView>(R.id.rvFragCategories)?.visibility =
                        View.VISIBLE
                    getView()?.findViewById<RelativeLayout>(R.id.rlLayoutNoData)?.visibility =
                        View.GONE
                    if (categoryListArrayList.isEmpty()) {
                        getView()?.findViewById<RecyclerView>(R.id.rvFragCategories)?.visibility =
                            View.GONE
                        getView()?.findViewById<RelativeLayout>(R.id.rlLayoutNoData)?.visibility =
                            View.VISIBLE
                        getView()?.findViewById<MyImageView>(R.id.ivLayoutNoData)
                            ?.setImageResource(R.drawable.img_no_category)
                        getView()?.findViewById<MyTextView>(R.id.tvLayoutNoData)
                            ?.text = getString(R.string.no_category_found)
                    }
                } else {
                    // Any other status shows the no-data panel only when nothing is loaded yet.
                    // With rows already present, the screen and page stay as they are.
                    if (categoryListArrayList.isEmpty()) {
                        adapterFragCategories.notifyDataSetChanged()
                        getView()?.findViewById<RecyclerView>(R.id.rvFragCategories)?.visibility =
                            View.GONE
                        getView()?.findViewById<RelativeLayout>(R.id.rlLayoutNoData)?.visibility =
                            View.VISIBLE
                        getView()?.findViewById<MyImageView>(R.id.ivLayoutNoData)
                            ?.setImageResource(R.drawable.img_no_category)
                        getView()?.findViewById<MyTextView>(R.id.tvLayoutNoData)
                            ?.text = getString(R.string.no_category_found)
                    }
                }
            } else {
                // An HTTP error status is handled like a network failure: page is lowered back and
                // a generic message is shown.
                if (page > 1) page--
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }

    /**
     * Sends both flags for one category. Because onStored runs only on a success status, the
     * caller's row and adapter stay unchanged on any failure. The request is held in
     * disposableTwo, so it does not touch disposable or the paging gate.
     */
    private fun callApiManagerPluCategoryStatusUpdate(
        id: String,
        pos_status: String,
        mobile_status: String,
        onStored: () -> Unit,
    ) {
        // Check internet connection
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            return
        }
        // Uses the same full-screen progress as the first list load, and both outcomes hide it.
        showProgressBar()
        disposableTwo = ApiClient.getClient()
            .managerplucategorystatusupdate(apiParameters!!.header(),
                apiParameters!!.managerplucategorystatusupdate(id, pos_status, mobile_status))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                disposableTwo?.dispose()
                hideProgressBar()
                // onStored is passed through so the handler can apply the row change only after
                // checking the reply status.
                handleResponseManagerPluCategoryStatusUpdate(response, onStored)
            }, { error ->
                disposableTwo?.dispose()
                hideProgressBar()
                AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, error))
            })
    }

    private fun handleResponseManagerPluCategoryStatusUpdate(response: Response<CommonResponse<Any>>, onStored: () -> Unit) {
        try {
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }
                if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
                    // A success status updates the row and shows the server message briefly. Any
                    // other status shows it in an alert dialog and leaves the row as it was.
                    onStored()
                    toast(responseBody.message)
                } else {
                    AlertMessage.showMessage(mContext, responseBody.message)
                }
            } else {
                // A non-2xx reply leaves the row unchanged and shows a generic message, without
                // calling onStored.
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }
}
