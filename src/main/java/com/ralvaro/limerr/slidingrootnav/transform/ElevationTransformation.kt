/*
 * Sets the root view's elevation from drag progress, starting from zero and heading toward
 * endElevation.
 */
package com.ralvaro.limerr.slidingrootnav.transform

import android.os.Build
import android.view.View
import com.ralvaro.limerr.slidingrootnav.util.SideNavUtils

class ElevationTransformation(val endElevation: Float) : RootTransformation {
    private var START_ELEVATION = 0f

    override fun transform(dragProgress: Float, rootView: View?) {
        // View elevation is only set from Lollipop onward, so older devices skip the effect
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SideNavUtils.evaluate combines dragProgress with the start and end elevations; a
            // null rootView is ignored.
            val elevation = SideNavUtils.evaluate(dragProgress, START_ELEVATION, endElevation)
            rootView?.setElevation(elevation)
        }
    }
}
