/*
 * Serializable holder for a single nullable name, defaulting to null.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class GetUser(
    val name: String? = null,
    ) : Serializable
