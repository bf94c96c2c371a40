/*
 * Order type with an id and display name, both nullable.
 */
package com.ralvaro.limerr.model.orderlist

import java.io.Serializable

data class OrderType(
    val id: String? = null,
    val order_type_name: String? = null,
) : Serializable
