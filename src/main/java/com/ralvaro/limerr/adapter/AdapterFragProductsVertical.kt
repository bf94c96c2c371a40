/*
 * Lists menu items in a vertical RecyclerView, one row per entry of the supplied list.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks its child views up once.
 * onBindViewHolder then fills those views from the item at the given position each time a row is
 * shown or reused. Each row shows an image, a name, a chosen price and two on/off switch icons,
 * and its click targets report the row position to the ProductClickCallback. The list is read only
 * by index and size, so a change to it shows only once the owner notifies the adapter.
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
import com.ralvaro.limerr.interfaces.ProductClickCallback
import com.ralvaro.limerr.model.menuitem.MenuItem
import com.ralvaro.limerr.utils.Utils

import java.util.ArrayList

class AdapterFragProductsVertical(
    val mContext: Context,
    val menuItemArrayList: ArrayList<MenuItem>,
    val productClickCallback: ProductClickCallback
) :
    RecyclerView.Adapter<AdapterFragProductsVertical.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_frag_products_vertical,
                parent,
                false
            )
        )
    }

    /**
     * Each view property is set in both branches of every check, because recycled holders keep
     * whatever the previous item left on them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menuItemArrayList[position]
        // FIT_XY is reset first so that a row which earlier showed the placeholder with FIT_CENTER
        // stretches a loaded picture again.
        holder.ivItemFragProductsVerticalImage.scaleType = ImageView.ScaleType.FIT_XY
        // A null, empty or whitespace-only image path shows the logo drawable centred instead of
        // starting a load.
        if (item.background_image.isNullOrBlank()) {
            holder.ivItemFragProductsVerticalImage.setImageResource(R.drawable.img_splash_logo)
            holder.ivItemFragProductsVerticalImage.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            // The same logo drawable is passed as the placeholder for the remote picture.
            Utils.loadPicture(
                mContext,
                item.background_image,
                R.drawable.img_splash_logo,
                holder.ivItemFragProductsVerticalImage
            )
        }
        holder.tvItemFragProductsVerticalName.text = item.name
        // The price of tender profile "10" wins over the standard price when it is set
        var priceStr: String = ""
        // When several profiles have id "10", the last one in the list sets the price, and a
        // matching profile needs a non-null pivot price or !! throws.
        item.tender_profiles?.forEach {
            if (it.id.equals("10")) {
                priceStr = it.pivot?.price!!
            }
        }
        // Only these exact spellings count as no price, so "0" and "0.00" fall back to the
        // standard price while "0.000" is kept and shown as zero.
        if (priceStr.equals("") || priceStr.equals("0") || priceStr.equals("0.0") || priceStr.equals(
                "0.00"
            )
        ) {
            // standard_price must be non-null whenever this fallback is taken.
            priceStr = item.standard_price!!
        }
        // The chosen string must parse as a number; for example "12.5" becomes 12.5 before
        // AllData.convertToDecimal formats it.
        holder.tvItemFragProductsVerticalMainPrice.text =
            AllData.convertToDecimal(priceStr.toDouble())
        // Only the value "1" draws the switch-on icon above the text, and any other value draws
        // the off icon.
        if (item.mobile_status.equals("1")) {
            holder.tvItemFragProductsVerticalMobileApp.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_on,
                0,
                0
            )
        } else {
            holder.tvItemFragProductsVerticalMobileApp.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_off,
                0,
                0
            )
        }
        if (item.status.equals("1")) {
            holder.tvItemFragProductsVerticalPOS.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_on,
                0,
                0
            )
        } else {
            holder.tvItemFragProductsVerticalPOS.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.bg_img_switch_off,
                0,
                0
            )
        }
        // The row and the image both report a plain item click, while the two switch labels report
        // their own callbacks.
        holder.llItemFragProductsVertical.setOnClickListener {
            productClickCallback.onItemClick(position)
        }
        holder.ivItemFragProductsVerticalImage.setOnClickListener {
            productClickCallback.onItemClick(position)
        }
        holder.tvItemFragProductsVerticalMobileApp.setOnClickListener {
            productClickCallback.onMobileAppClick(position)
        }
        holder.tvItemFragProductsVerticalPOS.setOnClickListener {
            productClickCallback.onPOSClick(position)
        }
    }

    /**
     * Both overrides defer to the base class, so item ids and view types keep its defaults.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return menuItemArrayList.size
    }

    /**
     * Views are looked up once per holder so that binding only assigns values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llItemFragProductsVertical: LinearLayout = itemView.findViewById(R.id.llItemFragProductsVertical)
        var ivItemFragProductsVerticalImage: ImageView =
            itemView.findViewById(R.id.ivItemFragProductsVerticalImage)
        var tvItemFragProductsVerticalName: TextView = itemView.findViewById(R.id.tvItemFragProductsVerticalName)
        var tvItemFragProductsVerticalMainPrice: TextView =
            itemView.findViewById(R.id.tvItemFragProductsVerticalMainPrice)
        var tvItemFragProductsVerticalCutPrice: TextView =
            itemView.findViewById(R.id.tvItemFragProductsVerticalCutPrice)
        var tvItemFragProductsVerticalSize: TextView = itemView.findViewById(R.id.tvItemFragProductsVerticalSize)
        var tvItemFragProductsVerticalMobileApp: TextView =
            itemView.findViewById(R.id.tvItemFragProductsVerticalMobileApp)
        var tvItemFragProductsVerticalPOS: TextView = itemView.findViewById(R.id.tvItemFragProductsVerticalPOS)
    }
}
