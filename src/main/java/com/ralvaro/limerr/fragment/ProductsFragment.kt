/*
 * Shows a sales-by-item screen whose period is picked from a popup filter in the toolbar. initUI
 * sets up the toolbar and pull-to-refresh and makes the first request. Later requests come from a
 * swipe or a filter choice, and each one runs through callApiProducts. The chosen period is kept
 * only as the filter's title text, which callApiProducts reads back to pick the request code. An
 * answer flows through handleResponseProducts into setUiData, which fills the total and the item
 * list.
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
import com.ralvaro.limerr.AllData
import com.ralvaro.limerr.R
import com.ralvaro.limerr.adapter.AdapterFragHomeSold
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.Items
import com.ralvaro.limerr.model.Products
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_products.*
import kotlinx.android.synthetic.main.layout_toolbar.*
import retrofit2.Response

class ProductsFragment : BaseFragment(), View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach only when the host implements DrawerClickCallback; otherwise it stays null
     * and a tap on the toolbar start icon throws at the !! in onClick.
     */
    var drawerClickCallback: DrawerClickCallback? = null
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
        return inflater.inflate(R.layout.fragment_products, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onClick(v: View?) {
        // One listener serves both toolbar views, told apart by identity.
        if (v == ivLayoutToolbarStart) {
            drawerClickCallback!!.onHomeButtonClick()
        } else if (v == tvLayoutToolbarFilter) {
            popUpMenu()
        }
    }

    override fun initUI() {
        ivLayoutToolbarStart!!.setImageResource(R.drawable.img_drawer_icon)
        tvLayoutToolbar!!.text = getString(R.string.products)
        tvLayoutToolbarFilter!!.text = getString(R.string.todays_sales)
        tvLayoutToolbarFilter!!.visibility = View.VISIBLE
        ivLayoutToolbarStart!!.setOnClickListener(this)
        tvLayoutToolbarFilter!!.setOnClickListener(this)

        // Started before the refresh listener is set, so the first load does not wait for a swipe.
        callApiProducts()

        srlFragProducts!!.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorMain))
        srlFragProducts!!.setOnRefreshListener {
            callApiProducts()
            // The swipe spinner is stopped as soon as the request is started, not when it answers;
            // the progress bar shown by callApiProducts covers the wait.
            srlFragProducts!!.isRefreshing = false
        }
    }

    /**
     * A null products leaves the total and the list untouched, yet the content is still made
     * visible.
     */
    private fun setUiData(products: Products? ) {
        if (products != null) {
            // A null or blank total is shown as a formatted 0.0. A non-numeric total throws; since
            // this runs inside the try of handleResponseProducts, the exception is logged there
            // and the list is left as it was.
            tvFragProductSalesByItems!!.text = AllData.convertToDecimal(if (products.item_total.isNullOrBlank()) 0.0 else products.item_total.toDouble())

            // A null or empty item list hides the whole section rather than showing an empty list.
            if (products.items.isNullOrEmpty()) {
                llFragProductSalesByItems!!.visibility = View.GONE
            } else {
                llFragProductSalesByItems!!.visibility = View.VISIBLE
                setItemsRecyclerView(products.items)
            }
        }

        nsvFragProducts!!.visibility = View.VISIBLE
    }

    private fun setItemsRecyclerView(itemsArrayList: ArrayList<Items>?) {
        // A new layout manager and adapter are set on each load, so the list is rebuilt from
        // scratch rather than updated.
        rvFragProductSalesByItems!!.layoutManager = LinearLayoutManager(mContext)
        rvFragProductSalesByItems!!.setHasFixedSize(true)

        // The !! holds because the only caller passes a list it has already checked to be
        // non-empty; item taps do nothing.
        rvFragProductSalesByItems!!.adapter = AdapterFragHomeSold(mContext, itemsArrayList!!, object : ItemClickCallback {
            override fun onItemClick(position: Int) {
            }
        })
    }

    private fun popUpMenu() {
        val popup = PopupMenu(mContext, tvLayoutToolbarFilter!!)
        popup.menuInflater.inflate(R.menu.menu_filter, popup.menu)

        popup.setOnMenuItemClickListener { item ->
            tvLayoutToolbarFilter!!.text = item.title

            callApiProducts()
            true
        }
        popup.show()
    }

    private fun callApiProducts() {
        // Period code sent to the API, chosen from the selected filter title
        val type = if (tvLayoutToolbarFilter!!.text.toString() == (getString(R.string.todays_sales))) {
            "0"
        } else if (tvLayoutToolbarFilter!!.text.toString() == (getString(R.string.yesterdays_sales))) {
            "1"
        } else if (tvLayoutToolbarFilter!!.text.toString() == (getString(R.string.last_7_days))) {
            "2"
        } else {
            "0"
        }

        // Offline, no request is made and the content stays as it was.
        if (!Utils.isConnectedToInternet(mContext)) {
            AlertMessage.showMessage(mContext, R.string.no_internet_connection)
            return
        }

        // The content is hidden while the request runs and shown again when it answers or fails.
        nsvFragProducts!!.visibility = View.GONE
        showProgressBar()
        // A request still running is dropped, so its older answer cannot replace this one's.
        disposable?.dispose()
        disposable = ApiClient.getClient().products(apiParameters!!.header(), apiParameters!!.products("", "", type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                disposable?.dispose()
                hideProgressBar()
                nsvFragProducts!!.visibility = View.VISIBLE
                // Content is made visible before the answer is checked, so a failed status or an
                // empty body leaves the earlier data on screen beside the message.
                handleResponseProducts(response)

            }, {
                disposable?.dispose(); hideProgressBar()
                nsvFragProducts!!.visibility = View.VISIBLE
                AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
            })
    }

    private fun handleResponseProducts(response: Response<CommonResponse<Products>>) {
        try {
            if (response.isSuccessful) {
                val prodResponse = response.body()

                if (prodResponse == null) {
                    AlertMessage.showMessage(mContext, R.string.no_response_from_server)
                    return
                }

                // Only a status equal to SUCCESS_RESPONSE_ONE fills the screen; any other status
                // shows the server's own message text.
                if (prodResponse.status == Constant.SUCCESS_RESPONSE_ONE) {
                    setUiData(prodResponse.data)
                } else {
                    AlertMessage.showMessage(mContext, prodResponse.message)
                }
            } else {
                // A non-2xx HTTP answer gets a generic message, and its body is not read.
                AlertMessage.showMessage(mContext, R.string.something_went_wrong)
            }
        } catch (e: Exception) {
            // Exceptions are only logged; no message is shown to the user.
            LogHelper.printStackTrace(e)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProductsFragment().apply {
                // Stores both strings under the keys that onCreate reads back into param1 and
                // param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
