/*
 * Holds date, day and total as nullable strings, all defaulting to null.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

data class OrderByDate(
    val date: String? = null,
    val day: String? = null,
    val total: String? = null
) : Serializable
