/*
 * Stand-in for the store's backend: the terminals and a terminal's cash report of a day (the
 * one-minute cash-in of today, or the end of day of a date), computed from that terminal's orders
 * and cash records of that day.
 */
package com.ralvaro.limerr.backend

import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

fun StoreState.terminalList(): Reply = Reply.ok("Terminals", terminals)

fun StoreState.oneMinCashIn(form: Map<String, String>): Reply = terminalReport(form, today, endOfDay = false)

fun StoreState.endOfTheDay(form: Map<String, String>): Reply {
    val date = try {
        LocalDate.parse(form["filter_date"].orEmpty())
    } catch (e: DateTimeParseException) {
        throw ApiException("A date is needed as yyyy-MM-dd")
    }
    return terminalReport(form, date, endOfDay = true)
}

private fun StoreState.terminalReport(form: Map<String, String>, date: LocalDate, endOfDay: Boolean): Reply {
    val terminal = terminals.firstOrNull { it.id == form["terminal_id"] } ?: throw ApiException("Terminal not found: ${form["terminal_id"]}")
    val daysAgo = ChronoUnit.DAYS.between(date, today).toInt()
    val record = cash.firstOrNull { it.terminal_id == terminal.id && it.days_ago == daysAgo }
        ?: throw ApiException("${terminal.name} has no start of day on $date")
    val orders = ordersOn(listOf(date)).filter { it.terminal_id == terminal.id }
    val createdAt = "$date ${record.time}"

    val cashOrders = orders.filter { tender(it).type == "cash" }.sumOf { it.amount }
    val taken = orders.sumOf { it.amount }
    val opening = record.opening_cash.toDouble()
    val paidOut = record.paid_outs.sumOf { it.amount.toDouble() }
    val cashDrop = record.cash_outs.sumOf { it.amount.toDouble() }
    val required = opening + cashOrders - paidOut - cashDrop
    val actual = (if (endOfDay) record.end_of_day_counted else record.one_minute_counted).toDouble()

    val byTender = orders.groupBy { tender(it) }.map { (tender, tenderOrders) ->
        val adjusted = tenderOrders.sumOf { it.amount }
        val charge = adjusted * tender.service_charge.toDouble() / 100
        mapOf(
            "id" to tender.id, "tender_profile_id" to tender.id, "name" to tender.name, "type" to tender.type,
            "service_charge" to tender.service_charge, "service_charge_type" to "percent", "sequence" to tender.id,
            "orders_count" to tenderOrders.size.toString(), "tender_profile_order_count" to tenderOrders.size.toString(),
            "total_proceeds" to money(tenderOrders.sumOf { it.proceeds }), "total_discount" to money(tenderOrders.sumOf { it.discountAmount }),
            "total_adjustment" to money(0.0), "adjustment_proceed" to money(adjusted),
            "tender_service_charge" to money(charge), "net_through" to money(adjusted - charge),
            "tender_profile" to mapOf("id" to tender.id, "name" to tender.name),
        )
    }
    val netThrough = byTender.sumOf { (it["net_through"] as String).toDouble() }
    val startOfDay = mapOf(
        "id" to "${terminal.id}-$daysAgo", "store_id" to info.id, "terminal_id" to terminal.id, "opening_cash" to record.opening_cash,
        "change_fund" to record.change_fund, "manager_cash" to record.manager_cash, "created_at" to createdAt,
    )
    val closing = mapOf(
        "id" to "${terminal.id}-$daysAgo", "store_id" to info.id, "terminal_id" to terminal.id, "cash_left" to money(actual),
        "change_fund_left" to record.change_fund, "manager_cash_left" to record.manager_cash, "created_at" to createdAt,
    )

    val report = mapOf(
        "id" to terminal.id, "store_id" to info.id, "name" to terminal.name, "status" to "1",
        "total_proceeds" to money(orders.sumOf { it.proceeds }), "total_dscount" to money(orders.sumOf { it.discountAmount }),
        "total_adjustment" to money(0.0), "adjustment_proceeds" to money(taken),
        "credit_order_amount" to money(taken - cashOrders), "total_cash_order_amount" to money(cashOrders),
        "sales_excluding_tax" to money(orders.sumOf { it.itemsTotal - it.discountAmount }), "tax_colleted" to money(orders.sumOf { it.tax }),
        "total_orders" to orders.size.toString(),
        "first_start_of_day" to startOfDay, "start_of_day" to startOfDay,
        "one_minute_cash_in" to if (endOfDay) null else closing, "end_of_day" to if (endOfDay) closing + ("close_program" to "1") else null,
        "paid_out" to record.paid_outs.map { mapOf("store_id" to info.id, "comment" to it.comment, "amount" to it.amount, "getuser" to mapOf("name" to it.by)) },
        "cash_out" to record.cash_outs.map { mapOf("comment" to it.comment, "amount" to it.amount) },
        "total_paidout_plus" to money(0.0), "total_paidout_minus" to money(paidOut), "total_paidout" to money(paidOut),
        "total_cashout_drop_plus" to money(0.0), "total_cashout_drop_minus" to money(cashDrop), "total_cashout_drop" to money(cashDrop),
        "booking_advance_cash" to money(0.0), "booking_advance_credit" to money(0.0), "total_booking_advance" to money(0.0),
        "opening_cash" to record.opening_cash, "total_cash" to money(taken + opening),
        "tender_profiles" to byTender, "tender_profiles_adjustment_service_charge" to byTender,
        "cash_tender_profile_credit_order" to byTender.map { mapOf("name" to it["name"], "price" to it["adjustment_proceed"]) },
        "required_cash" to money(required), "actual_cash" to money(actual), "short_cash" to money(actual - required),
        "taxes" to orders.groupBy { it.tax_rate }.map { (rate, rateOrders) ->
            mapOf("id" to rate, "display_name" to "Tax $rate%", "tax_count" to money(rateOrders.sumOf { it.tax }))
        },
        "total_tax_collectedwith_excuding" to money(orders.sumOf { it.itemsTotal - it.discountAmount }),
        "total_tax_collectedwith_including" to money(orders.sumOf { it.grandTotal }),
        "total_tax_collected" to money(orders.sumOf { it.tax }),
        "override_order_count" to "0", "override_order_total_item" to "0", "system_amount" to money(0.0), "override_amount" to money(0.0),
        "total_net_through" to money(netThrough), "total_net_through_adjustment_proceed" to money(taken),
        "total_net_flow_available" to money(netThrough + opening + record.change_fund.toDouble() + record.manager_cash.toDouble()),
    )
    return Reply.ok("Report of ${terminal.name}", mapOf("store" to mapOf(
        "id" to info.id, "name" to info.name, "logo" to info.logo, "address" to info.address, "to_email" to info.email, "terminal" to report,
    )))
}
