/*
 * Holds a terminal's opening cash, change fund and manager cash as strings, with record ids and
 * timestamps; every field defaults to null.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class StartOfDay(
    val id: String? = null,
    val store_id: String? = null,
    val terminal_id: String? = null,
    val opening_cash: String? = null,
    val change_fund: String? = null,
    val manager_cash: String? = null,
    val updated_by: String? = null,
    val created_by: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
): Serializable{
    /**
     * These accessors never return null: a null or blank stored amount comes back as "0.00", and
     * any other value unchanged.
     */
    fun opening_cash(): String{
        return if(opening_cash.isNullOrBlank()) "0.00" else opening_cash
    }
    fun change_fund(): String{
        return if(change_fund.isNullOrBlank()) "0.00" else change_fund
    }
    fun manager_cash(): String{
        return if(manager_cash.isNullOrBlank()) "0.00" else manager_cash
    }
}
