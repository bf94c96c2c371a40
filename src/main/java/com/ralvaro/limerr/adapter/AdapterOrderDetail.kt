/*
 * Lists the lines of one order using rows from item_order_detail. Each bind writes the name, the
 * quantity and the formatted price of the OrderDetail at that position. A row tap reports the
 * position through ItemClickCallback. The row count always follows the size of
 * orderDetailArrayList.
 */
package com.ralvaro.limerr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.AllData
import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.orderlist.OrderDetail

/**
 * The items of an order: name, quantity and price per row.
 */
class AdapterOrderDetail(
    val mContext: Context,
    val orderDetailArrayList: ArrayList<OrderDetail>,
    val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterOrderDetail.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvItemOrderDetailName: TextView = itemView.findViewById(R.id.tvItemOrderDetailName)
        var tvItemOrderDetailQty: TextView = itemView.findViewById(R.id.tvItemOrderDetailQty)
        var tvItemOrderDetailPrice: TextView = itemView.findViewById(R.id.tvItemOrderDetailPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val orderDetail = orderDetailArrayList[position]

        holder.tvItemOrderDetailName.text = orderDetail.pricelookup_name
        // The quantity string is shown with an x in front, so "3" becomes "x3".
        holder.tvItemOrderDetailQty.text = "x" + orderDetail.pricelookup_qty
        // A null or non-numeric price string falls back to 0.0 before formatting. For example,
        // "7.25" formats 7.25, and "" formats 0.0.
        holder.tvItemOrderDetailPrice.text = AllData.convertToDecimal(orderDetail.pricelookup_item_price?.toDoubleOrNull() ?: 0.0)
        holder.itemView.setOnClickListener {
            itemClickCallback.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return orderDetailArrayList.size
    }
}
