/*
 * Shows a list of orders as rows in a RecyclerView, one item_frag_orders_all layout per order.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its views once. onBindViewHolder then
 * fills those views from the order at that position. It works out the shown total, a payment label
 * and the contact details from the delivery type. Tapping a row passes its position to the
 * ItemClickCallback given to the constructor.
 */
package com.ralvaro.limerr.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.AllData
import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.orderlist.OrderList

import java.util.Locale

import kotlin.math.roundToInt

class AdapterOrdersAll(val mContext: Context, val orderListArrayList: ArrayList<OrderList>, val itemClickCallback: ItemClickCallback) : RecyclerView.Adapter<AdapterOrdersAll.ViewHolder>() {

    /**
     * The row count is read from the list on each call, so edits to the list show only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return orderListArrayList.size
    }

    /**
     * Both overrides defer to the base class, so rows have no stable ids and all share view type
     * 0.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    /**
     * Each id must exist in the row layout: the fields are non-null, so a missing view fails when
     * the holder is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llItemFragOrdersAll : LinearLayout = itemView.findViewById(R.id.llItemFragOrdersAll)
        var tvItemFragOrdersAllId : TextView = itemView.findViewById(R.id.tvItemFragOrdersAllId)
        var tvItemFragOrdersAllDateTime : TextView = itemView.findViewById(R.id.tvItemFragOrdersAllDateTime)
        var tvItemFragOrdersAllPrice : TextView = itemView.findViewById(R.id.tvItemFragOrdersAllPrice)
        var tvItemFragOrdersAllPaymentMode : TextView = itemView.findViewById(R.id.tvItemFragOrdersAllPaymentMode)
        var tvItemFragOrdersAllName : TextView = itemView.findViewById(R.id.tvItemFragOrdersAllName)
        var tvItemFragOrdersAllPhone : TextView = itemView.findViewById(R.id.tvItemFragOrdersAllPhone)
        var tvItemFragOrdersAllAddress : TextView = itemView.findViewById(R.id.tvItemFragOrdersAllAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterOrdersAll.ViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_frag_orders_all, parent, false)

        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: AdapterOrdersAll.ViewHolder, position: Int) {

        val data = orderListArrayList[position]

        holder.tvItemFragOrdersAllId.text = "#${data.id}"

        holder.tvItemFragOrdersAllDateTime.text = data.created_at

        // Delivery orders add the delivery charge, and the sum is rounded to whole units before
        // formatting, e.g. 249.6 + 30.0 = 279.6 becomes 280.0. A null grand_total or
        // delivery_charge throws at !!, and a non-numeric string throws NumberFormatException.
        if (data.delivery_type == "2") {
            holder.tvItemFragOrdersAllPrice.text = AllData.convertToDecimal((data.grand_total!!.toDouble() + data.delivery_charge!!.toDouble()).roundToInt().toDouble())
        } else {
            holder.tvItemFragOrdersAllPrice.text = AllData.convertToDecimal(data.grand_total!!.toDouble().roundToInt().toDouble())
        }

        // Only the first order_type entry decides the label, matched without regard to case. Every
        // other case sets the text to blank so that a recycled row does not keep an earlier label.
        if (data.order_type == null || data.order_type.isEmpty()) {
            holder.tvItemFragOrdersAllPaymentMode.text = ""
        } else {
            if (data.order_type.isNotEmpty()) {
                if (data.order_type[0].order_type_name?.lowercase(Locale.ROOT).equals("cash")) {
                    holder.tvItemFragOrdersAllPaymentMode.text = "(${mContext.getString(R.string.cod)})"
                } else if (data.order_type[0].order_type_name?.lowercase(Locale.ROOT).equals("upi")) {
                    holder.tvItemFragOrdersAllPaymentMode.text = "(${mContext.getString(R.string.online)})"
                } else {
                    holder.tvItemFragOrdersAllPaymentMode.text = ""
                }
            }
        }

        // A null customer sets null text, which the TextView shows as empty.
        holder.tvItemFragOrdersAllName.text = data.customer?.name

        // For "2" the phone and address come from customer_address, and both views stay empty
        // when it is null. "1" and "0" use the customer's phone with a fixed label instead of an
        // address. Any other type leaves both empty, so a recycled row shows no earlier order's.
        holder.tvItemFragOrdersAllPhone.text = ""
        holder.tvItemFragOrdersAllAddress.text = ""
        if (data.delivery_type == "2"){
            if (data.customer_address != null) {
                holder.tvItemFragOrdersAllPhone.text = data.customer_address.phone
                holder.tvItemFragOrdersAllAddress.text = "${data.customer_address.house_no}, ${data.customer_address.society_name}, ${data.customer_address.city}, ${data.customer_address.state} - ${data.customer_address.pincode}"
            }
        } else if (data.delivery_type == "1"){
            holder.tvItemFragOrdersAllPhone.text = data.customer?.phone
            holder.tvItemFragOrdersAllAddress.text = mContext.getString(R.string.pickup)
        } else if (data.delivery_type == "0"){
            holder.tvItemFragOrdersAllPhone.text = data.customer?.phone
            holder.tvItemFragOrdersAllAddress.text = mContext.getString(R.string.in_store)
        }

        // The callback receives the position this row had when it was bound.
        holder.llItemFragOrdersAll.setOnClickListener { itemClickCallback.onItemClick(position) }

    }
}
