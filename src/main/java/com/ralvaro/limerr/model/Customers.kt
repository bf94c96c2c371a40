/*
 * Serializable customer summary pairing nullable String total_ fields with nullable ArrayLists of
 * OrderBy and OrderByDate entries, each property defaulting to null.
 */
package com.ralvaro.limerr.model

import java.io.Serializable
import java.util.ArrayList

data class Customers(
    val total_customers: String? = null,
    val total_source_of_customer: String? = null,
    val total_customer_by_tender_profile: String? = null,
    val source_of_customer: ArrayList<OrderBy>? = null,
    val customer_by_tender_profile:  ArrayList<OrderBy>? = null,
    val customer_by_date: ArrayList<OrderByDate>? = null
): Serializable
