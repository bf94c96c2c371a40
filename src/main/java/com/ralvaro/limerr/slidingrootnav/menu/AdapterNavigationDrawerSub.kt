/*
 * Binds the sub items of one outer entry into the same row layout the outer adapter uses, but
 * never fills or touches the nested list in that layout. Each bind sets the title, icon and
 * drop-down arrow, then sends row clicks to itemClickCallback with the bound position. In
 * AdapterNavigationDrawer, that callback adds the outer entry's position before it reaches the
 * activity's drawer callback.
 */
package com.ralvaro.limerr.slidingrootnav.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback

class AdapterNavigationDrawerSub(
    var context: Context,
    var navigationDrawerItemsSubArrayList: ArrayList<NavigationDrawerItemsSub>,
    var itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterNavigationDrawerSub.ViewHolder>() {

    /**
     * Reuses item_layout_navigation_drawer, so the rvItemNavigationDrawer view in it stays as the
     * layout defines it, because this adapter never looks it up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_layout_navigation_drawer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // drawable, isSubCategory and isSubCatVisible must be non-null, or binding throws
        // NullPointerException.
        var item = navigationDrawerItemsSubArrayList.get(position)

        holder.tvItemNavigationDrawerTitle.setText(item.title)
        holder.ivItemNavigationDrawerIcon.setImageDrawable(ContextCompat.getDrawable(context, item.drawable!!))

        // Only sub items flagged isSubCategory show the arrow; the others get GONE, so the arrow
        // takes no space in the row.
        if (item.isSubCategory!!) {
            holder.ivItemNavigationDrawerDropDown.visibility = View.VISIBLE
            holder.ivItemNavigationDrawerDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_gray))
            holder.ivItemNavigationDrawerDropDown.imageTintList = ContextCompat.getColorStateList(context, R.color.colorGray)
        } else {
            holder.ivItemNavigationDrawerDropDown.visibility = View.GONE
        }

        // This replaces the arrow image chosen above. Visibility is still decided by isSubCategory
        // alone.
        if (item.isSubCatVisible!!) {
            // Worked case: isSubCategory false with isSubCatVisible true puts the up arrow on a
            // view that is GONE, so nothing shows.
            holder.ivItemNavigationDrawerDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_up_white))
            holder.ivItemNavigationDrawerDropDown.imageTintList = ContextCompat.getColorStateList(context, R.color.colorGray)
        } else {
            holder.ivItemNavigationDrawerDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_gray))
            holder.ivItemNavigationDrawerDropDown.imageTintList = ContextCompat.getColorStateList(context, R.color.colorGray)
        }

        // The position comes from this bind, so if the sub list changes without its rows being
        // rebound, clicks report stale positions.
        holder.llItemNavigationDrawer.setOnClickListener {
            itemClickCallback.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return navigationDrawerItemsSubArrayList.size
    }

    /**
     * Unlike the outer holder, this one keeps no reference to the nested RecyclerView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItemNavigationDrawer: LinearLayout = itemView.findViewById(R.id.llItemNavigationDrawer)
        val ivItemNavigationDrawerIcon: ImageView = itemView.findViewById(R.id.ivItemNavigationDrawerIcon)
        val tvItemNavigationDrawerTitle: TextView = itemView.findViewById(R.id.tvItemNavigationDrawerTitle)
        val ivItemNavigationDrawerDropDown: ImageView = itemView.findViewById(R.id.ivItemNavigationDrawerDropDown)
    }
}
