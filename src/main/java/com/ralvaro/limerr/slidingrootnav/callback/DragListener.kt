/*
 * Declares a single callback that receives a drag progress value as a Float.
 */
package com.ralvaro.limerr.slidingrootnav.callback

interface DragListener {
    fun onDrag(progress: Float)
}
