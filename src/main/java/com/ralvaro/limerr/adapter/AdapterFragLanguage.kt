/*
 * Shows each language as a radio button row from item_frag_language. Binding copies the name and
 * the isSelected flag into the button. A click on the button passes the row position to
 * ItemClickCallback, and the list only changes on screen when the caller updates the flags and
 * rebinds.
 */
package com.ralvaro.limerr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.ralvaro.limerr.R
import com.ralvaro.limerr.interfaces.ItemClickCallback
import com.ralvaro.limerr.model.local.Language

/**
 * One radio button per language, checked when it is the selected one. A tap reports the row; the
 * caller moves the selection and refreshes the list.
 */
class AdapterFragLanguage(
    val mContext: Context,
    val languageArrayList: ArrayList<Language>,
    val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterFragLanguage.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rbItemFragLanguage: RadioButton = itemView.findViewById(R.id.rbItemFragLanguage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_frag_language, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languageArrayList[position]

        holder.rbItemFragLanguage.text = language.language_name
        // Set on every bind, because a recycled holder keeps the checked state of the row it
        // showed before.
        holder.rbItemFragLanguage.isChecked = language.isSelected
        // This adapter unchecks no other row itself. Until the caller moves isSelected and
        // refreshes, the tapped button and the old selection can both look checked.
        holder.rbItemFragLanguage.setOnClickListener {
            itemClickCallback.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return languageArrayList.size
    }
}
