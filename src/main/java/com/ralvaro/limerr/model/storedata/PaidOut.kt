/*
 * A store's paid-out amount, comment and user; amount() yields "0.00" when the amount is null or
 * blank.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class PaidOut(
    val store_id: String? = null,
    val comment: String? = null,
    val amount: String? = null,
    val getuser: GetUser? = null
): Serializable{
    fun amount(): String{
        return if(amount.isNullOrBlank()) "0.00" else amount
    }
}
