/*
 * Describes one add-on option whose price and unit fields stay unparsed strings.
 */
package com.ralvaro.limerr.model.menuitem

import java.io.Serializable

/**
 * isSelected is mutable and part of the constructor, so it changes equality.
 */
data class StoreAddons(
    val id: String ?= null,
    val pricelookup_variation_id: String ?= null,
    val standard_addons_id: String ?= null,
    val ingredient_id: String ?= null,
    val name : String ?= null,
    val price: String?= null,
    val uom: String?= null,
    val uom_value: String?= null,
    val tax_include_price: String?= null,
    val pivot: Pivot?= null,
    var isSelected: Boolean = false
) : Serializable
