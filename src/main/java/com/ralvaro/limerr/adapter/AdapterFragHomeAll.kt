/*
 * Shows a list of OrderBy entries as rows of type name and amount, with a divider under every row
 * except the last. The amount is either formatted through AllData.convertToDecimal or shown as the
 * raw total, chosen once per adapter by isPriceNeedToConvertToDecimal. Row taps forward the bound
 * position to ItemClickCallback.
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
import com.ralvaro.limerr.model.OrderBy

/**
 * Adapters of Frag_Home_All
 */
class AdapterFragHomeAll(
    val mContext: Context,
    val orderByArrayList: ArrayList<OrderBy>,
    val isPriceNeedToConvertToDecimal: Boolean,
    val itemClickCallback: ItemClickCallback
    ) : RecyclerView.Adapter<AdapterFragHomeAll.ViewHolder>() {

    /**
     * All rows share one layout, since getItemViewType keeps the default single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_frag_home_all, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val orderBy = orderByArrayList[position]


        //name
        holder.tvItemFragHomeAllName.text = orderBy.type

        //Amount, falls back to the raw total when not converted
        holder.tvItemFragHomeAllAmount.text =
            AllData.convertToDecimal(orderBy.total!!.toDouble())
                .takeIf { isPriceNeedToConvertToDecimal }
                ?: orderBy.total


        //LineTo
        if(position==orderByArrayList.size-1){
            // Holders are recycled, so both branches set visibility; with 3 rows only position 2
            // hides its divider.
            holder.ivItemFragHomeAllLine.visibility= View.GONE
        }else{
            holder.ivItemFragHomeAllLine.visibility= View.VISIBLE
        }


        //ClickTo
        holder.llItemFragHomeAll.setOnClickListener {
            itemClickCallback.onItemClick(position)
        }
    }


    override fun getItemCount(): Int {
        return orderByArrayList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Caches the four child views of item_frag_home_all once per holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var llItemFragHomeAll: LinearLayout
        lateinit var tvItemFragHomeAllName: TextView
        lateinit var tvItemFragHomeAllAmount: TextView
        lateinit var ivItemFragHomeAllLine:ImageView

        init {
            llItemFragHomeAll=itemView.findViewById(R.id.llItemFragHomeAll)
            tvItemFragHomeAllName=itemView.findViewById(R.id.tvItemFragHomeAllName)
            tvItemFragHomeAllAmount=itemView.findViewById(R.id.tvItemFragHomeAllAmount)
            ivItemFragHomeAllLine=itemView.findViewById(R.id.ivItemFragHomeAllLine)
        }

    }

}
