/*
 * One order line. Quantity and item price stay strings; AdapterOrderDetail parses the price
 * itself.
 */
package com.ralvaro.limerr.model.orderlist

import java.io.Serializable

data class OrderDetail(
    val id: String? = null,
    val pricelookup_id: String? = null,
    val pricelookup_name: String? = null,
    val pricelookup_qty: String? = null,
    val pricelookup_item_price: String? = null,
) : Serializable
