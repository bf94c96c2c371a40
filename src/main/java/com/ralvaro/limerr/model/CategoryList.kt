/*
 * Serializable category with mutable nullable String fields, all null by default, and an
 * isSelected flag that starts false.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

data class CategoryList(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var short_description: String? = null,
    var background_image: String? = null,
    var status: String? = null,
    var mobile_Status: String? = null,
    var isSelected:Boolean=false
):
    Serializable
