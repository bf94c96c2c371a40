/*
 * Shows a cash reconciliation report for one terminal in one of two modes, chosen by the string
 * resource passed as the title: one-minute cash-in, or end-of-day for a picked date. Once the view
 * exists, the terminal list is fetched into terminalsArrayList. The terminal popup reads that list
 * and stores the picked id in terminal_id, and the submit button checks the inputs before calling
 * the API that matches the mode. Both report calls feed handleResponseCommon, which passes the
 * returned store to setUiData. That method builds one HTML page and loads it into the WebView, and
 * only then is the toolbar print action made visible. The title argument must be set through
 * newInstance before onCreate, because initUI and every mode check read it.
 */
package com.ralvaro.limerr.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow

import com.ralvaro.limerr.R
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.adapter.AdapterDropDown
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.common.BaseFragment
import com.ralvaro.limerr.interfaces.DatePickerCallback
import com.ralvaro.limerr.interfaces.DrawerClickCallback
import com.ralvaro.limerr.model.Terminals
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.model.storedata.Store
import com.ralvaro.limerr.model.storedata.StoreData
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.DateFormatter
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.MyDatePicker
import com.ralvaro.limerr.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_print.*
import kotlinx.android.synthetic.main.layout_toolbar.*

import retrofit2.Response

/**
 * The fragment is also its own click listener: initUI registers it on the toolbar and form views,
 * and onClick tells the clicked views apart.
 */
class PrintFragment : BaseFragment(), View.OnClickListener {
	/**
	 * Set in onAttach only when the host implements DrawerClickCallback; otherwise it stays null.
	 * onClick dereferences it with !!, so the toolbar start icon relies on such a host.
	 */
	var drawerClickCallback: DrawerClickCallback? = null
	/**
	 * String resource id used both as the toolbar text and as the mode switch.
	 * R.string.one_min_cash_in selects one-minute cash-in, and any other value selects end-of-day.
	 * It stays null unless the arguments carry it.
	 */
	private var title: Int? = null
	/**
	 * Bundle key shared by newInstance and onCreate.
	 */
	private val ARG_TITLE = "title"
	/**
	 * Filled by handleResponseGetTerminals. The popup maps a clicked row position straight into
	 * this list, so the order of names shown must match the order here.
	 */
	val terminalsArrayList = ArrayList<Terminals>()

	/**
	 * Empty until a terminal is picked in the popup; the submit handler refuses to call either
	 * report API while it is blank.
	 */
	var terminal_id = ""

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is DrawerClickCallback) {
			drawerClickCallback = context
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(activity as BaseActivity).updateStatusBarColor(R.color.colorMain)
		// Without arguments, title stays null and the title!! in initUI then throws.
		arguments?.let {
			title = it.getInt(ARG_TITLE)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.fragment_print, container, false)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Wiring happens only after inflation, because initUI touches the synthetic view
		// properties, which need the fragment's view to exist.
		initUI()
	}

	override fun onClick(v: View?) {
		// Compares the clicked view against each synthetic view property by equality; any other
		// view falls through with no action.
		when (v) {
			ivLayoutToolbarStart -> drawerClickCallback!!.onHomeButtonClick()
			// Printing hands the current WebView to MainActivity, so this branch requires the host
			// to be a MainActivity. The button stays hidden until setWebView has loaded a page.
			llLayoutToolbarPrintEnd -> {
				(activity as MainActivity).createWebPagePrint(wvFragPrint)
			}
			tvFragSelectTerminal -> {
				terminalListPopupWindow()
			}
			tvFragSelectDate -> {
				// The picked date is written back as text in year-month-day form with hyphens. The
				// end-of-day call later reads that text back from the view unchanged, so the view
				// itself holds the selected date.
				MyDatePicker.startDatePicker(mContext, null, null, null, false, 0, 0, 0, false,
					object : DatePickerCallback {
						override fun onDateSelected(selectedCalendar: Calendar, requestCode: Int) {
							tvFragSelectDate.text =
								DateFormatter.formatDate(selectedCalendar, "yyyy-MM-dd")
						}

					})
			}
			btnFragSubmit -> {
				// A terminal is required in both modes and is checked first, so a missing terminal
				// is reported even when the date is also empty.
				if (terminal_id.isBlank()) {
					toast(getString(R.string.err_select_terminal))
					return
				}
				// One-minute cash-in takes no date; its date field is hidden by initUI.
				if (title == R.string.one_min_cash_in) {
					callApiOneMinCashIn()
				} else {
					// The date is validated through the view's text, so the check passes as soon
					// as the picker has written any date.
					if (tvFragSelectDate.text.toString().isBlank()) {
						toast(getString(R.string.err_select_date))
						return
					}
					callApiEndOfTheDay()
				}
			}
		}
	}

	/**
	 * Runs from onViewCreated, so each newly created view re-registers the listeners and starts a
	 * fresh terminal fetch.
	 */
	override fun initUI() {
		ivLayoutToolbarStart.setImageResource(R.drawable.img_drawer_icon)
		// title!! throws when the fragment was created without the title argument.
		tvLayoutToolbar.text = getString(title!!)

		ivLayoutToolbarStart.setOnClickListener(this)
		llLayoutToolbarPrintEnd.setOnClickListener(this)
		tvFragSelectTerminal.setOnClickListener(this)
		tvFragSelectDate.setOnClickListener(this)
		btnFragSubmit.setOnClickListener(this)
		// The one-minute mode takes no date. GONE, unlike INVISIBLE, removes the date field from
		// layout so it takes no space, and the row's weight sum is set for what remains.
		if (title == R.string.one_min_cash_in) {
			llFragSelectTerminal.weightSum = 1.0f
			tvFragSelectDate.visibility = View.GONE
		}
		// The fetch is started last; until it returns, the terminal popup has no rows to offer.
		callApiGetTerminals()
	}

	/**
	 * Loads the generated report with a null base URL, so relative URLs in the page have no server
	 * to resolve against; only an absolute logo URL can load.
	 */
	private fun setWebView(html: String) {
		wvFragPrint.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null)
		val webSettings = wvFragPrint.getSettings()
		webSettings.javaScriptEnabled = true
		webSettings.setSupportZoom(true)
		webSettings.builtInZoomControls = true
		// Making the print action visible here means printing is offered only after a report has
		// been rendered. This includes the empty page shown when a response carried no store.
		llLayoutToolbarPrintEnd.visibility = View.VISIBLE
	}

	/**
	 * Builds a new popup on each click from the current terminalsArrayList. Names are copied in
	 * list order so that a clicked position indexes the same terminal.
	 */
	private fun terminalListPopupWindow() {
		val stringArrayList: ArrayList<String> = arrayListOf<String>()
		for (terminalObj in terminalsArrayList) {
			// name!! throws if any terminal in the response has no name.
			stringArrayList.add(terminalObj.name!!)
		}

		val listPopupWindow = ListPopupWindow(mContext)
		listPopupWindow.anchorView = tvFragSelectTerminal
		// Modal, so a touch outside closes the popup instead of reaching the views below.
		listPopupWindow.isModal = true
		listPopupWindow.setAdapter(
			AdapterDropDown(
				mContext,
				stringArrayList
			)
		)
		listPopupWindow.setOnItemClickListener { parent, view, position, id ->
			val terminalObj = terminalsArrayList[position]
			tvFragSelectTerminal.text = terminalObj.name
			// id!! throws for a terminal without an id. The stored id is what both report calls
			// send.
			terminal_id = terminalObj.id!!
			listPopupWindow.dismiss()
		}
		listPopupWindow.show()
	}

	/**
	 * With no connection, it shows a message and returns before the progress bar appears, so no
	 * spinner is left showing.
	 */
	private fun callApiGetTerminals() {
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}
		showProgressBar()
		// Network work runs on the io scheduler and results arrive on the main thread, where views
		// and the list may be touched. Both callbacks dispose the stored subscription and hide the
		// progress bar before handling the outcome.
		disposable = ApiClient.client
			.getterminals(
				apiParameters!!.header(),
				apiParameters!!.getterminals()
			)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				disposable?.dispose()
				hideProgressBar()
				handleResponseGetTerminals(it)
			}, {
				disposable?.dispose()
				hideProgressBar()
				// Only transport-level failures reach this callback. Non-2xx HTTP replies still
				// arrive as a Retrofit Response in the success callback and are sorted out in
				// handleResponseGetTerminals.
				AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
			})
	}

	/**
	 * Handles three kinds of failure. A non-2xx HTTP code shows a generic error, an empty body
	 * shows a no-response message, and a body whose status differs from
	 * Constant.SUCCESS_RESPONSE_ONE shows the server's own message.
	 */
	private fun handleResponseGetTerminals(response: Response<CommonResponse<ArrayList<Terminals>>>) {
		try {
			if (response.isSuccessful) {
				val mResponse = response.body() ?: run {
					AlertMessage.showMessage(mContext, R.string.no_response_from_server)
					return
				}

				if (mResponse.status == Constant.SUCCESS_RESPONSE_ONE) {
					val data = mResponse.data
					// A successful reply with null data leaves the previous terminals in place.
					// Non-null data replaces them after the clear, so repeated fetches never
					// duplicate entries.
					if (data != null) {
						terminalsArrayList.clear()
						terminalsArrayList.addAll(data)
					}
				} else {
					AlertMessage.showMessage(mContext, mResponse.message)
				}
			} else {
				AlertMessage.showMessage(mContext, R.string.something_went_wrong)
			}
		} catch (e: Exception) {
			// Any exception while handling the reply is only logged; the user sees no message.
			LogHelper.printStackTrace(e)
		}
	}

	/**
	 * Requests the one-minute cash-in report for the selected terminal only. Connectivity check,
	 * threading and response handling are the same as in callApiEndOfTheDay.
	 */
	private fun callApiOneMinCashIn() {
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}
		showProgressBar()
		disposable = ApiClient.client
			.onemincashin(
				apiParameters!!.header(),
				apiParameters!!.onemincashin(terminal_id)
			)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				disposable?.dispose()
				hideProgressBar()
				handleResponseCommon(it)
			}, {
				disposable?.dispose()
				hideProgressBar()
				AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
			})
	}

	/**
	 * Requests the end-of-day report. The date argument is the text in tvFragSelectDate, read at
	 * the moment the request is built.
	 */
	private fun callApiEndOfTheDay() {
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}
		showProgressBar()
		disposable = ApiClient.client
			.endoftheday(
				apiParameters!!.header(),
				apiParameters!!.endoftheday(
					terminal_id, tvFragSelectDate.text.toString()
				)
			)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				disposable?.dispose()
				hideProgressBar()
				handleResponseCommon(it)
			}, {
				disposable?.dispose()
				hideProgressBar()
				AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, it))
			})
	}

	/**
	 * Shares its error handling with handleResponseGetTerminals, but for the two report calls. On
	 * a success status the store is passed on even when it is null.
	 */
	private fun handleResponseCommon(response: Response<CommonResponse<StoreData>>) {
		try {
			if (response.isSuccessful) {
				val mResponse = response.body() ?: run {
					AlertMessage.showMessage(mContext, R.string.no_response_from_server)
					return
				}

				if (mResponse.status == Constant.SUCCESS_RESPONSE_ONE) {
					val data = mResponse.data
					// data?.store is null when data is null, so setUiData must cope with a null
					// store.
					setUiData(data?.store)
				} else {
					AlertMessage.showMessage(mContext, mResponse.message)
				}
			} else {
				AlertMessage.showMessage(mContext, R.string.something_went_wrong)
			}
		} catch (e: Exception) {
			LogHelper.printStackTrace(e)
		}
	}

	/**
	 * Builds the whole report as one HTML string: fixed styles, a header, summary tables and
	 * repeated rows for each non-empty list, then a footer. When store is null nothing is appended
	 * and an empty page is loaded. Text fields go through escapeHtml, while amounts from the
	 * terminal methods are concatenated directly. Kotlin writes a null value concatenated into a
	 * string as the text null.
	 */
	private fun setUiData(store: Store?) {
		val sb = StringBuilder()
		if (store != null) {
			// Fixed stylesheet. The report body uses the invoice-pos class, whose width is set to
			// 88mm.
			sb.append(
				"<!DOCTYPE html>\n" +
						"<html>\n" +
						"<head>\n" +
						"  <title>Receipt</title>\n" +
						"  <style type=\"text/css\">\n" +
						"    .invoice-pos-one-min {\n" +
						"      font-family: 'Quattrocento Sans', sans-serif;\n" +
						"      width: 100%;\n" +
						"      height: auto;\n" +
						"      display: block;\n" +
						"      font-size: 12px;\n" +
						"      line-height: 18px;\n" +
						"      padding: 2mm;\n" +
						"      margin: 0 auto;\n" +
						"    }\n" +
						"\n" +
						"    .invoice-pos-one-min h2 {\n" +
						"      font-size: 12px;\n" +
						"      text-transform: uppercase;\n" +
						"      text-align: center;\n" +
						"      margin: 10px 0;\n" +
						"      font-weight: bold;\n" +
						"    }\n" +
						"\n" +
						"    .invoice-pos-one-min h4 {\n" +
						"      font-size: 12px;\n" +
						"      text-align: center;\n" +
						"      font-weight: 400;\n" +
						"      margin: 10px\n" +
						"    }\n" +
						"\n" +
						"    .invoice-pos {\n" +
						"      font-family: 'Quattrocento Sans', sans-serif;\n" +
						"      width: 88mm;\n" +
						"      height: auto;\n" +
						"      display: block;\n" +
						"      font-size: 10px;\n" +
						"      line-height: 18px;\n" +
						"      padding: 2mm;\n" +
						"      margin: 0 auto;\n" +
						"    }\n" +
						"\n" +
						"    .invoice-pos h2 {\n" +
						"      font-size: 12px;\n" +
						"      text-transform: uppercase;\n" +
						"      text-align: center;\n" +
						"      margin: 10px 0;\n" +
						"      font-weight: bold;\n" +
						"    }\n" +
						"\n" +
						"    .invoice-pos h4 {\n" +
						"      font-size: 12px;\n" +
						"      text-align: center;\n" +
						"      font-weight: 400;\n" +
						"      margin: 10px 0;\n" +
						"    }\n" +
						"\n" +
						"    .table-detail tr td {\n" +
						"      /* padding: 5px 15px; */\n" +
						"      vertical-align: middle;\n" +
						"      /* font-size: 14px; */\n" +
						"      line-height: 24px;\n" +
						"    }\n" +
						"\n" +
						"    .company-info {\n" +
						"      padding: 10px;\n" +
						"      text-align: center;\n" +
						"    }\n" +
						"\n" +
						"    .company-info h4 {\n" +
						"      margin: 0;\n" +
						"      font-size: 16px;\n" +
						"      margin-bottom: 5px;\n" +
						"      font-weight: 700;\n" +
						"    }\n" +
						"\n" +
						"    .table-items-list {\n" +
						"      margin-bottom: 10px;\n" +
						"    }\n" +
						"\n" +
						"    .table-items-list tr th,\n" +
						"    .table-items-list tr td {\n" +
						"      padding: 5px;\n" +
						"      vertical-align: middle;\n" +
						"      line-height: normal;\n" +
						"    }\n" +
						"\n" +
						"    .table-items-list tr th {\n" +
						"      border-bottom: 2px solid #dddddd;\n" +
						"      padding: 5px;\n" +
						"      border-top: 1px solid #dddddd;\n" +
						"      font-weight: bold;\n" +
						"    }\n" +
						"\n" +
						"    .table-transaction-info {\n" +
						"      margin-bottom: 10px;\n" +
						"    }\n" +
						"\n" +
						"    .line {\n" +
						"      border-top: 1px dashed #cccccc;\n" +
						"      margin: 10px 0;\n" +
						"      width: 100%;\n" +
						"      clear: both;\n" +
						"    }\n" +
						"\n" +
						"    .table-detail {\n" +
						"      /* font-weight: 600;\n" +
						"\tposition: absolute;\n" +
						"\tbottom: 0;\n" +
						"\tborder-top: 1px solid #dddddd;\n" +
						"\tborder-bottom: 1px solid #dddddd; */\n" +
						"    }\n" +
						"\n" +
						"    .disabled {\n" +
						"      opacity: 0.4;\n" +
						"    }\n" +
						"\n" +
						"    .alert-message {\n" +
						"      text-align: center;\n" +
						"      font-size: 18px;\n" +
						"      border: 1px solid #d9d9d9;\n" +
						"      margin-bottom: 1rem;\n" +
						"      padding: 1rem;\n" +
						"    }\n" +
						"\n" +
						"    .table-total-detail {\n" +
						"      /* position: absolute;\n" +
						"    bottom: 70px;\n" +
						"    left: 0;\n" +
						"    right: 0; */\n" +
						"    }\n" +
						"\n" +
						"    .table-total-detail tr td {\n" +
						"      padding: 4px 15px;\n" +
						"      font-size: 14px;\n" +
						"      font-weight: 500;\n" +
						"    }\n" +
						"\n" +
						"\n" +
						"    .company-logo {\n" +
						"      margin-bottom: 10px;\n" +
						"    }\n" +
						"\n" +
						"    .company-logo img {\n" +
						"      height: 150px;\n" +
						"      width: 100%;\n" +
						"      display: block;\n" +
						"      margin: 0 auto;\n" +
						"    }\n" +
						"  </style>\n" +
						"</head>\n"
			)

			// Each terminal read goes through store.terminal?, so a missing terminal turns every
			// terminal value into null instead of throwing.
			val image = store.logo
			val name = store.name
			val address = store.address
			val storeId = store.id
			val terminalName = store.terminal?.name
			// Trans. Date shows the creation time of the first start of day, not the date picked
			// on screen.
			val date = store.terminal?.first_start_of_day?.created_at
			val totalProceeds = store.terminal?.total_proceeds()
			val totalDiscount = store.terminal?.total_dscount()
			val totalAdjustment = store.terminal?.total_adjustment()
			val adjustmentProceeds = store.terminal?.adjustment_proceeds()
			val totalOpeningCash = store.terminal?.opening_cash()
			val totalTransFlow = store.terminal?.total_cash()
			// The DateTime cell shows the device's current hour and minute at render time.
			sb.append(
				"<body>\n" +
						"  <div id=\"end-of-day\">\n" +
						"    <div class=\"invoice-pos\">\n" +
						"      <div class=\"company-logo\">\n" +
						"        <img src=\"" + escapeHtml(image) + "\">\n" +
						"      </div>\n" +
						"      <div class=\"company-info\">\n" +
						"        <h4>" + escapeHtml(name) + "</h4>\n" +
						"        " + escapeHtml(address) + "\n" +
						"      </div>\n" +
						"\n" +
						"      <h2> ------ CASH-IN RECONCILIATION ------ </h2>\n" +
						"      <h4>Cash</h4>\n" +
						"      <table class=\"items-amount-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Store#: " + escapeHtml(storeId) + "</td>\n" +
						"          <td align=\"right\">DateTime " + DateFormatter.formatDate(Calendar.getInstance(), "HH:mm") + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">WorkStation</td>\n" +
						"          <td align=\"right\">" + escapeHtml(terminalName) + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Trans. Date\n" +
						"          </td>\n" +
						"          <td align=\"right\">" + escapeHtml(date) + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Today's Event-</td>\n" +
						"          <td align=\"right\">&nbsp;</td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"      <div class=\"line\"></div>\n" +
						"      <table class=\"items-amount-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Total Proceeds:</td>\n" +
						"          <td align=\"right\">" + totalProceeds + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">(-) Total Discounts:</td>\n" +
						"          <td align=\"right\">" + totalDiscount + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">(-) Total ADJUSTMENTS:</td>\n" +
						"          <td align=\"right\">" + totalAdjustment + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">(=)Adj. Proceeds</td>\n" +
						"          <td align=\"right\">" + adjustmentProceeds + "</td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"      <div class=\"line\"></div>\n" +
						"      <table class=\"table-detail\" width=\"100%\" align=\"center\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\">+ Opening Cash</td>\n" +
						"          <td align=\"right\">" + totalOpeningCash + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">= Total Transaction Flow</td>\n" +
						"          <td align=\"right\">" + totalTransFlow + "</td>\n" +
						"        </tr>\n" +
						"        <!--Repeated Row start -->\n"
			)
			// Paid-out rows are placed between the Repeated Row markers. A null or empty list
			// leaves that table with only its two fixed rows.
			val paidOutList = store.terminal?.paid_out
			if (paidOutList != null && paidOutList.isNotEmpty()) {
				for (terminalPaidOutObj in paidOutList) {
					sb.append(
						"        <tr>\n" +
								"          <td align=\"left\" style=\"font-weight:normal;\">- PAID# " + escapeHtml(terminalPaidOutObj.store_id) + " by\n" +
								"            " + escapeHtml(terminalPaidOutObj.getuser?.name) + "<br /><span>" + escapeHtml(terminalPaidOutObj.comment) + "</span></td>\n" +
								"          <td align=\"right\" style=\"font-weight:normal;\">" + terminalPaidOutObj.amount() + "</td>\n" +
								"        </tr>\n"
					)
				}
			}
			// Closes the paid-out table with its total, then opens the table that the cash tender
			// rows, tender profile rows and closing rows below are appended to.
			sb.append(
				"        <!--Repeated Row end -->\n" +
						"      </table>\n" +
						"\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>Total Paidouts:</strong></td>\n" +
						"          <td align=\"right\"><strong>" + store.terminal?.total_paidout() + "</strong></td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"      <div class=\"line\"></div>\n" +
						"\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n"
			)
			// Cash tender credit order rows come first in the shared table, followed by the tender
			// profile rows.
			val cashTenderProfileCreditOrder = store.terminal?.cash_tender_profile_credit_order
			if (cashTenderProfileCreditOrder != null && cashTenderProfileCreditOrder.isNotEmpty()) {
				for (cashTenderProfileCreditOrderObj in cashTenderProfileCreditOrder) {
					sb.append(
						"        <tr>\n" +
								"          <td align=\"left\">" + escapeHtml(cashTenderProfileCreditOrderObj.name) + "</td>\n" +
								"          <td align=\"right\">" + cashTenderProfileCreditOrderObj.price() + "</td>\n" +
								"        </tr>\n"
					)
				}
			}
			// Each row's name comes from the nested tender_profile, so an entry without one prints
			// null as its name.
			val tenderProfiles = store.terminal?.tender_profiles
			if (tenderProfiles != null && tenderProfiles.isNotEmpty()) {
				for (storeTenderProfileObj in tenderProfiles) {
					sb.append(
						"        <tr>\n" +
								"          <td align=\"left\">" + escapeHtml(storeTenderProfileObj.tender_profile?.name) + "</td>\n" +
								"          <td align=\"right\">" + storeTenderProfileObj.adjustment_proceed() + "</td>\n" +
								"        </tr>\n"
					)
				}
			}
			// One-minute cash-in values are used only on that screen, otherwise the end-of-day values
			var closingCash = store.terminal?.one_minute_cash_in?.cash_left().let {
				if (title == R.string.one_min_cash_in) {
					it
				} else null
			}
			if (closingCash == null) {
				closingCash = store.terminal?.end_of_day?.cash_left()
			}
			// Same selection as closingCash, applied to the change fund.
			var closingChangeFund = store.terminal?.one_minute_cash_in?.change_fund_left().let {
				if (title == R.string.one_min_cash_in) {
					it
				} else null
			}
			if (closingChangeFund == null) {
				closingChangeFund = store.terminal?.end_of_day?.change_fund_left()
			}
			// Same selection for the managers fund. Each of the three values falls back on its
			// own, so one row can show one-minute data while another shows end-of-day data.
			var closingManagersFund = store.terminal?.one_minute_cash_in?.manager_cash_left().let {
				if (title == R.string.one_min_cash_in) {
					it
				} else null
			}
			if (closingManagersFund == null) {
				closingManagersFund = store.terminal?.end_of_day?.manager_cash_left()
			}
			val totalCashOrderAmount = store.terminal?.total_cash_order_amount()
			val totalCashDrop = store.terminal?.total_cashout_drop()
			val requiredCash = store.terminal?.required_cash()
			val actualCash = store.terminal?.actual_cash()
			val variance = store.terminal?.short_cash()
			// Finishes the shared table with the closing and cash totals, then opens the Tender
			// Profile table that the loop below fills.
			sb.append(
				"        <tr>\n" +
						"          <td align=\"left\"><strong>(-)Closing Cash</strong></td>\n" +
						"          <td align=\"right\"> " + closingCash + "\n" +
						"          </td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(-)Closing Change Fund</strong></td>\n" +
						"          <td align=\"right\"> " + closingChangeFund + "\n" +
						"          </td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(-)Closing Managers Fund</strong></td>\n" +
						"          <td align=\"right\"> " + closingManagersFund + "\n" +
						"          </td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>Total Cash Order:</strong></td>\n" +
						"          <td align=\"right\">" + totalCashOrderAmount + "\n" +
						"          </td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Total Cash Drop:</td>\n" +
						"          <td align=\"right\">" + totalCashDrop + "\n" +
						"          </td>\n" +
						"        </tr>\n" +
						"\n" +
						"        <tr>\n" +
						"          <td align=\"left\">= Required Cash</td>\n" +
						"          <td align=\"right\">" + requiredCash + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">(-)Actual Cash</td>\n" +
						"          <td align=\"right\">" + actualCash + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">= VARIANCE</td>\n" +
						"          <td align=\"right\">" + variance + "</td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"\n" +
						"      <div class=\"line\"></div>\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td colspan=\"2\"><strong>Tender Profile</strong></td>\n" +
						"        </tr>\n"
			)
			// This list is read again after the tax section, where each entry gets its own heading
			// and order count.
			val tenderProfilesServiceCharge = store.terminal?.tender_profiles_adjustment_service_charge
			if (tenderProfilesServiceCharge != null && tenderProfilesServiceCharge.isNotEmpty()) {
				for (tenderProfileServiceChargeObj in tenderProfilesServiceCharge) {
					sb.append(
						"        <tr>\n" +
								"          <td colspan=\"2\" style=\"padding-left: 20px;\">\n" +
								"            <table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\">\n" +
								"              <tr>\n" +
								"                <td align=\"left\"><strong>" + escapeHtml(tenderProfileServiceChargeObj.name) + "</strong></td>\n" +
								"              </tr>\n" +
								"              <tr>\n" +
								"                <td align=\"left\"> Total Proceeds</td>\n" +
								"                <td align=\"right\">" + tenderProfileServiceChargeObj.total_proceeds() + "</td>\n" +
								"              </tr>\n" +
								"              <tr>\n" +
								"                <td align=\"left\">(-) Total Discount</td>\n" +
								"                <td align=\"right\">" + tenderProfileServiceChargeObj.total_discount() + "</td>\n" +
								"              </tr>\n" +
								"              <tr>\n" +
								"                <td align=\"left\">(-) Total Adjustment</td>\n" +
								"                <td align=\"right\">" + tenderProfileServiceChargeObj.total_adjustment() + "</td>\n" +
								"              </tr>\n" +
								"              <tr>\n" +
								"                <td align=\"left\">(=) Adjustment Proceeds</td>\n" +
								"                <td align=\"right\">" + tenderProfileServiceChargeObj.adjustment_proceed() + "</td>\n" +
								"              </tr>\n" +
								"              <tr>\n" +
								"                <td align=\"left\">(-) " + escapeHtml(tenderProfileServiceChargeObj.name) + " Service Charges</td>\n" +
								"                <td align=\"right\">" + tenderProfileServiceChargeObj.tender_service_charge() + "</td>\n" +
								"              </tr>\n" +
								"              <tr>\n" +
								"                <td align=\"left\">(==) Net Through</td>\n" +
								"                <td align=\"right\">" + tenderProfileServiceChargeObj.net_through() + "</td>\n" +
								"              </tr>\n" +
								"            </table>\n" +
								"          </td>\n" +
								"        </tr>\n"
					)
				}
			}
			// Opening values come from start_of_day, while the closing rows above came from
			// one_minute_cash_in or end_of_day.
			val totalAdjustmentProceed = store.terminal?.total_net_through_adjustment_proceed()
			val netThrough = store.terminal?.total_net_through()
			val openingCash = store.terminal?.start_of_day?.opening_cash()
			val changeFund = store.terminal?.start_of_day?.change_fund()
			val managerCashFund = store.terminal?.start_of_day?.manager_cash()
			val totalNetFlowAvailable = store.terminal?.total_net_flow_available()
			sb.append(
				"      </table>\n" +
						"\n" +
						"      <div class=\"line\"></div>\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(==) Total Adjustment Proceeds:</strong></td>\n" +
						"          <td align=\"right\"><strong>" + totalAdjustmentProceed + "</strong></td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(===) Total Net Through:</strong></td>\n" +
						"          <td align=\"right\"><strong>" + netThrough + "</strong>\n" +
						"          </td>\n" +
						"        </tr>\n" +
						"\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(+) Opening Cash:</strong></td>\n" +
						"          <td align=\"right\"><strong>" + openingCash + "</strong></td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(+) Opening Change Fund:</strong></td>\n" +
						"          <td align=\"right\"><strong>" + changeFund + "</strong>\n" +
						"          </td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(+) Opening Managers Fund:</strong></td>\n" +
						"          <td align=\"right\"><strong>" + managerCashFund + "</strong></td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\"><strong>(==) Total Net Flow Available:</strong></td>\n" +
						"          <td align=\"right\"><strong>" + totalNetFlowAvailable + "</strong></td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"      <div class=\"line\"></div>\n" +
						"\n" +
						"      <!--  Actual Cash Details -->\n" +
						"      <h2> ------ Actual Cash ------ </h2>\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n"
			)
			// Adds one row per cash-out entry under the Actual Cash heading; none are added when
			// the list is null or empty.
			val cashOutList = store.terminal?.cash_out
			if (cashOutList != null && cashOutList.isNotEmpty()) {
				for (cashOutObj in cashOutList) {
					sb.append(
						"        <tr *ngFor=\"let cash of terminalObj.cash_out\">\n" +
								"          <td align=\"left\" style=\"font-weight:normal;\">" + escapeHtml(cashOutObj.comment) + "</td>\n" +
								"          <td align=\"right\" style=\"font-weight:normal;\">" + cashOutObj.amount() + "</td>\n" +
								"        </tr>\n"
					)
				}
			}
			// Tax section: sales including tax and tax collected come from two separate terminal
			// methods.
			sb.append(
				"      </table>\n" +
						"\n" +
						"      <!--  ADJUSTED PROCEEDS BREAKDOWN Details -->\n" +
						"      <h2> ------ TAXES ------ </h2>\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Sales (Including tax):</td>\n" +
						"          <td align=\"right\">" + store.terminal?.total_tax_collectedwith_including() + "</td>\n" +
						"        </tr>\n"
			)
			sb.append(
				"        <tr>\n" +
						"          <td align=\"left\">Tax</td>\n" +
						"          <td align=\"right\">" + store.terminal?.total_tax_collected() + "</td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"      <!-- TAKE AWAY -->\n"
			)
			// Second pass over the service-charge list. It gives each tender profile its own
			// section with the order count and its adjusted proceeds.
			if (tenderProfilesServiceCharge != null && tenderProfilesServiceCharge.isNotEmpty()) {
				for (tenderProfileServiceChargeObj in tenderProfilesServiceCharge) {
					sb.append(
						"      <div class=\"\">\n" +
								"        <h2> ------ " + escapeHtml(tenderProfileServiceChargeObj.name) + " ------ </h2>\n" +
								"        <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
								"          <tr>\n" +
								"            <td align=\"left\">Total orders: " + escapeHtml(tenderProfileServiceChargeObj.tender_profile_order_count) + "\n" +
								"            </td>\n" +
								"            <td align=\"right\">" + tenderProfileServiceChargeObj.adjustment_proceed() + "</td>\n" +
								"          </tr>\n" +
								"        </table>\n" +
								"      </div>\n"
					)
				}
			}
			// The TOTAL DISCOUNT section reuses totalDiscount, read near the top, so it always
			// shows the same value as the summary row.
			val overrideOrderCount = store.terminal?.override_order_count()
			val overrideOrderTotalItem = store.terminal?.override_order_total_item()
			val systemAmount = store.terminal?.system_amount()
			sb.append(
				"      <!-- TOTAL DISCOUNT -->\n" +
						"      <h2> ------ TOTAL DISCOUNT ------ </h2>\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Total Discount:</td>\n" +
						"          <td align=\"right\">" + totalDiscount + "</td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"\n" +
						"      <!-- PRICE OVERRIDE DETAILS -->\n" +
						"      <h2> ------ PRICE OVERRIDE DETAILS ------ </h2>\n" +
						"      <table class=\"table-detail\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
						"        <tr>\n" +
						"          <td align=\"left\">#Orders:</td>\n" +
						"          <td align=\"right\">" + overrideOrderCount + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">#Order Items:</td>\n" +
						"          <td align=\"right\">" + overrideOrderTotalItem + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">System Amount:</td>\n" +
						"          <td align=\"right\">" + systemAmount + "</td>\n" +
						"        </tr>\n" +
						"        <tr>\n" +
						"          <td align=\"left\">Overridden Amount:</td>\n" +
						"          <td align=\"right\">" + store.terminal?.override_amount() + "</td>\n" +
						"        </tr>\n" +
						"      </table>\n" +
						"      <div class=\"invoice-footer\">\n" +
						"        <p>I certify that I entered the above amounts, and that those amounts are\n" +
						"          actual\n" +
						"          cash and inventory\n" +
						"          counts.\n" +
						"        </p>\n" +
						"        <p>Clerk name: _____________________________________</p>\n" +
						"      </div>\n" +
						"    </div>\n" +
						"  </div>\n" +
						"</body>\n" +
						"</html>"
			)
		}
		// Runs whether or not store was null, so the print action appears in both cases.
		setWebView(sb.toString())
	}

	/**
	 * Converts any value with toString, which turns null into the text null. It then escapes HTML
	 * special characters such as < and &, so server text is shown as text instead of being read as
	 * markup.
	 */
	private fun escapeHtml(value: Any?): String {
		return TextUtils.htmlEncode(value.toString())
	}

	companion object {
		/**
		 * Stores the title resource id under ARG_TITLE for onCreate to read. ARG_TITLE is an
		 * instance property, and it resolves here because apply makes the new fragment the
		 * receiver.
		 */
		@JvmStatic
		fun newInstance(title: Int): PrintFragment {
			return PrintFragment().apply {
				arguments = Bundle().apply {
					putInt(ARG_TITLE, title)
				}
			}
		}
	}

}
