/*
 * Store reference with an id and name, both nullable strings.
 */
package com.ralvaro.limerr.model.orderlist

import java.io.Serializable

data class OrderStore(
    val id: String? = null,
    val name: String? = null,
) : Serializable
