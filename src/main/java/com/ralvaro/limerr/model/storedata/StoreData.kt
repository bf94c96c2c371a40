/*
 * Serializable holder for an optional store, defaulting to null when absent.
 */
package com.ralvaro.limerr.model.storedata

import java.io.Serializable

data class StoreData(
    val store: Store? = null
) : Serializable
