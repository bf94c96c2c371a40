/*
 * Lists cancellation reasons by their title and reports which one was tapped to an
 * ItemClickCallback as its position in the list. The adapter reads the caller's list directly for
 * the row count and the text, and each row is a single TextView.
 */
package com.ralvaro.limerr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.CancelOrderReason

import java.util.ArrayList

class AdapterDialogOrderDetailCancelOrderReason(
        val mContext: Context,
        val cancelOrderReasonArrayList: ArrayList<CancelOrderReason>,
        val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterDialogOrderDetailCancelOrderReason.ViewHolder>() {

    /**
     * One TextView both shows the reason and takes the tap, so the holder needs no other view.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvItemDialogOrderDetailCancelOrderReason: TextView = itemView.findViewById(R.id.tvItemDialogOrderDetailCancelOrderReason)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Returns the default type 0 for all positions, so every row is inflated from the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_order_detail_cancel_order_reason, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * The position indexes cancelOrderReasonArrayList directly, so it must stay below that list's
     * size at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cancelOrderReason = cancelOrderReasonArrayList[position]

        holder.tvItemDialogOrderDetailCancelOrderReason.text = cancelOrderReason.title

        // The whole text area is the tap target, and the position captured at this bind is what
        // the callback receives.
        holder.tvItemDialogOrderDetailCancelOrderReason.setOnClickListener {
            itemClickCallback.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return cancelOrderReasonArrayList.size
    }
}
