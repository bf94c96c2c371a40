/*
 * Holds one menu item's data; every field is nullable and defaults to null, so any subset can be
 * built, with prices and flags kept as strings and related records as nested lists.
 */
package com.ralvaro.limerr.model.menuitem

import java.io.Serializable
import java.util.ArrayList

/**
 * Only status and mobile_status are var, so they can change after construction.
 */
data class MenuItem(

    val id: String? = null,
    val store_id: String? = null,
    val background_image: String? = null,
    val background_color: String? = null,
    val tax_include: String? = null,
    val name: String? = null,
    val standard_price: String? = null,
    val add_variation: String? = null,
    val add_addon: String? = null,
    val add_ingredient : String? = null,
    val addon_variation_combine : String? = null,
    val addon_ingredient_combine : String? = null,
    val description: String? = null,
    var status : String? = null,
    var mobile_status : String? = null,
    val extra_operation: Any? = null,
    val tax_include_price: String? = null,
    val store_categories: ArrayList<StoreCategory>? = null,
    val store_tax:ArrayList<StoreTax>?= null,
    val tender_profiles:ArrayList<TenderProfile>?= null,
    val store_variations:ArrayList<StoreVariations>?= null,
    val store_addons:ArrayList<StoreAddons>?= null

):Serializable
