/*
 * Serializable name and price pair; price() yields "0.00" for a null or blank price.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class CashTenderProfileCreditOrder(
    val name: String? = null,
    val price: String? = null,


    ) : Serializable {
    fun price(): String {
        return price?.takeIf { it.isNotBlank() } ?: "0.00"

    }
}
