/*
 * Login profile. PreferenceManager stores it as Gson JSON and reads it back through the same
 * class.
 */
package com.ralvaro.limerr.model.userdata

import java.io.Serializable

data class UserData(
    val user_token: String? = null,
    val store_id: String? = null,
    val name: String? = null,
    val currency_symbol: String? = null,
    val profile_photo_url: String? = null,
) : Serializable
