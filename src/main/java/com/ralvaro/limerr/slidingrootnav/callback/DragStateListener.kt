/*
 * Declares callbacks for the start of a drag and for its end, which reports the isMenuOpened flag.
 */
package com.ralvaro.limerr.slidingrootnav.callback

interface DragStateListener {
    fun onDragStart()
    fun onDragEnd(isMenuOpened: Boolean)
}
