/*
 * Serializable record of nullable string figures plus a nested profile; three totals are typed
 * Any? and accept any value.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class TenderProfiles(
    val tender_profile_id: String? = null,
    val service_charge: String? = null,
    val service_charge_type: String? = null,
    val orders_count: String? = null,
    val total_proceeds: Any? = null,
    val total_discount: Any? = null,
    val total_adjustment: Any? = null,
    val tender_profile_order_count: String? = null,
    val adjustment_proceed: String? = null,
    val tender_service_charge: String? = null,
    val net_through: String? = null,
    val tender_profile: TenderProfile? = null
) : Serializable {
    /**
     * A null or blank adjustment_proceed reads as "0.00", and any other text passes through
     * unchanged.
     */
    fun adjustment_proceed(): String = if (adjustment_proceed.isNullOrBlank()) "0.00" else adjustment_proceed
}
