/*
 * Shows a list of riders as rows with a photo, a name and a phone number, and reports the row
 * whose button is tapped to an ItemClickCallback as a position. The adapter reads
 * riderListArrayList directly for both the row count and the bound data. Each ViewHolder looks up
 * its views once, and binding only fills them in.
 */
package com.ralvaro.limerr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.RiderList
import com.ralvaro.limerr.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * The constructor keeps a reference to the caller's list rather than a copy, so the caller must
 * call the notify methods after it changes the list.
 */
class AdapterDialogOrderDetailAssignDriver(
        val mContext: Context,
        val riderListArrayList: ArrayList<RiderList>,
        val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterDialogOrderDetailAssignDriver.ViewHolder>() {

    /**
     * The six views are found once, when the holder is created. A recycled row then reuses them
     * without searching the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llItemDialogOrderDetailAssignDriver: LinearLayout = itemView.findViewById(R.id.llItemDialogOrderDetailAssignDriver)
        var civItemDialogOrderDetailAssignDriverImage: CircleImageView = itemView.findViewById(R.id.civItemDialogOrderDetailAssignDriverImage)
        var tvItemDialogOrderDetailAssignDriverName: TextView = itemView.findViewById(R.id.tvItemDialogOrderDetailAssignDriverName)
        var tvItemDialogOrderDetailAssignDriverPhone: TextView = itemView.findViewById(R.id.tvItemDialogOrderDetailAssignDriverPhone)
        var btnItemDialogOrderDetailAssignDriver: Button = itemView.findViewById(R.id.btnItemDialogOrderDetailAssignDriver)
        var viewItemDialogOrderDetailAssignDriver: View = itemView.findViewById(R.id.viewItemDialogOrderDetailAssignDriver)
    }

    /**
     * Defers to RecyclerView's default, which returns NO_ID because stable ids are never enabled
     * here.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Every row uses the single default view type 0, so one layout serves all riders.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent lets the layout params from the XML apply, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_order_detail_assign_driver, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val riderList = riderListArrayList[position]

        // The img_dummy_user drawable is passed along with the rider's photo URL.
        Utils.loadPicture(mContext, riderList.profile_photo_url, R.drawable.img_dummy_user, holder.civItemDialogOrderDetailAssignDriverImage)

        holder.tvItemDialogOrderDetailAssignDriverName.text = riderList.name

        holder.tvItemDialogOrderDetailAssignDriverPhone.text = riderList.phone

        // The separator is hidden below the last item only
        holder.viewItemDialogOrderDetailAssignDriver.visibility = if (position == riderListArrayList.size - 1) View.GONE else View.VISIBLE

        // The lambda captures the position from this bind, and the callback receives it as an
        // index into riderListArrayList.
        holder.btnItemDialogOrderDetailAssignDriver.setOnClickListener {
            itemClickCallback.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return riderListArrayList.size
    }
}
