/*
 * Shows a two-level product screen: a horizontal strip of categories and, below it, a paged
 * vertical list of that category's menu items, each with switches for the mobile app and the POS.
 * The category list is fetched once in initUI; its handler fills the strip, selects the first
 * category and calls setVerticalRecyclerView, which resets the paging state and loads page one.
 * Later pages load when the nested scroll view reaches its bottom, and page is stepped back
 * whenever a load fails so the same page is asked for again. Each status switch sends both
 * statuses to the server and changes the local item only after the server reports success. List
 * loads run in disposable, status updates in disposableTwo.
 */
package com.ralvaro.limerr.fragment

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvaro.limerr.R
import com.ralvaro.limerr.adapter.AdapterFragProductsHorizontal
import com.ralvaro.limerr.adapter.AdapterFragProductsVertical
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.interfaces.ProductClickCallback
import com.ralvaro.limerr.model.CategoryList
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.model.menuitem.MenuItem
import com.ralvaro.limerr.utils.AlertMessage.showMessage
import com.ralvaro.limerr.utils.Constant.SUCCESS_RESPONSE_ONE
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.MySnapHelper
import com.ralvaro.limerr.utils.Utils.getErrorMessage
import com.ralvaro.limerr.utils.Utils.isConnectedToInternet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_products_control.view.*
import kotlinx.android.synthetic.main.layout_no_data.view.*
import kotlinx.android.synthetic.main.layout_toolbar.view.*
import retrofit2.Response

class ProductsControlFragment : BaseFragment(), View.OnClickListener {
    /**
     * Filled from the fragment arguments in onCreate under ARG_PARAM1 and ARG_PARAM2, the keys
     * newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    var drawerClickCallback: DrawerClickCallback? = null
    /**
     * Shared by reference with the horizontal adapter, so it is changed in place. isSelected marks
     * the current category, and the click handler clears the old mark before setting a new one.
     */
    val categoryListArrayList = arrayListOf<CategoryList>()
    lateinit var adapterFragProductsVertical: AdapterFragProductsVertical
    /**
     * Shared by reference with the vertical adapter. It is cleared when a category is chosen and
     * grows by one page per successful load.
     */
    var menuItemArrayList = arrayListOf<MenuItem>()
    /**
     * page is the last page asked for, starting at 1. paginateTotal is the page count from the
     * latest response, and paging stops once page equals it.
     */
    var page = 1
    var paginateTotal = 1
    /**
     * Recreated for each category in setVerticalRecyclerView.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // drawerClickCallback stays null unless the host activity implements DrawerClickCallback.
        // onClick dereferences it with !!, so the toolbar button needs such a host.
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
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_products_control, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {
        when (v) {
            requireView().ivLayoutToolbarStart -> drawerClickCallback!!.onHomeButtonClick()
        }
    }

    override fun initUI() {
        requireView().ivLayoutToolbarStart.setImageResource(R.drawable.img_drawer_icon)
        requireView().tvLayoutToolbar.text = getString(R.string.products_control)
        requireView().ivLayoutToolbarStart.setOnClickListener(this)
        // Starts the chain that fills both lists. The vertical list is set up only after the
        // categories arrive.
        callApiManagerPluCategoryList()
        //List Refresh
        val swipeRefreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.srlFragProducts)
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                mContext,
                R.color.colorMain
            )
        )
        // A pull reloads the selected category from page one. Nothing happens if no category is
        // selected.
        swipeRefreshLayout.setOnRefreshListener {
            val selectedItem = categoryListArrayList.firstOrNull { it.isSelected }
            selectedItem?.let {
                setVerticalRecyclerView(it.id)
            }
            // The pull spinner is hidden at once. The reload shows its own progress bar.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setHorizontalRecyclerView() {
        val snapHelper = MySnapHelper()
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val horizontalList = requireView().rvFragProductsHorizontal
        horizontalList.layoutManager = layoutManager
        horizontalList.setHasFixedSize(true)
        val adapterFragProductsHorizontal =
            AdapterFragProductsHorizontal(mContext, categoryListArrayList, object :
                ItemClickCallback {
                override fun onItemClick(position: Int) {
                    // Tapping the category that is already selected first clears it here, then the
                    // flip below sets it back to true. It stays selected and its items reload.
                    categoryListArrayList.firstOrNull { it.isSelected }?.isSelected = false
                    categoryListArrayList[position].run {
                        isSelected = !isSelected
                        setVerticalRecyclerView(id)
                        // Redraws the whole strip so both the old and the new selection change.
                        horizontalList.adapter?.notifyDataSetChanged()
                        // A new scroll listener is added on each tap.
                        horizontalList.addOnScrollListener(object :
                            RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                recyclerView.post {
                                    selectMiddleItem(horizontalList, layoutManager)
                                }
                            }
                        })
                    }
                }
            })
        horizontalList.adapter = adapterFragProductsHorizontal
        // Makes the strip come to rest on a single item after a fling.
        snapHelper.attachToRecyclerView(horizontalList)
    }

    internal fun selectMiddleItem(recyclerView: RecyclerView, linearLayoutManager: LinearLayoutManager) {
        // Visible positions run from first to last visible, and rows in that range that have no
        // view holder are skipped.
        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
        for (position in firstVisible..lastVisible) {
            val holder =
                recyclerView.findViewHolderForLayoutPosition(position) ?: continue  // The holder is null when the item is not visible
            val itemView = holder.itemView
            val location = IntArray(2)                                       // The X and Y value for the top left of the view
            itemView.getLocationOnScreen(location)
            val halfWidth = itemView.width * 0.5
            // The screen's horizontal center in pixels. A row spans it when its left edge is
            // within half the row's width of it.
            val screenCenter = resources.displayMetrics.widthPixels * 0.5
            // stop at the first item spanning the horizontal center of the screen
            if (screenCenter in location[0] - halfWidth..location[0] + halfWidth) {
                break
            }
        }
    }

    private fun setVerticalRecyclerView(cat_id: String?) {
        val verticalList = requireView().findViewById<RecyclerView>(R.id.rvFragProductsVertical)
        // Page and list are reset before a category loads, so its first page is never appended to
        // another category's items; a page request still running is dropped for the same reason.
        disposable?.dispose()
        page = 1
        menuItemArrayList.clear()
        linearLayoutManager = LinearLayoutManager(mContext)
        // setOnScrollChangeListener keeps a single listener, so a new category replaces the old
        // one. The lambda captures cat_id, so later pages come from the category shown.
        requireView().nsvFragProducts.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            val view = v.getChildAt(v.childCount - 1) ?: return@OnScrollChangeListener
            // diff is the largest scroll offset. With 3000 px of content in a 1200 px view it is
            // 1800, so scrollY reaching 1800 means the bottom was reached.
            val diff: Int = view.measuredHeight - v.measuredHeight
            if (scrollY >= diff) {
                // Only a downward scroll at the bottom loads more. An upward bounce there does
                // not.
                if (scrollY > oldScrollY) {
                    // Example: with paginateTotal 3, pages 2 and 3 load on later scrolls, and once
                    // page is 3 this returns.
                    if (page == paginateTotal)
                        return@OnScrollChangeListener
                    // nor while the previous page is still loading
                    if (disposable?.isDisposed == false)
                        return@OnScrollChangeListener

                    // load at most one page per second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@OnScrollChangeListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    LogHelper.i(TAG, "Current Page= $page")
                    // page is raised before the request. callApiManagerPluMenuItem and its handler
                    // step it back if the load fails.
                    page += 1
                    LogHelper.i(TAG, "New Page= $page")
                    callApiManagerPluMenuItem(cat_id)
                }
            }
        })
        // A new adapter is built around the same list object, which the scroll loads keep adding
        // to.
        adapterFragProductsVertical = AdapterFragProductsVertical(mContext, menuItemArrayList, object : ProductClickCallback {
            override fun onItemClick(position: Int) {

            }

            override fun onMobileAppClick(position: Int) {
                val menuItem = menuItemArrayList[position]
                // Statuses are "0" or "1". The flipped mobile status is sent with the unchanged
                // POS status. The local copy is flipped once the server has stored the change, and
                // the row redraws then.
                callApiManagerPluMenuItemStatusUpdate(menuItem.id!!, menuItem.status!!, if (menuItem.mobile_status == "0") "1" else "0") {
                    menuItem.mobile_status = if (menuItem.mobile_status == "0") "1" else "0"
                    adapterFragProductsVertical.notifyItemChanged(position)
                }
            }

            // Works like onMobileAppClick but flips the POS status and sends the mobile status
            // unchanged. A value other than "0" is flipped to "0".
            override fun onPOSClick(position: Int) {
                val menuItem = menuItemArrayList[position]
                callApiManagerPluMenuItemStatusUpdate(menuItem.id!!, if (menuItem.status == "0") "1" else "0", menuItem.mobile_status!!) {
                    menuItem.status = if (menuItem.status == "0") "1" else "0"
                    adapterFragProductsVertical.notifyItemChanged(position)
                }
            }
        })
        verticalList.layoutManager = linearLayoutManager
        verticalList.isNestedScrollingEnabled = false
        verticalList.adapter = adapterFragProductsVertical
        callApiManagerPluMenuItem(cat_id)
    }

    //APi
    private fun callApiManagerPluCategoryList() {
        // With no connection only a message is shown. The categories load again only when initUI
        // runs again.
        if (!isConnectedToInternet(mContext)) {
            showMessage(mContext, R.string.no_internet_connection)
            return
        }
        showProgressBar()
        // The request runs on the IO scheduler and is handled on the main thread. The subscription
        // is kept in disposable.
        disposable = (ApiClient.getClient().managerplucategorylist(apiParameters!!.header(), apiParameters!!.managerplucategorylist())
            .subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribe({
                // Each callback disposes the subscription, so the scroll listener reads isDisposed
                // as true once no load is running.
                disposable?.dispose()
                hideProgressBar()
                handleResponseManagerPluCategoryList(it)
            }, {
                disposable?.dispose()
                hideProgressBar()
                showMessage(mContext, getErrorMessage(mContext, it))
            })
        )
    }

    /**
     * Like the other handlers, it tells apart an HTTP failure, an empty body and a non-success
     * status field. Any exception is only logged.
     */
    private fun handleResponseManagerPluCategoryList(response: Response<CommonResponse<ArrayList<CategoryList>>>) {
        try {
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse == null) {
                    showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                if (jsonResponse.status == SUCCESS_RESPONSE_ONE) {
                    jsonResponse.data?.let {
                        categoryListArrayList.clear()
                        // A null data leaves the current list as it is.
                        categoryListArrayList.addAll(it)
                    }
                    // The strip is built after the list is filled, so the adapter draws all
                    // categories at once.
                    setHorizontalRecyclerView()
                    // The first category is selected and its items loaded by default.
                    categoryListArrayList[0].run {
                        isSelected = true
                        setVerticalRecyclerView(id)
                    }
                } else {
                    showMessage(mContext, jsonResponse.message)
                }
            } else {
                showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }

    /**
     * Loads the page held in page for the given department and appends it. department_id must not
     * be null because of the !! below.
     */
    private fun callApiManagerPluMenuItem(department_id: String?) {
        if (!isConnectedToInternet(mContext)) {
            showMessage(mContext, R.string.no_internet_connection)
            // The page that was not loaded is asked for again on the next scroll.
            if (page > 1) page--
            return
        }
        // The first page shows the full-screen progress bar. Later pages show the small bar under
        // the list so the loaded rows stay visible.
        if (menuItemArrayList.isEmpty()) {
            showProgressBar()
        } else {
            requireView().pbFragProductsVertical?.visibility =  View.VISIBLE
        }
        disposable = (ApiClient.getClient().managerplumenuitem(apiParameters!!.header(), apiParameters!!.managerplumenuitem(department_id!!, page.toString(), ""))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Disposing here ends the in-flight state the scroll listener checks, so the next
                // page may load.
                disposable?.dispose()
                hideProgressBar()
                requireView().pbFragProductsVertical?.visibility =  View.GONE
                handleResponseManagerPluMenuItem(it)
            }, {
                disposable?.dispose()
                hideProgressBar()
                requireView().pbFragProductsVertical?.visibility = View.GONE
                // Example: if loading page 3 fails, page goes back to 2, and the next scroll to
                // the bottom asks for page 3 again.
                if (page > 1) page--
                showMessage(mContext, getErrorMessage(mContext, it))
            })
        )
    }

    /**
     * Appends one page on success and chooses between the list and the "no products" panel.
     */
    private fun handleResponseManagerPluMenuItem(response: Response<CommonResponse<ArrayList<MenuItem>>>) {
        try {
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse == null) {
                    showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                if (jsonResponse.status == SUCCESS_RESPONSE_ONE) {
                    jsonResponse.data!!.let  {
                        // Updated on every page, so the latest server count decides when scrolling
                        // stops.
                        paginateTotal = jsonResponse.pagelimit
                        menuItemArrayList.addAll(it)
                        adapterFragProductsVertical.notifyDataSetChanged()
                        requireView().rvFragProductsVertical.visibility = View.VISIBLE
                        requireView().rlLayoutNoData.visibility = View.GONE
                        // Checked after appending, so the panel shows only when no page so far has
                        // returned any items.
                        if (menuItemArrayList.isEmpty()) {
                            requireView().rvFragProductsVertical.visibility = View.GONE
                            requireView().rlLayoutNoData.visibility = View.VISIBLE
                            requireView().ivLayoutNoData.setImageResource(R.drawable.img_no_products)
                            requireView().tvLayoutNoData.text = getString(R.string.no_product_found)
                        }
                    }
                } else if (menuItemArrayList.isEmpty()) {
                    adapterFragProductsVertical.notifyDataSetChanged()
                    requireView().rvFragProductsVertical.visibility = View.GONE
                    requireView().rlLayoutNoData.visibility = View.VISIBLE
                    requireView().ivLayoutNoData.setImageResource(R.drawable.img_no_products)
                    requireView().tvLayoutNoData.text = getString(R.string.no_product_found)
                }
            } else {
                // An HTTP failure steps page back like a network error, so the page is asked for
                // again.
                if (page > 1) page--
                showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }

    /**
     * Sends both statuses for one menu item. onStored runs only when the server reports success,
     * so the local item never changes on failure.
     */
    private fun callApiManagerPluMenuItemStatusUpdate(menuItemId: String, pos_status: String, mobile_status: String, onStored: () -> Unit) {
        if (!isConnectedToInternet(mContext)) {
            showMessage(mContext, R.string.no_internet_connection)
            return
        }
        // The full-screen progress bar blocks further taps until the server answers.
        showProgressBar()
        // Kept apart from the list request in disposable, so neither cancels the other.
        disposableTwo = (ApiClient.getClient().managerplumenuitemstatusupdate(apiParameters!!.header(), apiParameters!!.managerplumenuitemstatusupdate(menuItemId, pos_status, mobile_status))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Disposal and hiding the progress bar happen before the response is read, so the
                // handler's early returns leave no bar on screen.
                disposableTwo?.dispose()
                hideProgressBar()
                handleResponseManagerPluMenuItemStatusUpdate(it, onStored)
            }, {
                disposableTwo?.dispose()
                hideProgressBar()
                showMessage(mContext, getErrorMessage(mContext, it))
            })
        )
    }

    /**
     * Reports the outcome, and on success changes the item's local status through onStored.
     */
    private fun handleResponseManagerPluMenuItemStatusUpdate(response: Response<CommonResponse<Any>>, onStored: () -> Unit) {
        try {
            if (response.isSuccessful) {
                val jsonResponse = response.body()
                if (jsonResponse == null) {
                    showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                if (jsonResponse.status == SUCCESS_RESPONSE_ONE) {
                    // The local item and its row change before the server's message is shown.
                    onStored()
                    toast(jsonResponse.message)
                } else {
                    showMessage(mContext, jsonResponse.message)
                }
            } else {
                showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            LogHelper.printStackTrace(e)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProductsControlFragment().apply {
                // Arguments are stored in a Bundle so the fragment can rebuild them. onCreate
                // reads them back with the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
