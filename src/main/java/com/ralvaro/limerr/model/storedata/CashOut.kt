/*
 * Serializable cash-out record; amount() returns "0.00" when amount is null or blank.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class CashOut(
    val comment: String? = null,
    val amount: String? = null,


) : Serializable {
    fun amount(): String {
        return amount?.takeIf { it.isNotBlank() } ?: "0.00"

    }
}
