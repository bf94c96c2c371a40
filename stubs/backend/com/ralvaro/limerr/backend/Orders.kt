/*
 * Stand-in for the store's backend: orders by status a page at a time, an order's detail, the
 * status changes an order can make, cancel reasons, riders and rider assignment.
 */
package com.ralvaro.limerr.backend

const val PAGE_SIZE = 10

/** The statuses an order may move to from its current one (3 pending, 4 accepted, 6 processing, 5 in delivery). */
private val NEXT_STATUSES = mapOf("3" to setOf("4", "2"), "4" to setOf("6", "2"), "6" to setOf("1", "2"), "5" to setOf("1", "2"))

fun <T> List<T>.page(form: Map<String, String>): Pair<List<T>, Int> {
    val page = form["page_no"]?.toIntOrNull() ?: throw ApiException("Unknown page: ${form["page_no"]}")
    val pages = maxOf(1, (size + PAGE_SIZE - 1) / PAGE_SIZE)
    return drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE) to pages
}

fun StoreState.order(form: Map<String, String>): OrderSeed =
    orders.firstOrNull { it.id == form["order_id"] } ?: throw ApiException("Order not found: ${form["order_id"]}")

fun StoreState.orderJson(order: OrderSeed): Map<String, Any?> {
    val customer = customer(order)
    val tender = tender(order)
    return mapOf(
        "id" to order.id,
        "store_id" to info.id,
        "terminal_id" to order.terminal_id,
        "customer_id" to customer.id,
        "rider_id" to order.rider_id,
        "order_status" to order.status,
        "cancellation_reason" to reasons.firstOrNull { it.id == order.cancel_reason_id }?.title,
        "delivery_type" to order.delivery_type,
        "delivery_charge" to order.delivery_charge,
        "total_item" to order.items.size.toString(),
        "total_item_qty" to order.items.sumOf { it.qty }.toString(),
        "total_price" to money(order.itemsTotal),
        "total_discount" to money(order.discountAmount),
        "tax_rate" to order.tax_rate,
        "total_tax" to money(order.tax),
        "grand_total" to money(order.grandTotal),
        "staff_note" to order.staff_note,
        "tender_profile_id" to tender.id,
        "tender_profile_name" to tender.name,
        "created_at" to createdAt(order),
        "customer" to mapOf("id" to customer.id, "name" to customer.name, "phone" to customer.phone),
        "customer_address" to if (order.delivery_type == "2") customer.address else null,
        "order_type" to listOf(mapOf("id" to tender.id, "order_type_name" to tender.type)),
        "order_store" to mapOf("id" to info.id, "name" to info.name),
        "order_detail" to order.items.map {
            mapOf("pricelookup_id" to it.item, "pricelookup_name" to menuItem(it.item).name, "pricelookup_qty" to it.qty.toString(), "pricelookup_item_price" to it.price)
        },
    )
}

fun StoreState.orderList(form: Map<String, String>): Reply {
    val matching = orders.filter { it.status == form["order_status"] }.sortedByDescending { createdAt(it) }
    val (page, pages) = matching.page(form)
    return Reply.ok("Orders", page.map { orderJson(it) }, pages)
}

fun StoreState.orderDetail(form: Map<String, String>): Reply = Reply.ok("Order detail", orderJson(order(form)))

fun StoreState.orderStatusUpdate(form: Map<String, String>): Reply {
    val order = order(form)
    val status = form["order_status"]
    if (status !in NEXT_STATUSES[order.status].orEmpty()) {
        throw ApiException("Order #${order.id} can't move from status ${order.status} to $status")
    }
    if (status == StoreState.CANCELLED) {
        val reason = reasons.firstOrNull { it.id == form["cancel_order_reason_id"] }
            ?: throw ApiException("Unknown cancel reason: ${form["cancel_order_reason_id"]}")
        order.cancel_reason_id = reason.id
    }
    order.status = status!!
    return Reply.ok("Order #${order.id} updated", null)
}

fun StoreState.cancelReasons(): Reply =
    Reply.ok("Cancel reasons", reasons.map { mapOf("id" to it.id, "type" to "order", "title" to it.title) })

fun StoreState.riderList(form: Map<String, String>): Reply {
    if (form["store_id"] != info.id) throw ApiException("Unknown store: ${form["store_id"]}")
    return Reply.ok("Riders", riders.filter { it.store_id == info.id })
}

fun StoreState.orderAssign(form: Map<String, String>): Reply {
    val order = order(form)
    val rider = riders.firstOrNull { it.id == form["rider_id"] } ?: throw ApiException("Unknown rider: ${form["rider_id"]}")
    if (order.delivery_type != "2" || order.status != "6") {
        throw ApiException("Order #${order.id} is not a delivery order being processed")
    }
    order.rider_id = rider.id
    order.status = "5"
    return Reply.ok("${rider.name} is delivering order #${order.id}", null)
}
