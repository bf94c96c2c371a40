/*
 * Holds a sales summary as an immutable, Serializable value: every total, count and average is
 * kept as a nullable String, and two optional lists carry breakdowns by status and by date.
 */
package com.ralvaro.limerr.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter defaults to null, so an instance can be built from any subset of fields, and
 * numeric values stay text until parsed. Serializing an instance also serializes the lists, which
 * works only if OrderBy and OrderByDate are Serializable too.
 */
data class Sales(
        val total_proceeds : String? = null,
        val total_discount : String? = null,
        val total_adjustment : String? = null,
        val adjustment_proceed : String? = null,
        val total_number_of_orders : String? = null,
        val total_customers : String? = null,
        val total_tax_colleted : String? = null,
        val total_paidout_plus : String? = null,
        val total_paidout_minus : String? = null,
        val total_paidout : String? = null,
        val total_cashout_plus : String? = null,
        val total_cashout_minus : String? = null,
        val total_cashout : String? = null,
        val avg_order_amount : String? = null,
        val order_by_status_total : String? = null,
        val order_by_status : ArrayList<OrderBy>? = null,
        val order_by_date : ArrayList<OrderByDate>? = null
):Serializable
