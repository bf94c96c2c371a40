/*
 * Collects menu options through chained with-methods, then inject() moves the activity's current
 * content into a SlidingRootNavLayout, puts the inflated menu beneath it, and returns the layout
 * as the SlidingRootNav. The options only take effect in inject, so they must all be set before it
 * runs. Every dp value is turned into pixels with the activity's display density.
 */
package com.ralvaro.limerr.slidingrootnav

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralvaro.limerr.slidingrootnav.transform.CompositeTransformation
import com.ralvaro.limerr.slidingrootnav.transform.ElevationTransformation
import com.ralvaro.limerr.slidingrootnav.transform.RootTransformation
import com.ralvaro.limerr.slidingrootnav.transform.YTranslationTransformation

/**
 * Puts the menu layout under the activity's content view. Dragging or opening the menu slides the
 * content aside and applies the transformations given here. Distances are in dp.
 */
class SlidingRootNavBuilder(private val activity: Activity) {
    /**
     * Stays 0 until withMenuLayout is called. inject inflates this resource, so the menu layout
     * has to be set before inject.
     */
    private var menuLayoutRes = 0
    private var gravity = SlideGravity.LEFT
    private var isMenuOpened = false
    private var isContentClickableWhenMenuOpened = true
    private var savedState: Bundle? = null
    /**
     * Filled in call order by withRootViewYTranslation and withRootViewElevation. Each call adds
     * another entry, even one of the same kind.
     */
    private val transformations = ArrayList<RootTransformation>()

    fun withMenuOpened(opened: Boolean): SlidingRootNavBuilder {
        isMenuOpened = opened
        return this
    }

    fun withGravity(gravity: SlideGravity): SlidingRootNavBuilder {
        this.gravity = gravity
        return this
    }

    fun withRootViewYTranslation(translation: Int): SlidingRootNavBuilder {
        transformations.add(YTranslationTransformation(dpToPx(translation)))
        return this
    }

    fun withRootViewElevation(elevation: Int): SlidingRootNavBuilder {
        transformations.add(ElevationTransformation(dpToPx(elevation)))
        return this
    }

    fun withContentClickableWhenMenuOpened(clickable: Boolean): SlidingRootNavBuilder {
        isContentClickableWhenMenuOpened = clickable
        return this
    }

    /**
     * A state holding EXTRA_IS_OPENED decides whether the menu starts open.
     */
    fun withSavedState(state: Bundle?): SlidingRootNavBuilder {
        savedState = state
        return this
    }

    fun withMenuLayout(@LayoutRes layoutRes: Int): SlidingRootNavBuilder {
        menuLayoutRes = layoutRes
        return this
    }

    fun inject(): SlidingRootNav {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // setContentView must already have run: the first child of the content frame becomes the
        // sliding root view.
        val rootView = contentView.getChildAt(0)
        contentView.removeAllViews()

        val layout = SlidingRootNavLayout(activity)
        // The menu is added first, so the root view added after it draws above it in the
        // FrameLayout.
        layout.addView(LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false))
        layout.addView(rootView)
        layout.gravity = gravity
        // This must come after the gravity line, because setRootView picks the tracked edge from
        // gravity.
        layout.setRootView(rootView)
        // 180 dp becomes 360 px on a density-2 screen.
        layout.maxDragDistance = dpToPx(DRAG_DISTANCE).toInt()
        layout.rootTransformation = CompositeTransformation(transformations)
        layout.isContentClickableWhenMenuOpened = isContentClickableWhenMenuOpened
        contentView.addView(layout)

        // A null state, or one without EXTRA_IS_OPENED, falls back to the withMenuOpened value.
        // This runs before the first layout, so the offset is applied at once and onLayout
        // reapplies it.
        layout.setMenuOpened(savedState?.getBoolean(SlidingRootNavLayout.EXTRA_IS_OPENED, isMenuOpened) ?: isMenuOpened)
        return layout
    }

    /**
     * Example: 8 dp at density 3 gives 24f px.
     */
    private fun dpToPx(dp: Int): Float {
        return dp * activity.resources.displayMetrics.density
    }

    companion object {
        private const val DRAG_DISTANCE = 180
    }
}
