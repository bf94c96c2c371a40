/*
 * Contract for effects applied to the root view as drag progress changes.
 */
package com.ralvaro.limerr.slidingrootnav.transform

import android.view.View

interface RootTransformation {
    /**
     * rootView may be null, so each implementation must handle that case.
     */
    fun transform(dragProgress: Float, rootView: View?)
}
