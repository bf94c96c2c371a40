/*
 * Binds a list of CategoryList entries to RecyclerView rows, each showing a background image, a
 * name and two on/off switch icons for mobile app and POS status. onCreateViewHolder inflates
 * item_frag_categories, and the nested ViewHolder looks up its child views once, so
 * onBindViewHolder only sets content on them. Taps are not handled here: each row forwards its
 * adapter position to the ProductClickCallback, with separate calls for the row body, the
 * mobile-app switch and the POS switch. The list is read by reference, so a caller that changes it
 * must notify the adapter itself.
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

import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ProductClickCallback
import com.ralvaro.limerr.model.CategoryList
import com.ralvaro.limerr.utils.Utils

/**
 * Adapters of Frag_Categories
 */

class AdapterFragCategories(
    val mContext: Context,
    val categoriesListArrayList: ArrayList<CategoryList>,
    val productClickCallback: ProductClickCallback
) : RecyclerView.Adapter<AdapterFragCategories.ViewHolder>() {

    /**
     * Every row uses this one layout, since getItemViewType keeps the default single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_frag_categories, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val category = categoriesListArrayList[position]

        // Holders are recycled, so FIT_XY is set again on every bind; otherwise a row that earlier
        // took the FIT_CENTER placeholder branch would keep that scale for a loaded image.
        holder.ivItemFragCategoriesImage.scaleType = ImageView.ScaleType.FIT_XY

        // Null, empty and whitespace-only URLs skip the loader and show the splash logo directly;
        // a non-blank URL still passes that logo to Utils.loadPicture as its placeholder.
        if (!category.background_image.isNullOrBlank()) {
            Utils.loadPicture(
                mContext,
                category.background_image,
                R.drawable.img_splash_logo,
                holder.ivItemFragCategoriesImage
            )
        } else {
            holder.ivItemFragCategoriesImage.setImageResource(R.drawable.img_splash_logo)
            holder.ivItemFragCategoriesImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        //name
        holder.tvItemFragCategoriesName.text = category.name

        // mobile_Status To App
        if (category.mobile_Status == "1") {
            // Only the exact string "1" counts as on; "0", null or any other value shows the off
            // switch, and the POS status below follows the same rule.
            holder.tvItemFragCategoriesMobileApp.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_on,
                0,
                0
            )

        } else {
            holder.tvItemFragCategoriesMobileApp.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_off,
                0,
                0
            )
        }

        // Status To POS
        if (category.status == "1") {
            holder.tvItemFragCategoriesPOS.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_on,
                0,
                0
            )
        } else {
            holder.tvItemFragCategoriesPOS.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_off,
                0,
                0
            )
        }


        // The position is captured when the row is bound, and both the row layout and the image
        // report the same item tap.
        holder.llItemFragCategories.setOnClickListener {
            productClickCallback.onItemClick(position)
        }

        holder.ivItemFragCategoriesImage.setOnClickListener {
            productClickCallback.onItemClick(position)
        }

        holder.tvItemFragCategoriesMobileApp.setOnClickListener {
            productClickCallback.onMobileAppClick(position)
        }

        holder.tvItemFragCategoriesPOS.setOnClickListener {
            productClickCallback.onPOSClick(position)
        }
    }

    override fun getItemCount(): Int {
        return categoriesListArrayList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Looks up the five child views once when the holder is created; the ids must exist in
     * item_frag_categories, so a missing id fails when the holder is built rather than during
     * binding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var llItemFragCategories: LinearLayout
        lateinit var ivItemFragCategoriesImage: ImageView
        lateinit var tvItemFragCategoriesName: TextView
        lateinit var tvItemFragCategoriesMobileApp: TextView
        lateinit var tvItemFragCategoriesPOS: TextView

        init {
            llItemFragCategories = itemView.findViewById(R.id.llItemFragCategories)
            ivItemFragCategoriesImage = itemView.findViewById(R.id.ivItemFragCategoriesImage)
            tvItemFragCategoriesName = itemView.findViewById(R.id.tvItemFragCategoriesName)
            tvItemFragCategoriesMobileApp =
                itemView.findViewById(R.id.tvItemFragCategoriesMobileApp)
            tvItemFragCategoriesPOS = itemView.findViewById(R.id.tvItemFragCategoriesPOS)
        }

    }
}
