/*
 * Turns each CategoryList into a button row inflated from item_frag_products_horizontal. Binding
 * sets the label and picks the tint and text colour from isSelected. Taps on the row report its
 * position to ItemClickCallback, so the caller decides which category becomes selected.
 */
package com.ralvaro.limerr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.CategoryList

/**
 * Category chips; the selected one is filled with the main colour, the others are white.
 */
class AdapterFragProductsHorizontal(
    val mContext: Context,
    val categoryListArrayList: ArrayList<CategoryList>,
    val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterFragProductsHorizontal.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnItemFragProductsHorizontal: Button = itemView.findViewById(R.id.btnItemFragProductsHorizontal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_frag_products_horizontal, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryList = categoryListArrayList[position]

        holder.btnItemFragProductsHorizontal.apply {
            text = categoryList.name
            // Tint and text colour are both set on every bind, so a recycled chip never keeps the
            // other state. Selected chips get colorMain with white text; the others get colorWhite
            // with black text.
            backgroundTintList = ContextCompat.getColorStateList(
                mContext, if (categoryList.isSelected) R.color.colorMain else R.color.colorWhite
            )
            setTextColor(ContextCompat.getColor(mContext, if (categoryList.isSelected) R.color.colorWhite else R.color.colorBlack))
        }
        // The listener is on the row's root view, and the position it reports is the one captured
        // at bind time.
        holder.itemView.setOnClickListener {
            itemClickCallback.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return categoryListArrayList.size
    }
}
