/*
 * Describes a priced variation, keeping both price and tax-inclusive price as unparsed nullable
 * strings.
 */
package com.ralvaro.limerr.model.menuitem

import java.io.Serializable

data class StoreVariations(
    val id: String ?= null,
    val variation_id: String ?= null,
    val name : String ?= null,
    val price: String?= null,
    val tax_include_price: String?= null,
    val pivot: Pivot?= null
) : Serializable
