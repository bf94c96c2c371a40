/*
 * Stand-in for the store's backend: the data it serves, read from seed.json and kept in memory
 * while it runs. Days in the file are days before the server's today.
 */
package com.ralvaro.limerr.backend

import com.google.gson.Gson

class StoreInfo(val id: String, val name: String, val logo: String, val address: String, val email: String, val currency_symbol: String, var mobile_app_store_status: String)

class Manager(val username: String, val password: String, val name: String, val profile_photo_url: String)

class Seed(val store: StoreInfo, val manager: Manager)

class StoreState(seed: Seed) {
    val info = seed.store
    val manager = seed.manager

    companion object {
        fun seeded(): StoreState {
            val json = StoreState::class.java.getResourceAsStream("/seed.json")!!.reader(Charsets.UTF_8).use { it.readText() }
            return StoreState(Gson().fromJson(json, Seed::class.java))
        }
    }
}
