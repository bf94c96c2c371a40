/*
 * Holds one user record as nineteen nullable strings covering ids, contact details, device data,
 * OTP and timestamps; all default to null.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

/**
 * Ids and timestamps stay Strings, so callers must parse them before arithmetic or comparison.
 */
data class RiderList(
    val id: String? = null,
    val user_type: String? = null,
    val management_id: String? = null,
    val business_id: String? = null,
    val state_id: String? = null,
    val username: String? = null,
    val name: String? = null,
    val email: String? = null,
    val email_verified_at: String? = null,
    val phone: String? = null,
    val current_team_id: String? = null,
    val profile_photo_path: String? = null,
    val device_type: String? = null,
    val device_token: String? = null,
    val otp: String? = null,
    val ip_address: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val profile_photo_url: String? = null
) : Serializable
