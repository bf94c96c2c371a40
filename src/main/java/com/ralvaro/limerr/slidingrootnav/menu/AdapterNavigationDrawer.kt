/*
 * Binds the outer navigation entries into rows, each of which holds a nested RecyclerView for its
 * sub items. Each bind sets the title, icon and arrow, shows or hides the nested list according to
 * isSubCatVisible, and sends row clicks to onOuterItemClick with the bound position.
 * setRecyclerView then builds a fresh AdapterNavigationDrawerSub for that row. Its item clicks
 * come back as onInnerItemClick(outerPosition, innerPosition). The adapter keeps the list it was
 * given, so any change to that list appears only after the adapter is notified.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.R
import com.ralvaro.limerr.activity.MainActivity
import com.ralvaro.limerr.interfaces.ItemClickCallback

class AdapterNavigationDrawer(
    var context: Context,
    var navigationDrawerItemsArrayList: ArrayList<NavigationDrawerItems>,
    var navigationDrawerClickCallback: MainActivity.NavigationDrawerClickCallback
) : RecyclerView.Adapter<AdapterNavigationDrawer.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the returned row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_layout_navigation_drawer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clicks report the position from this bind, so after the list changes, affected rows must
        // be rebound.
        // drawable, isSubCategory, isSubCatVisible and navigationDrawerItemsSub must all be
        // non-null, or binding throws NullPointerException.
        var item = navigationDrawerItemsArrayList.get(position)

        holder.tvItemNavigationDrawerTitle.setText(item.title)
        holder.ivItemNavigationDrawerIcon.setImageDrawable(
            ContextCompat.getDrawable(context, item.drawable!!)
        )

        if (item.isSubCategory!!) {
            holder.ivItemNavigationDrawerDropDown.visibility = View.VISIBLE
            holder.ivItemNavigationDrawerDropDown.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_drop_down_gray
                )
            )
            holder.ivItemNavigationDrawerDropDown.imageTintList =
                ContextCompat.getColorStateList(context, R.color.colorGray)
        } else {
            holder.ivItemNavigationDrawerDropDown.visibility = View.GONE
        }

        // This runs after the isSubCategory check and always replaces the arrow image. The arrow's
        // visibility follows isSubCategory, but its icon follows isSubCatVisible.
        if (item.isSubCatVisible!!) {
            holder.ivItemNavigationDrawerDropDown.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_drop_up_white
                )
            )
            holder.ivItemNavigationDrawerDropDown.imageTintList =
                ContextCompat.getColorStateList(context, R.color.colorGray)
            // Worked case: isSubCategory true with isSubCatVisible false shows the gray down arrow
            // and keeps the nested list GONE, while isSubCatVisible true shows the up arrow and
            // the list.
            holder.rvItemNavigationDrawer.visibility = View.VISIBLE
        } else {
            holder.ivItemNavigationDrawerDropDown.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_drop_down_gray
                )
            )
            holder.ivItemNavigationDrawerDropDown.imageTintList =
                ContextCompat.getColorStateList(context, R.color.colorGray)
            holder.rvItemNavigationDrawer.visibility = View.GONE
        }

        // The listener is set again on every bind, so a recycled holder never keeps the listener
        // of the row it showed before.
        holder.llItemNavigationDrawer.setOnClickListener {
            navigationDrawerClickCallback.onOuterItemClick(position)
        }

        // This runs on every bind, even when the nested list is hidden, so each bind builds a new
        // sub adapter, and navigationDrawerItemsSub must be non-null even for entries without sub
        // items.
        setRecyclerView(holder.rvItemNavigationDrawer, position)
    }

    override fun getItemCount(): Int {
        return navigationDrawerItemsArrayList.size
    }

    /**
     * Looks up the row's views once per holder, so later binds reuse them without calling
     * findViewById again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItemNavigationDrawer: LinearLayout = itemView.findViewById(R.id.llItemNavigationDrawer)
        val ivItemNavigationDrawerIcon: ImageView =
            itemView.findViewById(R.id.ivItemNavigationDrawerIcon)
        val tvItemNavigationDrawerTitle: TextView =
            itemView.findViewById(R.id.tvItemNavigationDrawerTitle)
        val ivItemNavigationDrawerDropDown: ImageView =
            itemView.findViewById(R.id.ivItemNavigationDrawerDropDown)
        val rvItemNavigationDrawer: RecyclerView = itemView.findViewById(R.id.rvItemNavigationDrawer)
    }

    // Fills the nested list with the sub items of the outer entry at outerPosition
    private fun setRecyclerView(recyclerView: RecyclerView, outerPosition: Int) {
        // A new vertical LinearLayoutManager replaces the one a recycled holder already had.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The sub adapter takes the nested RecyclerView's context, not this adapter's context
        // field.
        val adapterNavigationDrawerSub = AdapterNavigationDrawerSub(
            recyclerView.context, navigationDrawerItemsArrayList[outerPosition].navigationDrawerItemsSub!!,
            object : ItemClickCallback {
                // Combines the sub adapter's position with the captured outerPosition, so tapping
                // the second sub item of the third entry reports onInnerItemClick(2, 1).
                override fun onItemClick(position: Int) {
                    navigationDrawerClickCallback.onInnerItemClick(outerPosition, position)
                }
            }
        )
        recyclerView.adapter = adapterNavigationDrawerSub
    }
}
