/*
 * A customer record whose fields are all nullable strings defaulting to null.
 */
package com.ralvaro.limerr.model.orderlist

import java.io.Serializable

data class Customer(
    val id: String? = null,
    val name: String? = null,
    val phone: String? = null,
) : Serializable
