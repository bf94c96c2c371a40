/*
 * Serializable tax record whose fields all default to null.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class Taxes(
    val id: String? = null,
    val display_name: String? = null,
    val tax_count: String? = null
) : Serializable {
    /**
     * A null or blank count reads as "0.00".
     */
    fun tax_count(): String = if (tax_count.isNullOrBlank()) "0.00" else tax_count
}
