/*
 * Carries optional related-record ids along with price values.
 */
package com.ralvaro.limerr.model.menuitem

import java.io.Serializable

/**
 * Unlike the other fields, price defaults to an empty string rather than null.
 */
data class Pivot(

    val pricelookup_id: String? = null,
    val department_id: String? = null,
    val tax_id: String? = null,
    val tender_profile_id: String? = null,
    val price: String? = "",
    val tax_include_price: String? = null,
    val variation_id: String? = null,
    val standardaddons_id: String? = null,
    val pricelookup_variation_id: String? = null



):Serializable
