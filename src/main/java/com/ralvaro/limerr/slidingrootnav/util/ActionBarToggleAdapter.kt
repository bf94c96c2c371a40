/*
 * Lets code written against DrawerLayout drive a SlidingRootNavLayout. Open, close, visibility and
 * lock-mode calls are forwarded to it, and every gravity argument is ignored. setAdaptee must be
 * called before any overridden method runs, or the !! throws.
 */
package com.ralvaro.limerr.slidingrootnav.util

import android.content.Context

import androidx.drawerlayout.widget.DrawerLayout

import com.ralvaro.limerr.slidingrootnav.SlidingRootNavLayout

class ActionBarToggleAdapter(context: Context?) : DrawerLayout(context!!) {
    private var adaptee: SlidingRootNavLayout? = null
    override fun openDrawer(gravity: Int) {
        adaptee!!.openMenu()
    }

    override fun closeDrawer(gravity: Int) {
        adaptee!!.closeMenu()
    }

    override fun isDrawerVisible(drawerGravity: Int): Boolean {
        return !adaptee!!.isMenuClosed()
    }

    override fun getDrawerLockMode(edgeGravity: Int): Int {
        // A locked, closed menu maps to LOCKED_CLOSED and a locked, open menu maps to LOCKED_OPEN.
        // Any unlocked menu maps to UNLOCKED.
        if (adaptee!!.isMenuLocked() && adaptee!!.isMenuClosed()) {
            return LOCK_MODE_LOCKED_CLOSED
        }
        return if (adaptee!!.isMenuLocked() && !adaptee!!.isMenuClosed()) {
            LOCK_MODE_LOCKED_OPEN
        } else LOCK_MODE_UNLOCKED
    }

    fun setAdaptee(adaptee: SlidingRootNavLayout?) {
        this.adaptee = adaptee
    }
}
