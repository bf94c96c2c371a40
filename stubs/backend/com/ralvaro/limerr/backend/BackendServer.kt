/*
 * Stand-in for the store's backend (https://backend.example/api/mobile/v1/), which can't be had
 * here. A small HTTP server on 127.0.0.1 answering the app's form-encoded POSTs from the data
 * seeded by seed.json; the app is pointed at it with the system property limerr.api.
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=com.ralvaro.limerr.backend.BackendServer -Dexec.args=8080
 */
package com.ralvaro.limerr.backend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class BackendServer(port: Int = 0, var store: StoreState = StoreState.seeded()) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = GsonBuilder().serializeNulls().create()
    private val tokens = HashSet<String>()
    private val lock = Any()

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}$PREFIX"

    init {
        server.createContext(PREFIX) { exchange -> handle(exchange) }
    }

    fun start(): BackendServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.removePrefix(PREFIX)
            val form = parseForm(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            if (exchange.requestMethod != "POST") Reply.fail("Only POST is served")
            else synchronized(lock) { route(path, form, exchange.requestHeaders.getFirst("Authorization")) }
        } catch (e: ApiException) {
            Reply.fail(e.message ?: "")
        }
        val bytes = gson.toJson(reply.body()).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (reply.found) 200 else 404, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, form: Map<String, String>, authorization: String?): Reply {
        if (path == "ownerlogin") return login(form)
        val token = authorization?.removePrefix("Bearer ")
        if (token == null || token !in tokens) return Reply.fail("Your session has expired, please log in again")
        return when (path) {
            "logout" -> {
                tokens.remove(token)
                Reply.ok("Logged out successfully", null)
            }
            "dashboard" -> store.dashboard(form)
            "sales" -> store.sales(form)
            "customers" -> store.customers(form)
            "products" -> store.products(form)
            "store-status-change" -> store.storeStatusChange(form)
            "manager-order-list" -> store.orderList(form)
            "manager-order-detail" -> store.orderDetail(form)
            "manager-order-status-update" -> store.orderStatusUpdate(form)
            "cancel-order-reason" -> store.cancelReasons()
            "riderlist" -> store.riderList(form)
            "orderassign" -> store.orderAssign(form)
            "manager-plucategorylist" -> store.categoryList()
            "manager-plucategory-status-update" -> store.categoryStatusUpdate(form)
            "manager-plumenuitem" -> store.menuItemList(form)
            "manager-plumenuitem-status-update" -> store.menuItemStatusUpdate(form)
            "get-terminals" -> store.terminalList()
            "one-min-cash-in" -> store.oneMinCashIn(form)
            "end-of-the-day" -> store.endOfTheDay(form)
            else -> Reply(0, "Unknown path $path", null, found = false)
        }
    }

    private fun login(form: Map<String, String>): Reply {
        val manager = store.manager
        if (form["username"] != manager.username || form["password"] != manager.password) {
            return Reply.fail("Invalid username or password")
        }
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return Reply.ok(
            "Logged in successfully", mapOf(
                "user_token" to token,
                "store_id" to store.info.id,
                "name" to manager.name,
                "currency_symbol" to store.info.currency_symbol,
                "profile_photo_url" to manager.profile_photo_url,
            )
        )
    }

    private fun parseForm(body: String): Map<String, String> {
        return body.split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    companion object {
        const val PREFIX = "/api/mobile/v1/"

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Backend stand-in on ${server.baseUrl} (manager: ${server.store.manager.username} / ${server.store.manager.password})")
        }
    }
}

class ApiException(message: String) : RuntimeException(message)

class Reply(val status: Int, val message: String, val data: Any?, val pagelimit: Int = 1, val found: Boolean = true) {
    fun body() = mapOf("status" to status, "message" to message, "data" to data, "pagelimit" to pagelimit)

    companion object {
        fun ok(message: String, data: Any?, pagelimit: Int = 1) = Reply(1, message, data, pagelimit)
        fun fail(message: String) = Reply(0, message, null)
    }
}
