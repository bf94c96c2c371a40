/*
 * Holds a store terminal's remaining cash, change fund and manager cash as strings, plus record
 * ids and timestamps, with every field defaulting to null.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class OneMinuteCashIn(
    val id: String? = null,
    val store_id: String? = null,
    val terminal_id: String? = null,
    val cash_left: String? = null,
    val change_fund_left: String? = null,
    val manager_cash_left: String? = null,
    val updated_by: String? = null,
    val created_by: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
): Serializable {
    /**
     * Each accessor never returns null: a null, empty or whitespace-only amount comes back as
     * "0.00", and any other value comes back unchanged.
     */
    fun cash_left(): String{
        return if(cash_left.isNullOrBlank()) "0.00" else cash_left
    }
    fun change_fund_left(): String{
        return if(change_fund_left.isNullOrBlank()) "0.00" else change_fund_left
    }
    fun manager_cash_left(): String{
        return if(manager_cash_left.isNullOrBlank()) "0.00" else manager_cash_left
    }
}
