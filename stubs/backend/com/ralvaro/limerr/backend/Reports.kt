/*
 * Stand-in for the store's backend: the dashboard, sales, customers and products reports, each
 * computed from the orders of the requested period.
 */
package com.ralvaro.limerr.backend

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

private val DAY_LABEL = DateTimeFormatter.ofPattern("dd MMM", Locale.US)
private val DELIVERY_TYPES = mapOf("0" to "In store", "1" to "Pickup", "2" to "Delivery")
private val STATUS_NAMES = mapOf("3" to "Pending", "4" to "Accepted", "6" to "Processing", "5" to "In delivery", "1" to "Completed")

/** filter_date: "0" today, "1" yesterday, "2" the last 7 days (today and the six before). */
fun StoreState.period(form: Map<String, String>): List<LocalDate> = when (form["filter_date"]) {
    "0" -> listOf(today)
    "1" -> listOf(today.minusDays(1))
    "2" -> (6 downTo 0).map { today.minusDays(it.toLong()) }
    else -> throw ApiException("Unknown period: ${form["filter_date"]}")
}

private fun List<OrderSeed>.amountBy(key: (OrderSeed) -> String): List<Map<String, String>> =
    groupBy(key).map { (type, orders) -> mapOf("type" to type, "total" to money(orders.sumOf { it.amount })) }

private fun List<OrderSeed>.customerCountBy(key: (OrderSeed) -> String): List<Map<String, String>> =
    groupBy(key).map { (type, orders) -> mapOf("type" to type, "total" to orders.map { it.customer_id }.distinct().size.toString()) }

private fun StoreState.itemsSold(orders: List<OrderSeed>): List<Map<String, String>> =
    orders.flatMap { it.items }.groupBy { it.item }.map { (id, lines) ->
        mapOf(
            "pricelookup_id" to id,
            "pricelookup_name" to menuItem(id).name,
            "pricelookup_qty" to lines.sumOf { it.qty }.toString(),
            "pricelookup_item_price" to money(lines.sumOf { it.price.toDouble() * it.qty }),
        )
    }

private fun StoreState.cashTotals(dates: List<LocalDate>): Map<String, String> {
    val records = cash.filter { dateOf(it.days_ago) in dates }
    val paidOut = records.flatMap { it.paid_outs }.sumOf { it.amount.toDouble() }
    val cashOut = records.flatMap { it.cash_outs }.sumOf { it.amount.toDouble() }
    return mapOf(
        "total_paidout_plus" to money(0.0), "total_paidout_minus" to money(paidOut), "total_paidout" to money(paidOut),
        "total_cashout_plus" to money(0.0), "total_cashout_minus" to money(cashOut), "total_cashout" to money(cashOut),
    )
}

private fun StoreState.totals(orders: List<OrderSeed>, dates: List<LocalDate>): Map<String, String> {
    return mapOf(
        "total_proceeds" to money(orders.sumOf { it.proceeds }),
        "total_discount" to money(orders.sumOf { it.discountAmount }),
        "total_adjustment" to money(0.0),
        "adjustment_proceed" to money(orders.sumOf { it.amount }),
        "total_number_of_orders" to orders.size.toString(),
        "total_customers" to orders.map { it.customer_id }.distinct().size.toString(),
        "total_tax_colleted" to money(orders.sumOf { it.tax }),
    ) + cashTotals(dates)
}

fun StoreState.dashboard(form: Map<String, String>): Reply {
    val dates = period(form)
    val orders = ordersOn(dates)
    val sources = orders.amountBy { it.source }
    val payments = orders.amountBy { tender(it).name }
    val types = orders.amountBy { DELIVERY_TYPES.getValue(it.delivery_type) }
    val total = money(orders.sumOf { it.amount })
    return Reply.ok("Dashboard", totals(orders, dates) + mapOf(
        "net_sales" to money(orders.sumOf { it.itemsTotal - it.discountAmount }),
        "item_total_amount" to money(orders.sumOf { it.itemsTotal }),
        "source_of_order_total" to total,
        "order_by_payment_type_total" to total,
        "order_type_total" to total,
        "mobile_app_store_status" to info.mobile_app_store_status,
        "items" to itemsSold(orders),
        "source_of_orders" to sources,
        "order_by_payment_type" to payments,
        "order_by_type" to types,
    ))
}

fun StoreState.sales(form: Map<String, String>): Reply {
    val dates = period(form)
    val orders = ordersOn(dates)
    val taken = orders.sumOf { it.amount }
    return Reply.ok("Sales", totals(orders, dates) + mapOf(
        "avg_order_amount" to money(if (orders.isEmpty()) 0.0 else taken / orders.size),
        "order_by_status_total" to money(taken),
        "order_by_status" to orders.amountBy { STATUS_NAMES.getValue(it.status) },
        "order_by_date" to dates.map { date ->
            mapOf("date" to date.toString(), "day" to date.format(DAY_LABEL), "total" to money(ordersOn(listOf(date)).sumOf { it.amount }))
        },
    ))
}

fun StoreState.customers(form: Map<String, String>): Reply {
    val dates = period(form)
    val orders = ordersOn(dates)
    val count = orders.map { it.customer_id }.distinct().size.toString()
    return Reply.ok("Customers", mapOf(
        "total_customers" to count,
        "total_source_of_customer" to count,
        "total_customer_by_tender_profile" to count,
        "source_of_customer" to orders.customerCountBy { it.source },
        "customer_by_tender_profile" to orders.customerCountBy { tender(it).name },
        "customer_by_date" to dates.map { date ->
            mapOf("date" to date.toString(), "day" to date.format(DAY_LABEL), "total" to ordersOn(listOf(date)).map { it.customer_id }.distinct().size.toString())
        },
    ))
}

fun StoreState.products(form: Map<String, String>): Reply {
    val orders = ordersOn(period(form))
    return Reply.ok("Products", mapOf(
        "item_total" to money(orders.sumOf { it.itemsTotal }),
        "items" to itemsSold(orders),
    ))
}

fun StoreState.storeStatusChange(form: Map<String, String>): Reply {
    val status = form["status"]
    if (status != "0" && status != "1") throw ApiException("Unknown store status: $status")
    info.mobile_app_store_status = status
    return Reply.ok(if (status == "1") "The mobile store is open" else "The mobile store is closed", null)
}
