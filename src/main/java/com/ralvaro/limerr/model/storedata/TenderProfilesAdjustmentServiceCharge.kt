/*
 * Holds one service-charge and adjustment record for a tender profile, with every field a nullable
 * string that defaults to null. The accessor functions return the money fields with null or blank
 * replaced by "0.00".
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

/**
 * Java serialization of this record also writes the nested TenderProfile, so that class must be
 * Serializable too.
 */
data class TenderProfilesAdjustmentServiceCharge(
    val id: String? = null,
    val tender_profile_id: String? = null,
    val name: String? = null,
    val service_charge: String? = null,
    val service_charge_type: String? = null,
    val sequence: String? = null,
    val type: String? = null,
    val total_proceeds: String? = null,
    val total_discount: String? = null,
    val total_adjustment: String? = null,
    val tender_profile_order_count: String? = null,
    val adjustment_proceed: String? = null,
    val tender_service_charge: String? = null,
    val net_through: String? = null,
    val tender_profile: TenderProfile? = null
): Serializable {
    /**
     * For example, null, "" or "  " give "0.00", while "12.50" comes back unchanged; the text is
     * never parsed as a number.
     */
    fun total_proceeds(): String{
        return total_proceeds?.takeIf { it.isNotBlank() } ?: "0.00"
    }

    fun total_discount(): String{
        return total_discount?.takeIf { it.isNotBlank() } ?: "0.00"
    }

    fun total_adjustment(): String{
        return total_adjustment?.takeIf { it.isNotBlank() } ?: "0.00"
    }

    fun adjustment_proceed(): String{
        return adjustment_proceed?.takeIf { it.isNotBlank() } ?: "0.00"
    }

    fun tender_service_charge(): String{
        return tender_service_charge?.takeIf { it.isNotBlank() } ?: "0.00"
    }

    fun net_through(): String{
        return net_through?.takeIf { it.isNotBlank() } ?: "0.00"
    }
}
