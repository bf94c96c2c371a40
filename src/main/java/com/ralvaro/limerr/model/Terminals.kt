/*
 * Serializable value pairing a terminal's id and name, both nullable and defaulting to null.
 */
package com.ralvaro.limerr.model

import java.io.Serializable

data class Terminals(
        val id: String? = null,
        val name: String? = null):Serializable
