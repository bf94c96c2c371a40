/*
 * Scales the root view from full size toward endScale as drag progress changes.
 */
package com.ralvaro.limerr.slidingrootnav.transform

import android.view.View
import com.ralvaro.limerr.slidingrootnav.util.SideNavUtils

class ScaleTransformation(val endScale: Float) : RootTransformation {
    private var START_SCALE = 1f

    override fun transform(dragProgress: Float, rootView: View?) {
        val scaleValue = SideNavUtils.evaluate(dragProgress, START_SCALE, endScale)
        // X and Y get the same value, which keeps the view's aspect ratio; a null view is ignored.
        rootView?.scaleX = scaleValue
        rootView?.scaleY = scaleValue
    }
}
