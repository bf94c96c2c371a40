/*
 * Holds one order record, including its totals, tax, discount, coupon, delivery, payment and audit
 * fields, along with nested customer, store, line-item and order-type data, all as nullable
 * values.
 */
package com.ralvaro.limerr.model.orderlist

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property defaults to null, so an instance can be built from any subset of fields, and data
 * class equality and copy cover all of them. Amounts, rates, counts and timestamps are stored as
 * strings, so callers must parse them and handle null or non-numeric text. Java serialization
 * succeeds only if the nested objects are serializable too, including whatever order_tax and
 * order_rider hold.
 */
data class OrderList(
    val id: String?=null,
    val store_order_id: String?=null,
    val terminal_order_id: String?=null,
    val business_id: String?=null,
    val state_id: String?=null,
    val store_id: String?=null,
    val terminal_id: String?=null,
    val reference_no: String?=null,
    val rider_id: String?=null,
    val customer_id: String?=null,
    val customer_address: CustomerAddress?=null,
    val adujusted_order_id: String?=null,
    val cash_change: String?=null,
    val cash_taken: String?=null,
    val round_off: String?=null,
    val total_item: String?=null,
    val total_item_qty: String?=null,
    val total_discount: String?=null,
    val total_tax: String?=null,
    val total_price: String?=null,
    val grand_total: String?=null,
    val tax_id: String?=null,
    val tax_rate: String?=null,
    val tax_type: String?=null,
    val discount_id: String?=null,
    val discount_rate: String?=null,
    val discount_type: String?=null,
    val coupon_id: String?=null,
    val coupon_discount: String?=null,
    val coupon_type: String?=null,
    val shipping_cost: String?=null,
    val order_status: String?=null,
    val cancellation_reason: String?=null,
    val payment_status: String?=null,
    val paid_amount: String?=null,
    val sale_note: String?=null,
    val staff_note: String?=null,
    val tender_profile_id: String?=null,
    val tender_profile_name: String?=null,
    val price_override_status: String?=null,
    val delivery_type: String?=null,
    val delivery_charge: String?=null,
    val delivery_km: String?=null,
    val device_token: String?=null,
    val device_type: String?=null,
    val created_by: String?=null,
    val updated_by: String?=null,
    val created_at: String?=null,
    val updated_at: String?=null,
    val tender_profile_image: String?=null,
    val order_detail: ArrayList<OrderDetail>?=null,
    val order_type: ArrayList<OrderType>?=null,
    val order_tax: Any?=null,
    val customer: Customer?=null,
    val order_rider: Any?=null,
    val order_store: OrderStore?=null,
):Serializable
