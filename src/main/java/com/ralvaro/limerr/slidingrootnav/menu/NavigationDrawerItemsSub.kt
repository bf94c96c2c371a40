/*
 * Serializable data class for one nested drawer entry; it has no sub-entry list, so nesting ends
 * here.
 */
package com.ralvaro.limerr.slidingrootnav.menu

import java.io.Serializable

data class NavigationDrawerItemsSub
(
    var item_id: Int? = null,
    var drawable: Int? = null,
    var title: String? = null,
    var isSubCategory: Boolean? = null,
    var isSubCatVisible: Boolean? = null

) : Serializable
