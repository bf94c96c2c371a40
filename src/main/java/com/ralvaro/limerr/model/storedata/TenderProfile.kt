/*
 * Serializable id and name pair, both nullable and defaulting to null.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class TenderProfile(
    val id: String? = null,
    val name: String? = null
) : Serializable
