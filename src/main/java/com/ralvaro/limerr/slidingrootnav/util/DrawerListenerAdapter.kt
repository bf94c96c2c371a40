/*
 * Turns drag callbacks into DrawerLayout.DrawerListener calls and reports the given view as the
 * drawer. A drag start reports the dragging state. A drag end reports opened or closed, then idle.
 * Both constructor arguments must be non-null by then.
 */
package com.ralvaro.limerr.slidingrootnav.util

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.ralvaro.limerr.slidingrootnav.callback.DragListener
import com.ralvaro.limerr.slidingrootnav.callback.DragStateListener

class DrawerListenerAdapter(val adaptee: DrawerLayout.DrawerListener?, val drawer: View?) :
    DragListener, DragStateListener {
    override fun onDrag(progress: Float) {
        adaptee!!.onDrawerSlide(drawer!!, progress)
    }

    override fun onDragStart() {
        adaptee!!.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING)
    }

    override fun onDragEnd(isMenuOpened: Boolean) {
        if (isMenuOpened) {
            adaptee!!.onDrawerOpened(drawer!!)
        } else {
            adaptee!!.onDrawerClosed(drawer!!)
        }
        // Idle is reported after the opened or closed call, so listeners see the final position
        // before the state change.
        adaptee.onDrawerStateChanged(DrawerLayout.STATE_IDLE)
    }
}
