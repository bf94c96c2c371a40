/*
 * Supplies rows of plain strings to a list-style widget, using BaseAdapter's recycling. A new row
 * is inflated only when no recycled view is offered, and its TextView is cached in a holder stored
 * on the view's tag. Later calls read that tag and just replace the text.
 */
package com.ralvaro.limerr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.ralvaro.limerr.R

import java.util.ArrayList

class AdapterDropDown(
        private val mContext: Context,
        private val mArrayList: ArrayList<String>
) : BaseAdapter() {

    private val layoutInflater: LayoutInflater
    /**
     * This field is overwritten on every getView call and is only meaningful during that call.
     */
    private var viewHolder: ViewHolder? = null

    override fun getCount(): Int {
        return mArrayList.size
    }

    override fun getItem(i: Int): Any {
        return mArrayList[i]
    }

    override fun getItemId(i: Int): Long {
        // The id is the position itself, so position 3 has id 3.
        return i.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var convertView = view

        // A null view means nothing can be recycled, so a row is built and its holder is attached
        // through setTag.
        if (convertView == null) {
            viewHolder = ViewHolder()
            convertView = layoutInflater.inflate(R.layout.item_drop_down, null)

            viewHolder!!.txtTitle = convertView!!.findViewById(R.id.tvItemDropDown) as TextView

            convertView.tag = viewHolder
        } else {
            // A recycled view already carries the holder made when it was first inflated.
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder!!.txtTitle!!.text = mArrayList[position]
        return convertView
    }

    private class ViewHolder {
        internal var txtTitle: TextView? = null
    }

    init {
        // The inflater is fetched once from the context's system service and reused for every new
        // row.
        layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
