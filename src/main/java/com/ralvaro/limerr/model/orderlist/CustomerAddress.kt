/*
 * An address record. Every field, including pincode, lat and lng, is a nullable string, so callers
 * must parse coordinates themselves.
 */
package com.ralvaro.limerr.model.orderlist

import java.io.Serializable

data class CustomerAddress(
    val id: String? = null,
    val phone: String? = null,
    val house_no: String? = null,
    val society_name: String? = null,
    val city: String? = null,
    val state: String? = null,
    val pincode: String? = null,
    val lat: String? = null,
    val lng: String? = null,
) : Serializable
