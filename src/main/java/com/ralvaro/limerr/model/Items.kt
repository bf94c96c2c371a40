/*
 * Holds one entry's id, price, name and quantity, each as a nullable string that defaults to null.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

data class Items(
    val pricelookup_id: String? = null,
    val pricelookup_item_price: String? = null,
    val pricelookup_name: String? = null,
    val pricelookup_qty: String? = null,
):Serializable
