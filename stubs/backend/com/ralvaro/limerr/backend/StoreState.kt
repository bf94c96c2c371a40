/*
 * Stand-in for the store's backend: the data it serves, read from seed.json and kept in memory
 * while it runs. Days in the file are days before the server's today.
 */
package com.ralvaro.limerr.backend

import com.google.gson.Gson
import java.time.LocalDate
import java.util.Locale

class StoreInfo(val id: String, val name: String, val logo: String, val address: String, val email: String, val currency_symbol: String, var mobile_app_store_status: String)
class Manager(val username: String, val password: String, val name: String, val profile_photo_url: String)
class Terminal(val id: String, val name: String)
class Rider(val id: String, val store_id: String, val name: String, val phone: String, val profile_photo_url: String)
class Reason(val id: String, val title: String)
class Category(val id: String, val name: String, val code: String, val short_description: String, var status: String, var mobile_Status: String)
class Tender(val id: String, val name: String, val type: String, val service_charge: String)
class MenuItemSeed(val id: String, val category_id: String, val name: String, val price: String, var status: String, var mobile_status: String)
class Address(val house_no: String, val society_name: String, val city: String, val state: String, val pincode: String, val lat: String, val lng: String, val phone: String)
class CustomerSeed(val id: String, val name: String, val phone: String, val address: Address)
class Line(val item: String, val qty: Int, val price: String)
class PaidOutSeed(val amount: String, val comment: String, val by: String)
class CashOutSeed(val amount: String, val comment: String)
class CashSeed(
    val terminal_id: String, val days_ago: Int, val time: String, val opening_cash: String, val change_fund: String, val manager_cash: String,
    val paid_outs: List<PaidOutSeed>, val cash_outs: List<CashOutSeed>, val one_minute_counted: String, val end_of_day_counted: String
)

class OrderSeed(
    val id: String, val days_ago: Int, val time: String, val terminal_id: String, val customer_id: String, var status: String,
    val delivery_type: String, val source: String, val tender_id: String, val discount: String, val tax_rate: String,
    val delivery_charge: String, val staff_note: String, val items: List<Line>, var cancel_reason_id: String?, var rider_id: String?
) {
    val itemsTotal: Double get() = items.sumOf { it.price.toDouble() * it.qty }
    val discountAmount: Double get() = discount.toDouble()
    val tax: Double get() = (itemsTotal - discountAmount) * tax_rate.toDouble() / 100
    val grandTotal: Double get() = itemsTotal - discountAmount + tax
    val deliveryCharge: Double get() = delivery_charge.toDouble()

    /** What the customer pays. */
    val amount: Double get() = grandTotal + deliveryCharge

    /** Proceeds before the discount: the order's amount plus its discount. */
    val proceeds: Double get() = amount + discountAmount
}

class Seed(
    val store: StoreInfo, val manager: Manager, val terminals: List<Terminal>, val riders: List<Rider>, val cancel_reasons: List<Reason>,
    val categories: List<Category>, val tender_profiles: List<Tender>, val menu_items: List<MenuItemSeed>, val customers: List<CustomerSeed>,
    val orders: List<OrderSeed>, val cash: List<CashSeed>
)

class StoreState(seed: Seed, val today: LocalDate = LocalDate.now()) {
    val info = seed.store
    val manager = seed.manager
    val terminals = seed.terminals
    val riders = seed.riders
    val reasons = seed.cancel_reasons
    val categories = seed.categories
    val tenders = seed.tender_profiles
    val menuItems = seed.menu_items
    val customers = seed.customers
    val orders = seed.orders
    val cash = seed.cash

    fun dateOf(daysAgo: Int): LocalDate = today.minusDays(daysAgo.toLong())
    fun createdAt(order: OrderSeed) = "${dateOf(order.days_ago)} ${order.time}"
    fun customer(order: OrderSeed) = customers.first { it.id == order.customer_id }
    fun tender(order: OrderSeed) = tenders.first { it.id == order.tender_id }
    fun menuItem(id: String) = menuItems.first { it.id == id }

    /** Orders that count in money totals: every one but the cancelled. */
    fun ordersOn(dates: Collection<LocalDate>) = orders.filter { dateOf(it.days_ago) in dates && it.status != CANCELLED }

    companion object {
        const val CANCELLED = "2"

        fun seeded(today: LocalDate = LocalDate.now()): StoreState {
            val json = StoreState::class.java.getResourceAsStream("/seed.json")!!.reader(Charsets.UTF_8).use { it.readText() }
            return StoreState(Gson().fromJson(json, Seed::class.java), today)
        }
    }
}

fun money(value: Double): String = String.format(Locale.US, "%.2f", value)
