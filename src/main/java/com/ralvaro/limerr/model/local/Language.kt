/*
 * A language entry; isSelected is mutable so a list can move the selection.
 */
package com.ralvaro.limerr.model.local

import java.io.Serializable

data class Language(
    val language_code: String? = null,
    val language_name: String? = null,
    var isSelected: Boolean = false
) : Serializable
