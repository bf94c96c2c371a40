/*
 * Serializable end-of-day record whose fields are all nullable strings defaulting to null.
 * Accessors for the three leftover amounts return "0.00" when the stored value is null or blank.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class EndOfDay(
    val id: String? = null,
    val store_id: String? = null,
    val terminal_id: String? = null,
    val cash_left: String? = null,
    val change_fund_left: String? = null,
    val manager_cash_left: String? = null,
    val close_program: String? = null,
    val updated_by: String? = null,
    val created_by: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,

    ) : Serializable {
    /**
     * Whitespace-only values such as " " count as blank, so they also become "0.00".
     */
    fun cash_left(): String {
        return cash_left?.takeIf { it.isNotBlank() } ?: "0.00"

    }
    fun change_fund_left(): String {
        return change_fund_left?.takeIf { it.isNotBlank() } ?: "0.00"

    }
    fun manager_cash_left(): String {
        return manager_cash_left?.takeIf { it.isNotBlank() } ?: "0.00"

    }
}
