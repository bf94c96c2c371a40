/*
 * Store details and its Terminal; every field is nullable and defaults to null.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class Store(
    val id: String? =null,
    val name: String? =null,
    val logo: String? =null,
    val address: String? =null,
    val to_email: String? =null,
    val terminal: Terminal? =null
): Serializable
