/*
 * Binds a list of sold items to rows inflated from item_frag_home_sold. onCreateViewHolder
 * inflates a row and keeps its five views in ViewHolder. onBindViewHolder fills them from the item
 * at that position and reports taps on the row's layout to ItemClickCallback with that position.
 * The adapter reads itemsArrayList directly, so a caller that changes the list must notify the
 * adapter itself.
 */
package com.ralvaro.limerr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.AllData
import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.Items

/**
 * Items sold: name, quantity and amount per row; the last row hides its line.
 */
class AdapterFragHomeSold(
    val mContext: Context,
    val itemsArrayList: ArrayList<Items>,
    val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterFragHomeSold.ViewHolder>() {

    /**
     * Looks up each view once per inflated row, so binding a recycled row does no further
     * findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llItemFragHomeSold: LinearLayout = itemView.findViewById(R.id.llItemFragHomeSold)
        var tvItemFragHomeSoldName: TextView = itemView.findViewById(R.id.tvItemFragHomeSoldName)
        var tvItemFragHomeSoldQty: TextView = itemView.findViewById(R.id.tvItemFragHomeSoldQty)
        var tvItemFragHomeSoldAmount: TextView = itemView.findViewById(R.id.tvItemFragHomeSoldAmount)
        var ivItemFragHomeSoldLine: ImageView = itemView.findViewById(R.id.ivItemFragHomeSoldLine)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_frag_home_sold, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = itemsArrayList[position]

        holder.tvItemFragHomeSoldName.text = items.pricelookup_name
        holder.tvItemFragHomeSoldQty.text = items.pricelookup_qty
        // A missing or non-numeric price is formatted as 0.0. For example, "12.5" is formatted
        // from 12.5, while "abc" or null is formatted from 0.0.
        holder.tvItemFragHomeSoldAmount.text = AllData.convertToDecimal(items.pricelookup_item_price?.toDoubleOrNull() ?: 0.0)
        // Both branches are needed because holders are recycled. With 3 items only position 2
        // hides its line, and a holder reused for an earlier row shows the line again.
        holder.ivItemFragHomeSoldLine.visibility = if (position == itemsArrayList.size - 1) View.GONE else View.VISIBLE

        holder.llItemFragHomeSold.setOnClickListener {
            // Reports the position captured when the row was bound.
            itemClickCallback.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return itemsArrayList.size
    }
}
