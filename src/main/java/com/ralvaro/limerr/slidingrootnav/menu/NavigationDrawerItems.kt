/*
 * Serializable data class for one drawer menu entry, which can carry a list of sub-entries for
 * nesting.
 */
package com.ralvaro.limerr.slidingrootnav.menu

import java.io.Serializable

data class NavigationDrawerItems
(
    var item_id: Int? = null,
    var drawable: Int? = null,
    var title: String? = null,
    var isSubCategory: Boolean? = null,
    var isSubCatVisible: Boolean? = null,
    var navigationDrawerItemsSub: ArrayList<NavigationDrawerItemsSub>? = null

) : Serializable
