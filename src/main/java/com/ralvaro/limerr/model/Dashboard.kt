/*
 * Holds a set of summary figures and four breakdown lists as one immutable value. Every field is a
 * nullable String or ArrayList that defaults to null, so any subset can be supplied and absent
 * figures stay null.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

/**
 * Implements Serializable, so serializing an instance also serializes the contents of its
 * ArrayLists; this succeeds only if the Items and OrderBy elements are serializable too.
 */
data class Dashboard(
    val total_proceeds: String? = null,
    val total_discount: String? = null,
    val total_adjustment: String? = null,
    val adjustment_proceed: String? = null,
    val total_number_of_orders: String? = null,
    val total_customers: String? = null,
    val total_tax_colleted: String? = null,
    val net_sales: String? = null,
    val total_paidout_plus: String? = null,
    val total_paidout_minus: String? = null,
    val total_paidout: String? = null,
    val total_cashout_plus: String? = null,
    val total_cashout_minus: String? = null,
    val total_cashout: String? = null,
    val item_total_amount: String? = null,
    val order_by_payment_type_total: String? = null,
    val source_of_order_total: String? = null,
    val order_type_total: String? = null,
    val mobile_app_store_status: String? = null,

    val items: ArrayList<Items>? = null,
    val source_of_orders: ArrayList<OrderBy>? = null,
    val order_by_type: ArrayList<OrderBy>? = null,
    val order_by_payment_type: ArrayList<OrderBy>? = null,
):Serializable
