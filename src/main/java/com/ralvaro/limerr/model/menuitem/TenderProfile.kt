/*
 * Holds a named tender profile; all three fields may be null.
 */
package com.ralvaro.limerr.model.menuitem

import java.io.Serializable

data class TenderProfile(
    val id: String ?= null,
    val name : String ?= null,
    val pivot: Pivot?= null
) : Serializable
