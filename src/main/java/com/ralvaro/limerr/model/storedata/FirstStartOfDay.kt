/*
 * Serializable start-of-day record of opening cash, change fund and manager cash with store and
 * terminal ids; all fields are nullable strings with no "0.00" fallback.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class FirstStartOfDay(
    val id: String? = null,
    val store_id: String? = null,
    val terminal_id: String? = null,
    val opening_cash: String? = null,
    val change_fund: String? = null,
    val manager_cash: String? = null,
    val updated_by: String? = null,
    val created_by: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,

    ) : Serializable {
}
