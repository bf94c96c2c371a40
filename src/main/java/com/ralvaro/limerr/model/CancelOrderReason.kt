/*
 * Serializable cancel-order reason whose fields are all nullable Strings defaulting to null.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

data class CancelOrderReason(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val created_time: String? = null
): Serializable
