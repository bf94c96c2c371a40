/*
 * Carries a category record; every field is optional and defaults to null.
 */
package com.ralvaro.limerr.model.menuitem

import java.io.Serializable

data class StoreCategory(
    val id: String ?= null,
    val name:String?= null,
    val code:String?= null,
    val short_description:String?= null,
    val pivot:Pivot?= null
) : Serializable
