/*
 * Pairs a nullable type string with a nullable total string.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

data class OrderBy(
    val type: String? = null,
    val total: String? = null
) : Serializable
