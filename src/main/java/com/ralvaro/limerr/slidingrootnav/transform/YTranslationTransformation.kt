/*
 * Moves the root view vertically from zero toward endTranslation as drag progress changes.
 */
package com.ralvaro.limerr.slidingrootnav.transform

import android.view.View
import com.ralvaro.limerr.slidingrootnav.util.SideNavUtils

class YTranslationTransformation(val endTranslation: Float) : RootTransformation {
    private var START_TRANSLATION = 0f

    override fun transform(dragProgress: Float, rootView: View?) {
        val yTranslation = SideNavUtils.evaluate(dragProgress, START_TRANSLATION, endTranslation)
        // The value is written to translationY, which offsets the view from its laid-out position;
        // a null view is ignored.
        rootView?.translationY = yTranslation
    }
}
