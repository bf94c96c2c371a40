/*
 * Shows one order to a manager and lets them move it through its statuses. onCreate reads the
 * order id from the intent, and initUI wires the clicks and starts the detail request. Its
 * response fills orderList, then setUiData and setStatusButtons fill the screen and set
 * order_status. The main button's label, chosen from order_status, decides which status code the
 * next update sends. The cancel and assign-driver dialogs load their lists from the server and
 * send the chosen id, and a successful update or assignment closes the screen with RESULT_OK.
 * While the order waits for acceptance, a looping ring plays, paused and resumed with the screen.
 */
package com.ralvaro.limerr.activity

import android.app.Dialog
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.ralvaro.limerr.AllData
import com.ralvaro.limerr.R
import com.ralvaro.limerr.adapter.AdapterDialogOrderDetailAssignDriver
import com.ralvaro.limerr.adapter.AdapterDialogOrderDetailCancelOrderReason
import com.ralvaro.limerr.adapter.AdapterOrderDetail
import com.ralvaro.limerr.api.ApiClient
import com.ralvaro.limerr.common.BaseActivity
import com.ralvaro.limerr.customeviews.MyButton
import com.ralvaro.limerr.customeviews.MyImageView
import com.ralvaro.limerr.customeviews.MyTextView
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.CancelOrderReason
import com.ralvaro.limerr.model.RiderList
import com.ralvaro.limerr.model.commonresponse.CommonResponse
import com.ralvaro.limerr.model.orderlist.Customer
import com.ralvaro.limerr.model.orderlist.CustomerAddress
import com.ralvaro.limerr.model.orderlist.OrderDetail
import com.ralvaro.limerr.model.orderlist.OrderList
import com.ralvaro.limerr.utils.AlertMessage
import com.ralvaro.limerr.utils.AlertMessageCallback
import com.ralvaro.limerr.utils.Constant
import com.ralvaro.limerr.utils.LogHelper
import com.ralvaro.limerr.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.roundToInt

import retrofit2.Response

class OrderDetailActivity : BaseActivity(), View.OnClickListener {

	/**
	 * Read from the "order_id" extra with a non-null assertion, so starting this screen without
	 * that extra throws in onCreate.
	 */
	lateinit var order_id: String
	/**
	 * When true, both the system back and the toolbar back are blocked while order_status is "3".
	 */
	var isFromNotificationOrForcefully: Boolean = false
	/**
	 * Created only by setSound, so every lifecycle method checks isInitialized before touching it.
	 */
	lateinit var mediaPlayer: MediaPlayer
	/**
	 * Assigned only by a successful detail response. The status-update and assign calls read its
	 * id, so they can only run after the load.
	 */
	lateinit var orderList: OrderList
	var order_status: String = ""
	/**
	 * Both dialogs are rebuilt on every open. The API callbacks and item clicks use whichever
	 * instance was built last.
	 */
	lateinit var cancelOrderReasonDialog: Dialog
	lateinit var assignDriverDialog: Dialog

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		updateStatusBarColor(R.color.colorMain)
		setContentView(R.layout.activity_order_detail)
		order_id = intent.getStringExtra("order_id")!!
		isFromNotificationOrForcefully =
			intent.getBooleanExtra("isFromNotificationOrForcefully", false)
		initUI()
	}

	override fun onResume() {
		super.onResume()

		// The first onResume runs before the asynchronous detail load returns, so the player
		// usually does not exist yet and setSound starts it itself. Later resumes restart a ring
		// that onPause paused.
		if (this::mediaPlayer.isInitialized) {
			mediaPlayer.start()
		}
	}

	override fun onPause() {
		super.onPause()

		if (this::mediaPlayer.isInitialized) {
			if (mediaPlayer.isPlaying) {
				mediaPlayer.pause()
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The ringing player is freed with the screen; onPause only pauses it.
		if (this::mediaPlayer.isInitialized) {
			mediaPlayer.release()
		}
	}

	override fun onBackPressed() {
		// In the normal case back always sets RESULT_OK before leaving.
		if (!isFromNotificationOrForcefully) {
			setResult(RESULT_OK)
			super.onBackPressed()
		} else {
			// a pending order opened from a notification must be handled before leaving
			if (order_status != "3") {
				// An empty order_status, left by a failed load, also lets the screen close.
				setResult(RESULT_OK)
				super.onBackPressed()
			}
		}
	}

	override fun onClick(v: View?) {
		// Each branch compares v with a fresh findViewById lookup, tried top to bottom. A view
		// that matches none is ignored.
		when (v) {
			findViewById<MyImageView>(R.id.ivLayoutToolbarStart) -> {
				// The toolbar arrow follows the same rules as onBackPressed, but the normal path
				// calls finish() directly instead of the back handler.
				if (!isFromNotificationOrForcefully) {
					setResult(RESULT_OK)
					finish()
				} else {
					if (order_status != "3") {
						setResult(RESULT_OK)
						super.onBackPressed()
					}
				}
			}
			findViewById<MyTextView>(R.id.tvOrderDetailPhone) -> {
				// The number comes from customer_address for delivery_type "2" and from customer
				// for "1" and "0". Any other type dials "tel:" with no number. A null phone ignores
				// the tap.
				val phone = when {
					orderList.delivery_type == "2" -> {
						orderList.customer_address?.phone ?: return
					}
					orderList.delivery_type == "1" -> {
						orderList.customer?.phone ?: return
					}
					orderList.delivery_type == "0" -> {
						orderList.customer?.phone ?: return
					}
					else -> {
						""
					}
				}
				// ACTION_DIAL opens the dialer with the number filled in and places no call.
				startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone")))
			}
			findViewById<MyTextView>(R.id.tvOrderDetailAddress) -> {
				// Only delivery type "2" has coordinates, so for the other types a tap on the
				// address does nothing. A null lat or lng is written into the query as the text
				// null.
				if (orderList.delivery_type == "2") {
					val lat = orderList.customer_address?.lat
					val navigationFromUrl =
						"http://maps.google.com/maps?q=loc:$lat,${orderList.customer_address?.lng}"
					startActivity(
						Intent(
							Intent.ACTION_VIEW,
							Uri.parse(navigationFromUrl)
						)
					)
				}
			}
			findViewById<MyButton>(R.id.btnOrderDetailAccept) -> {
				val title = findViewById<MyButton>(R.id.btnOrderDetailAccept).text.toString()
				// The button label decides the action, and setStatusButtons sets that label from
				// order_status. Accept sends "4", preparing sends "6" and complete sends "1".
				when (title) {
					getString(R.string.accept) -> {
						AlertMessage.showMessage(
							mContext,
							getString(R.string.accept_order),
							getString(R.string.are_you_sure_want_to_accept_order),
							getString(R.string.yes),
							getString(R.string.no),
							object : AlertMessageCallback() {
								override fun onPositiveButtonClick() {
									callApiManagerOrderStatusUpdate("4", "")
								}
							},
							false
						)
					}
					// Preparing sends its update at once, while accept and complete first ask for
					// confirmation. A label that matches none of the three strings makes the tap
					// do nothing.
					getString(R.string.preparing) -> {
						callApiManagerOrderStatusUpdate("6", "")
					}
					getString(R.string.complete) -> {
						AlertMessage.showMessage(
							mContext,
							getString(R.string.complete_order),
							getString(R.string.are_you_sure_want_to_complete_order),
							getString(R.string.yes),
							getString(R.string.no),
							object : AlertMessageCallback() {
								override fun onPositiveButtonClick() {
									callApiManagerOrderStatusUpdate("1", "")
								}
							},
							false
						)
					}
				}
			}
			findViewById<MyButton>(R.id.btnOrderDetailCancel) -> {
				// The chosen reason's id is sent with status "2" once the manager confirms it in
				// the dialog.
				cancelOrderReasonDialog()
			}
			findViewById<MyButton>(R.id.btnOrderDetailAssignDriver) -> {
				// This card is shown only by setStatusButtons, for status "6" with delivery type
				// "2".
				assignDriverDialog()
			}
		}
	}

	override fun initUI() {
		// The content stays hidden until setUiData shows it, so an offline or failed load leaves
		// only the toolbar.
		findViewById<NestedScrollView>(R.id.nsvOrderDetail).visibility = View.GONE
		findViewById<MaterialCardView>(R.id.cvLayoutToolbar).cardElevation = 0f
		findViewById<MyImageView>(R.id.ivLayoutToolbarStart).setImageResource(R.drawable.ic_arrow_left)
		findViewById<MyImageView>(R.id.ivLayoutToolbarStart).setOnClickListener(this)
		findViewById<MyTextView>(R.id.tvOrderDetailPhone).setOnClickListener(this)
		findViewById<MyTextView>(R.id.tvOrderDetailAddress).setOnClickListener(this)
		findViewById<MyButton>(R.id.btnOrderDetailAccept).setOnClickListener(this)
		findViewById<MyButton>(R.id.btnOrderDetailCancel).setOnClickListener(this)
		findViewById<MyButton>(R.id.btnOrderDetailAssignDriver).setOnClickListener(this)

		// Every other part of the screen waits for this response.
		callApiManagerOrderDetail()
	}

	private fun setSound() {
		mediaPlayer = MediaPlayer()
		mediaPlayer.release()
		// MediaPlayer.create returns an already prepared player for the raw resource, so start can
		// follow without a prepare call.
		mediaPlayer = MediaPlayer.create(mContext, R.raw.telephone_sound)
		val audioAttributes = AudioAttributes.Builder()
			.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
		mediaPlayer.setAudioAttributes(audioAttributes)
		// The ring repeats until onPause pauses it or onDestroy releases it.
		mediaPlayer.isLooping = true
		mediaPlayer.start()
	}

	private fun setUiData() {
		findViewById<NestedScrollView>(R.id.nsvOrderDetail).visibility = View.VISIBLE
		// For example, an order id of 1042 shows as "#1042".
		findViewById<MyTextView>(R.id.tvLayoutToolbar).text = "#" + orderList.id
		findViewById<MyTextView>(R.id.tvOrderDetailDateTime).text = orderList.created_at

		val order_type = orderList.order_type
		if (order_type.isNullOrEmpty()) {
			findViewById<MyTextView>(R.id.tvOrderDetailPaymentMode).text = ""
		} else {
			if (order_type.size > 0) {
				// Only the first order_type entry is read. Its name is lowercased before matching,
				// so "Cash" and "UPI" map to the cash-on-delivery and online labels, and any other
				// name clears the field.
				val listOrderType = order_type[0]
				when (listOrderType.order_type_name?.lowercase()) {
					"cash" -> {
						findViewById<MyTextView>(R.id.tvOrderDetailPaymentMode).text = mContext.getString(R.string.cod)
					}
					"upi" -> {
						findViewById<MyTextView>(R.id.tvOrderDetailPaymentMode).text = mContext.getString(R.string.online)
					}
					else -> {
						findViewById<MyTextView>(R.id.tvOrderDetailPaymentMode).text = ""
					}
				}
			}
		}

		findViewById<MyTextView>(R.id.tvOrderDetailName).text = orderList.customer?.name

		if (orderList.delivery_type == "2") {
			val customer_address: CustomerAddress? = orderList.customer_address
			// With a null customer_address, the phone and address views keep whatever the layout
			// set. A null part of the address prints as null inside the joined text.
			if (customer_address != null) {
				findViewById<MyTextView>(R.id.tvOrderDetailPhone).text = customer_address.phone
				val house_no = customer_address.house_no
				val building_name = customer_address.society_name
				val city = customer_address.city
				val state = customer_address.state
				val pincode = customer_address.pincode
				findViewById<MyTextView>(R.id.tvOrderDetailAddress).text =
					"$house_no, $building_name, $city, $state - $pincode"
			}
		} else if (orderList.delivery_type == "1") {
			// The pickup ("1") and in-store ("0") types show the customer's phone and a fixed
			// label instead of an address. Any other delivery type leaves both views unchanged.
			val customer: Customer? = orderList.customer
			findViewById<MyTextView>(R.id.tvOrderDetailPhone).text = customer?.phone
			findViewById<MyTextView>(R.id.tvOrderDetailAddress).text = getString(R.string.pickup)
		} else if (orderList.delivery_type == "0") {
			val customer: Customer? = orderList.customer
			findViewById<MyTextView>(R.id.tvOrderDetailPhone).text = customer?.phone
			findViewById<MyTextView>(R.id.tvOrderDetailAddress).text = getString(R.string.in_store)
		}

		val staff_note = orderList.staff_note
		// A note that holds only spaces counts as blank and hides the section too.
		if (staff_note.isNullOrBlank()) {
			findViewById<LinearLayout>(R.id.llOrderDetailAdditionalInformation).visibility = View.GONE
		} else {
			findViewById<LinearLayout>(R.id.llOrderDetailAdditionalInformation).visibility = View.VISIBLE
			findViewById<MyTextView>(R.id.tvOrderDetailAdditionalInformation).text = orderList.staff_note
		}

		setOrderDetailRecyclerView(orderList.order_detail)

		findViewById<MyTextView>(R.id.tvOrderDetailTotalQuantity).text = orderList.total_item_qty
		findViewById<MyTextView>(R.id.tvOrderDetailItemsTotal).text =
			AllData.convertToDecimal(orderList.total_price!!.toDouble())
		// This is a string comparison: only the exact text "0.00" hides the row, while "0" or
		// "0.0" is parsed and shown.
		if (orderList.total_discount == "0.00") {
			findViewById<LinearLayout>(R.id.llOrderDetailDiscount).visibility = View.GONE
		} else {
			findViewById<MyTextView>(R.id.tvOrderDetailDiscount).text =
				AllData.convertToDecimal(orderList.total_discount!!.toDouble())
		}
		findViewById<MyTextView>(R.id.tvOrderDetailTax).text = AllData.convertToDecimal(orderList.total_tax!!.toDouble())

		// The delivery charge is added before rounding. For example, grand_total "199.60" plus
		// delivery_charge "30.00" gives 229.6, which roundToInt turns into 230 and then 230.0.
		if (orderList.delivery_type == "2") {
			findViewById<MyTextView>(R.id.tvOrderDetailDeliveryFees).text =
				AllData.convertToDecimal(orderList.delivery_charge!!.toDouble())
			findViewById<MyTextView>(R.id.tvOrderDetailOrderAmount).text = AllData.convertToDecimal(
				(orderList.grand_total!!.toDouble() + orderList.delivery_charge!!.toDouble()).roundToInt().toDouble()
			)
		} else {
			findViewById<LinearLayout>(R.id.llOrderDetailDeliveryFees).visibility = View.GONE
			// Without delivery, only grand_total is rounded. For example, "99.49" becomes 99.0 and
			// "99.50" becomes 100.0, because roundToInt rounds ties upward.
			findViewById<MyTextView>(R.id.tvOrderDetailOrderAmount).text = AllData.convertToDecimal(
				orderList.grand_total!!.toDouble().roundToInt().toDouble()
			)
		}

		// order_status is assigned only here, after the detail has loaded, and stays empty if the
		// load fails. setStatusButtons and both back handlers read it.
		order_status = orderList.order_status!!
		// This must come after order_status is assigned, because setStatusButtons reads the field,
		// not the order.
		setStatusButtons(orderList.delivery_type)
	}

	private fun setStatusButtons(delivery_type: String?) {
		// Any status outside "3" to "6" leaves the buttons and the driver card as the layout set
		// them.
		when (order_status) {
			"3" -> {
				findViewById<LinearLayout>(R.id.llOrderDetailAcceptCancelButtons).visibility = View.VISIBLE
				findViewById<MyButton>(R.id.btnOrderDetailAccept).text = getString(R.string.accept)
				findViewById<MyButton>(R.id.btnOrderDetailCancel).text = getString(R.string.reject)
				// Only status "3" rings, and it is the only path that creates the player.
				setSound()
			}
			"4" -> {
				findViewById<LinearLayout>(R.id.llOrderDetailAcceptCancelButtons).visibility = View.VISIBLE
				findViewById<MyButton>(R.id.btnOrderDetailAccept).text = getString(R.string.preparing)
				findViewById<MyButton>(R.id.btnOrderDetailCancel).text = getString(R.string.cancel)
			}
			"5" -> {
				findViewById<LinearLayout>(R.id.llOrderDetailAcceptCancelButtons).visibility = View.VISIBLE
				findViewById<MyButton>(R.id.btnOrderDetailAccept).text = getString(R.string.complete)
				findViewById<MyButton>(R.id.btnOrderDetailCancel).text = getString(R.string.cancel)
			}
			"6" -> {
				// Delivery types other than "2", "1" and "0" leave the driver card's visibility
				// unchanged.
				if (delivery_type == "2") {
					findViewById<MaterialCardView>(R.id.cvOrderDetailAssignDriver).visibility = View.VISIBLE
				} else if (delivery_type == "1") {
					findViewById<MaterialCardView>(R.id.cvOrderDetailAssignDriver).visibility = View.GONE
				} else if (delivery_type == "0") {
					findViewById<MaterialCardView>(R.id.cvOrderDetailAssignDriver).visibility = View.GONE
				}
				findViewById<LinearLayout>(R.id.llOrderDetailAcceptCancelButtons).visibility = View.VISIBLE
				// Status "6" uses the same labels as "5", so its main button also sends "1".
				findViewById<MyButton>(R.id.btnOrderDetailAccept).text = getString(R.string.complete)
				findViewById<MyButton>(R.id.btnOrderDetailCancel).text = getString(R.string.cancel)
			}
		}
	}

	private fun setOrderDetailRecyclerView(orderDetailArrayList: ArrayList<OrderDetail>?) {
		val rvOrderDetail = findViewById<RecyclerView>(R.id.rvOrderDetail)
		rvOrderDetail.layoutManager = LinearLayoutManager(mContext)
		rvOrderDetail.setHasFixedSize(true)
		// A null list throws at the assertion inside setUiData, which is caught and logged by the
		// response handler. Taps on order lines do nothing.
		val adapterOrderDetail =
			AdapterOrderDetail(mContext, orderDetailArrayList!!, object : ItemClickCallback {
				override fun onItemClick(position: Int) {
				}
			})
		rvOrderDetail.adapter = adapterOrderDetail
	}

	private fun cancelOrderReasonDialog() {
		// The dialog cannot be cancelled by back or an outside touch, so only the close icon or a
		// confirmed reason dismisses it.
		cancelOrderReasonDialog = Dialog(mContext, R.style.MaterialDialogSheetDialog)
		cancelOrderReasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		cancelOrderReasonDialog.setContentView(R.layout.dialog_order_detail_cancel_order_reason)
		cancelOrderReasonDialog.setCancelable(false)
		cancelOrderReasonDialog.setCanceledOnTouchOutside(false)

		val ivDialogOrderDetailCancelOrderReason: ImageView =
			cancelOrderReasonDialog.findViewById(R.id.ivDialogOrderDetailCancelOrderReason)
		val rvDialogOrderDetailCancelOrderReason: RecyclerView =
			cancelOrderReasonDialog.findViewById(R.id.rvDialogOrderDetailCancelOrderReason)

		ivDialogOrderDetailCancelOrderReason.setOnClickListener {
			cancelOrderReasonDialog.dismiss()
		}

		// reasons are fetched once and kept for later dialogs
		if (Constant.cancelOrderReasonArrayList.isNullOrEmpty()) {
			// The fetched reasons fill this dialog's list after it is already showing. The
			// progress indicator is tied to the dialog assigned just above.
			callApiCancelOrderReason(rvDialogOrderDetailCancelOrderReason)
		} else {
			setCancelOrderReasonRecyclerView(
				rvDialogOrderDetailCancelOrderReason,
				Constant.cancelOrderReasonArrayList
			)
		}

		// The window size is set after the content view, giving a full-width dialog as tall as its
		// content, centred on screen.
		cancelOrderReasonDialog.window!!
			.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		cancelOrderReasonDialog.window!!.setGravity(Gravity.CENTER)
		cancelOrderReasonDialog.show()
	}

	private fun setCancelOrderReasonRecyclerView(
		recyclerView: RecyclerView,
		cancelOrderReasonArrayList: ArrayList<CancelOrderReason>?
	) {
		recyclerView.layoutManager = LinearLayoutManager(mContext)
		recyclerView.setHasFixedSize(true)
		val adapterCancelOrderReason =
			AdapterDialogOrderDetailCancelOrderReason(mContext, cancelOrderReasonArrayList!!, object : ItemClickCallback {
				override fun onItemClick(position: Int) {
					// position indexes the same list handed to the adapter, which is either the
					// cached list or the fresh response.
					val cancelOrderReason = cancelOrderReasonArrayList[position]
					AlertMessage.showMessage(
						mContext,
						getString(R.string.cancel_order),
						getString(R.string.are_you_sure_want_to_cancel_order),
						getString(R.string.yes),
						getString(R.string.no),
						object : AlertMessageCallback() {
							override fun onPositiveButtonClick() {
								// The reasons dialog closes before the request starts. On success,
								// handleResponseManagerOrderStatusUpdate finishes the screen.
								cancelOrderReasonDialog.dismiss()
								callApiManagerOrderStatusUpdate("2", cancelOrderReason.id!!)
							}
						},
						false
					)
				}
			})
		recyclerView.adapter = adapterCancelOrderReason
	}

	private fun assignDriverDialog() {
		assignDriverDialog = Dialog(mContext, R.style.MaterialDialogSheetDialog)
		assignDriverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		assignDriverDialog.setContentView(R.layout.dialog_order_detail_assign_driver)
		assignDriverDialog.setCancelable(false)
		assignDriverDialog.setCanceledOnTouchOutside(false)

		val ivDialogOrderDetailAssignDriver: ImageView =
			assignDriverDialog.findViewById(R.id.ivDialogOrderDetailAssignDriver)
		val rvDialogOrderDetailAssignDriver: RecyclerView =
			assignDriverDialog.findViewById(R.id.rvDialogOrderDetailAssignDriver)

		ivDialogOrderDetailAssignDriver.setOnClickListener {
			assignDriverDialog.dismiss()
		}

		// Unlike the cancel reasons, the rider list is fetched on every open, with no cache.
		callApiRiderList(rvDialogOrderDetailAssignDriver)

		assignDriverDialog.window!!
			.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		assignDriverDialog.window!!.setGravity(Gravity.CENTER)
		assignDriverDialog.show()
	}

	private fun setAssignDriverRecyclerView(
		recyclerView: RecyclerView,
		riderListArrayList: ArrayList<RiderList>?
	) {
		recyclerView.layoutManager = LinearLayoutManager(mContext)
		recyclerView.setHasFixedSize(true)
		val adapterAssignDriver =
			AdapterDialogOrderDetailAssignDriver(mContext, riderListArrayList!!, object : ItemClickCallback {
				override fun onItemClick(position: Int) {
					val rider = riderListArrayList[position]
					AlertMessage.showMessage(
						mContext,
						getString(R.string.assign_driver),
						getString(R.string.are_you_sure_want_to_assign_driver),
						getString(R.string.yes),
						getString(R.string.no),
						object : AlertMessageCallback() {
							override fun onPositiveButtonClick() {
								assignDriverDialog.dismiss()
								// On success, handleResponseOrderAssign finishes the screen with
								// RESULT_OK.
								callApiOrderAssign(rider.id!!)
							}
						},
						false
					)
				}
			})
		recyclerView.adapter = adapterAssignDriver
	}

	// region ============================================= Api call ============================================
	private fun callApiManagerOrderDetail() {
		// When offline, only a message is shown and nothing is retried, so the content stays
		// hidden.
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}

		showProgressBar()
		// The subscription is kept in disposable and disposed from its own success or error
		// callback.
		disposable = (
			ApiClient.getClient().managerorderdetail(
				apiParameters.header(), apiParameters.managerorderdetail(
					order_id
				)
			)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					disposable?.dispose()
					hideProgressBar()
					handleResponseManagerOrderDetail(response)
				}) { throwable ->
					disposable?.dispose()
					hideProgressBar()
					AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, throwable))
				})
	}

	/**
	 * There are three outcomes. An HTTP error shows a generic message, a missing body shows a
	 * no-response message, and a status other than SUCCESS_RESPONSE_ONE shows the server's own
	 * message.
	 */
	private fun handleResponseManagerOrderDetail(response: Response<CommonResponse<OrderList>>) {
		try {
			if (response.isSuccessful) {
				val responseBody = response.body() ?: run {
					AlertMessage.showMessage(mContext, R.string.no_response_from_server)
					return
				}

				if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
					// orderList must be set before setUiData, because every view there reads it.
					orderList = responseBody.data!!
					setUiData()
				} else {
					AlertMessage.showMessage(mContext, responseBody.message)
				}
			} else {
				AlertMessage.showMessage(mContext, R.string.something_went_wrong)
			}
		} catch (e: Exception) {
			LogHelper.printStackTrace(e)
		}
	}

	/**
	 * cancelOrderReasonId is empty for every status except "2". Because orderList.id is read, this
	 * can only run after the detail load has succeeded.
	 */
	fun callApiManagerOrderStatusUpdate(orderStatus: String, cancelOrderReasonId: String) {
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}

		showProgressBar()
		// Every API method stores its subscription in this same disposable field, replacing any
		// earlier one.
		disposable = (
			ApiClient.getClient().managerorderstatusupdate(
				apiParameters.header(), apiParameters.managerorderstatusupdate(
					orderList.id!!, orderStatus, cancelOrderReasonId
				)
			)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					disposable?.dispose()
					hideProgressBar()
					handleResponseManagerOrderStatusUpdate(response)
				}) { throwable ->
					disposable?.dispose()
					hideProgressBar()
					AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, throwable))
				})
	}

	private fun handleResponseManagerOrderStatusUpdate(response: Response<CommonResponse<Any>>) {
		try {
			if (response.isSuccessful) {
				val responseBody = response.body() ?: run {
					AlertMessage.showMessage(mContext, R.string.no_response_from_server)
					return
				}

				if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
					// On success the server message is shown as a toast and the screen closes with
					// RESULT_OK. On failure the screen stays open for another try.
					toast(responseBody.message)
					setResult(RESULT_OK)
					finish()
				} else {
					AlertMessage.showMessage(mContext, responseBody.message)
				}
			} else {
				AlertMessage.showMessage(mContext, R.string.something_went_wrong)
			}
		} catch (e: Exception) {
			LogHelper.printStackTrace(e)
		}
	}

	private fun callApiCancelOrderReason(recyclerView: RecyclerView) {
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}

		// The progress indicator is attached to the reasons dialog, not the screen, so this must
		// run after cancelOrderReasonDialog has been assigned.
		showProgressBarDialog(cancelOrderReasonDialog)
		disposable = (
			ApiClient.getClient().cancelorderreason(
				apiParameters.header(), apiParameters.cancelorderreason()
			)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					disposable?.dispose()
					hideProgressBarDialog(cancelOrderReasonDialog)
					handleResponseCancelOrderReason(response, recyclerView)
				}) { throwable ->
					disposable?.dispose()
					hideProgressBarDialog(cancelOrderReasonDialog)
					AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, throwable))
				})
	}

	private fun handleResponseCancelOrderReason(
		response: Response<CommonResponse<ArrayList<CancelOrderReason>>>,
		recyclerView: RecyclerView
	) {
		try {
			if (response.isSuccessful) {
				val responseBody = response.body() ?: run {
					AlertMessage.showMessage(mContext, R.string.no_response_from_server)
					return
				}

				if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
					responseBody.data?.let {
						// The reasons are appended to the shared cache before they are shown, so
						// later dialogs skip the request while the cache holds entries.
						Constant.cancelOrderReasonArrayList.addAll(it)
						setCancelOrderReasonRecyclerView(recyclerView, it)
					}
				} else {
					AlertMessage.showMessage(mContext, responseBody.message)
				}
			} else {
				AlertMessage.showMessage(mContext, R.string.something_went_wrong)
			}
		} catch (e: Exception) {
			LogHelper.printStackTrace(e)
		}
	}

	private fun callApiRiderList(recyclerView: RecyclerView) {
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}

		// Like the reasons request, its progress is shown on the dialog, which must already be
		// assigned by assignDriverDialog.
		showProgressBarDialog(assignDriverDialog)
		disposable = (
			ApiClient.getClient().riderlist(
				apiParameters.header(), apiParameters.riderlist()
			)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					disposable?.dispose()
					hideProgressBarDialog(assignDriverDialog)
					handleResponseRiderList(response, recyclerView)
				}) { throwable ->
					disposable?.dispose()
					hideProgressBarDialog(assignDriverDialog)
					AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, throwable))
				})
	}

	private fun handleResponseRiderList(
		response: Response<CommonResponse<ArrayList<RiderList>>>,
		recyclerView: RecyclerView
	) {
		try {
			if (response.isSuccessful) {
				val responseBody = response.body() ?: run {
					AlertMessage.showMessage(mContext, R.string.no_response_from_server)
					return
				}

				if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
					// The list goes straight to the adapter and is not cached.
					setAssignDriverRecyclerView(recyclerView, responseBody.data)
				} else {
					AlertMessage.showMessage(mContext, responseBody.message)
				}
			} else {
				AlertMessage.showMessage(mContext, R.string.something_went_wrong)
			}
		} catch (e: Exception) {
			LogHelper.printStackTrace(e)
		}
	}

	/**
	 * Like the status update, this reads orderList.id and needs the order to be loaded.
	 */
	fun callApiOrderAssign(riderId: String) {
		if (!Utils.isConnectedToInternet(mContext)) {
			AlertMessage.showMessage(mContext, R.string.no_internet_connection)
			return
		}

		showProgressBar()
		disposable = (
			ApiClient.getClient().orderassign(
				apiParameters.header(), apiParameters.orderassign(
					orderList.id!!, riderId
				)
			)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					disposable?.dispose()
					hideProgressBar()
					handleResponseOrderAssign(response)
				}) { throwable ->
					disposable?.dispose()
					hideProgressBar()
					AlertMessage.showMessage(mContext, Utils.getErrorMessage(mContext, throwable))
				})
	}

	private fun handleResponseOrderAssign(response: Response<CommonResponse<Any>>) {
		try {
			if (response.isSuccessful) {
				val responseBody = response.body() ?: run {
					AlertMessage.showMessage(mContext, R.string.no_response_from_server)
					return
				}

				// Success handling matches the status update: a toast, RESULT_OK and finish.
				if (responseBody.status == Constant.SUCCESS_RESPONSE_ONE) {
					toast(responseBody.message)
					setResult(RESULT_OK)
					finish()
				} else {
					AlertMessage.showMessage(mContext, responseBody.message)
				}
			} else {
				AlertMessage.showMessage(mContext, R.string.something_went_wrong)
			}
		} catch (e: Exception) {
			LogHelper.printStackTrace(e)
		}
	}
	// endregion ========================================= Api call ============================================

}
