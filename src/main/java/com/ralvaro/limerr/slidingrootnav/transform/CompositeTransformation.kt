/*
 * Combines several root-view effects into one RootTransformation, so callers can drive them with a
 * single call.
 */
package com.ralvaro.limerr.slidingrootnav.transform

import android.view.View

class CompositeTransformation(transformations: List<RootTransformation>?) : RootTransformation {
    val transformations: List<RootTransformation>?

    init {
        this.transformations = transformations
    }

    override fun transform(dragProgress: Float, rootView: View?) {
        // Runs each transformation in list order with the same progress and view; a null list
        // throws, and an empty list does nothing.
        for (transformation in transformations!!) {
            transformation.transform(dragProgress, rootView)
        }
    }
}
