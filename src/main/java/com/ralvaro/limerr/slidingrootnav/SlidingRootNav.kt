/*
 * Menu control: isMenuOpened tells state, openMenu and closeMenu slide the menu.
 */
package com.ralvaro.limerr.slidingrootnav

interface SlidingRootNav {
    val isMenuOpened: Boolean
    fun openMenu()
    fun closeMenu()
}
