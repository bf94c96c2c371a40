/*
 * Groups an item total string with a nullable list of Items.
 */
package com.ralvaro.limerr.model

import java.io.Serializable
import java.util.ArrayList

data class Products(
    val item_total: String? = null,
    val items: ArrayList<Items>? = null
) : Serializable
