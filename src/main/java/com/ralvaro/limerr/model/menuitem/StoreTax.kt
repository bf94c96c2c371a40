/*
 * Holds a tax entry whose value and type arrive as raw nullable strings.
 */
package com.ralvaro.limerr.model.menuitem

import java.io.Serializable

data class StoreTax(
    val id: String ?= null,
    val display_name: String?= null,
    val tax_value: String?= null,
    val tax_type: String?= null,
    val pivot: Pivot?= null
) : Serializable
