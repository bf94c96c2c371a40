package com.ralvaro.limerr.model.storedata

import java.io.Serializable

/**
 * Every field is nullable with a null default, so a partial payload still builds an instance.
 * Serializable lets it travel in a Bundle; nested types must be Serializable too, or writing it
 * throws NotSerializableException.
 */
data class Terminal(
    val id: String? = null,
    val business_id: String? = null,
    val state_id: String? = null,
    val store_id: String? = null,
    val terminal_token: Any? = null,
    val name: String? = null,
    val username: String? = null,
    val password: String? = null,
    val status: String? = null,
    val created_by: String? = null,
    val updated_by: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val total_paidout_plus: Any? = null,
    val total_paidout_minus: Any? = null,
    val total_proceeds: String? = null,
    val total_dscount: String? = null,
    val total_adjustment: String? = null,
    val credit_order_amount: String? = null,
    val total_cash_order_amount: String? = null,
    val total_cashout_drop_plus: Any? = null,
    val total_cashout_drop_minus: Any? = null,
    val sales_excluding_tax: String? = null,
    val tax_colleted: String? = null,
    val total_orders: String? = null,
    val first_start_of_day: FirstStartOfDay? = null,
    val start_of_day: StartOfDay? = null,
    val one_minute_cash_in: OneMinuteCashIn? = null,
    val end_of_day: EndOfDay? = null,
    val paid_out: ArrayList<PaidOut>? = null,
    val cash_out: ArrayList<CashOut>? = null,
    val booking_advance_cash: String? = null,
    val booking_advance_credit: String? = null,
    val total_booking_advance: String? = null,
    val total_paidout: String? = null,
    val total_cashout_drop: String? = null,
    val adjustment_proceeds: String? = null,
    val opening_cash: String? = null,
    val total_cash: String? = null,
    val tender_profiles: ArrayList<TenderProfiles>? = null,
    val cash_tender_profile_credit_order: ArrayList<CashTenderProfileCreditOrder>? = null,
    val required_cash: String? = null,
    val actual_cash: String? = null,
    val short_cash: String? = null,
    val taxes: ArrayList<Taxes>? = null,
    val total_tax_collectedwith_excuding: String? = null,
    val total_tax_collectedwith_including: String? = null,
    val total_tax_collected: String? = null,
    val override_order_count: String? = null,
    val system_amount: String? = null,
    val override_amount: String? = null,
    val override_order_total_item: String? = null,
    val tender_profiles_adjustment_service_charge: ArrayList<TenderProfilesAdjustmentServiceCharge>? = null,
    val total_net_through: String? = null,
    val total_net_through_adjustment_proceed: String? = null,
    val total_net_flow_available: String? = null,
    ) : Serializable {
    // A property and a function may share a name because a call uses parentheses. Null, "" or
    // whitespace-only such as "  " gives "0.00", so the result is never null. Any other text is
    // returned unparsed and unformatted, so "12.5" stays "12.5".
    fun total_proceeds() = if (total_proceeds.isNullOrBlank()) "0.00" else total_proceeds
    fun total_dscount() = if (total_dscount.isNullOrBlank()) "0.00" else total_dscount
    fun total_adjustment() = if (total_adjustment.isNullOrBlank()) "0.00" else total_adjustment
    fun adjustment_proceeds() = if (adjustment_proceeds.isNullOrBlank()) "0.00" else adjustment_proceeds
    fun opening_cash() = if (opening_cash.isNullOrBlank()) "0.00" else opening_cash
    fun total_cash() = if (total_cash.isNullOrBlank()) "0.00" else total_cash
    fun total_paidout() = if (total_paidout.isNullOrBlank()) "0.00" else total_paidout
    fun total_cash_order_amount() = if (total_cash_order_amount.isNullOrBlank()) "0.00" else total_cash_order_amount
    fun total_cashout_drop() = if (total_cashout_drop.isNullOrBlank()) "0.00" else total_cashout_drop
    fun required_cash() = if (required_cash.isNullOrBlank()) "0.00" else required_cash
    fun actual_cash() = if (actual_cash.isNullOrBlank()) "0.00" else actual_cash
    fun short_cash() = if (short_cash.isNullOrBlank()) "0.00" else short_cash
    // Same fallback as above, wrapped only for line length.
    fun total_net_through_adjustment_proceed() =
        if (total_net_through_adjustment_proceed.isNullOrBlank()) "0.00" else total_net_through_adjustment_proceed
    fun total_net_through() = if (total_net_through.isNullOrBlank()) "0.00" else total_net_through
    fun total_net_flow_available() = if (total_net_flow_available.isNullOrBlank()) "0.00" else total_net_flow_available
    fun total_tax_collectedwith_including() = if (total_tax_collectedwith_including.isNullOrBlank()) "0.00" else total_tax_collectedwith_including
    fun total_tax_collected() = if (total_tax_collected.isNullOrBlank()) "0.00" else total_tax_collected
    // These counts use the same "0.00" fallback as the amounts, so a missing count reads "0.00",
    // not "0".
    fun override_order_count() = if (override_order_count.isNullOrBlank()) "0.00" else override_order_count
    fun override_order_total_item() = if (override_order_total_item.isNullOrBlank()) "0.00" else override_order_total_item
    fun system_amount() = if (system_amount.isNullOrBlank()) "0.00" else system_amount
    fun override_amount() = if (override_amount.isNullOrBlank()) "0.00" else override_amount
}
