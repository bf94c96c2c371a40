/*
 * A frame that keeps the menu under a root view and slides that root sideways. Drags go through a
 * ViewDragHelper: an edge drag or a drag on a partly open root moves it, each position change sets
 * dragProgress, and release snaps it open or closed. openMenu, closeMenu and release all go
 * through slideTo, which animates setProgress, the same path that places the root and notifies the
 * transformation and the listeners. onLayout places the root again from dragProgress, so progress
 * is the single state that decides where the root sits.
 */
package com.ralvaro.limerr.slidingrootnav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.ralvaro.limerr.slidingrootnav.callback.DragListener
import com.ralvaro.limerr.slidingrootnav.callback.DragStateListener
import com.ralvaro.limerr.slidingrootnav.transform.RootTransformation
import kotlin.math.abs

/**
 * Holds the menu under the content (the root view). The root view slides sideways by up to
 * maxDragDistance, from the gravity edge or back while open; dragProgress runs from 0 (closed)
 * to 1 (open) and drives the root transformation and the listeners.
 */
class SlidingRootNavLayout(context: Context) : FrameLayout(context), SlidingRootNav {
    var gravity = SlideGravity.LEFT
    var maxDragDistance = 0
    var rootTransformation: RootTransformation? = null
    var isContentClickableWhenMenuOpened = true
    private var rootView: View? = null
    /**
     * The fraction of maxDragDistance the root has moved: 0f is closed and 1f is open.
     */
    private var dragProgress = 0f
    private var animator: ValueAnimator? = null
    val dragListeners = ArrayList<DragListener>()
    val dragStateListeners = ArrayList<DragStateListener>()

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // A closed menu can only be pulled from the tracked edge (see onEdgeDragStarted). A
            // root that is partly or fully open can be grabbed anywhere.
            return child == rootView && !isMenuClosed()
        }

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            // The callback is built while dragHelper is still being initialized, so it reaches the
            // helper through dragHelper(), which reads it only when the callback runs.
            dragHelper().captureChildView(rootView!!, pointerId)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return if (child == rootView) maxDragDistance else 0
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the root between closed and open. With gravity LEFT and maxDragDistance 360,
            // left = 420 clamps to 360; with gravity RIGHT, left = 50 clamps to 0.
            return if (gravity == SlideGravity.LEFT) left.coerceIn(0, maxDragDistance)
            else left.coerceIn(-maxDragDistance, 0)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Example: left = -90 with maxDragDistance 360 gives 0.25. A zero distance yields 0
            // instead of dividing by zero.
            dragProgress = if (maxDragDistance == 0) 0f else abs(left).toFloat() / maxDragDistance
            rootTransformation?.transform(dragProgress, rootView)
            dragListeners.forEach { it.onDrag(dragProgress) }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val towardsMenu = if (gravity == SlideGravity.LEFT) xvel else -xvel
            // A fling faster than 400 px/s decides by direction: with gravity LEFT, xvel 900 opens
            // and xvel -900 closes. A slower release keeps whichever side is nearer, so progress
            // 0.6 opens and 0.4 closes.
            slideTo(if (abs(xvel) > MIN_FLING_VELOCITY) towardsMenu > 0 else dragProgress > 0.5f)
        }

        override fun onViewDragStateChanged(state: Int) {
            // Only the start of a user drag is reported here. onDragEnd comes from the slide
            // animation.
            if (state == ViewDragHelper.STATE_DRAGGING) dragStateListeners.forEach { it.onDragStart() }
        }
    })

    private fun dragHelper(): ViewDragHelper = dragHelper

    fun setRootView(view: View) {
        rootView = view
        // The tracked edge is read from gravity now, so changing gravity later does not move it.
        dragHelper.setEdgeTrackingEnabled(if (gravity == SlideGravity.LEFT) ViewDragHelper.EDGE_LEFT else ViewDragHelper.EDGE_RIGHT)
    }

    override val isMenuOpened: Boolean
        get() = dragProgress == 1f

    fun isMenuClosed(): Boolean = dragProgress == 0f

    /** Nothing locks this menu: it always follows drags and calls. */
    fun isMenuLocked(): Boolean = false

    override fun openMenu() {
        slideTo(true)
    }

    override fun closeMenu() {
        slideTo(false)
    }

    fun setMenuOpened(opened: Boolean) {
        // Jumps straight to the end state with no animation and no onDragEnd.
        setProgress(if (opened) 1f else 0f)
    }

    private fun setProgress(progress: Float) {
        val root = rootView ?: return
        // Moves the root to an absolute position: with maxDragDistance 360 and progress 0.25 the
        // target left is 90, so a root at 0 is offset by 90. Nothing happens before setRootView.
        ViewCompat.offsetLeftAndRight(root, (openLeft(true) * progress).toInt() - root.left)
        dragProgress = progress
        rootTransformation?.transform(progress, root)
        dragListeners.forEach { it.onDrag(progress) }
    }

    /** Animates the root view to the open or closed place; without a layout pass yet it jumps there. */
    private fun slideTo(open: Boolean) {
        // Cancelling a running slide also ends it, so its listeners get onDragEnd for wherever it
        // stopped.
        animator?.cancel()
        // Before the first layout there is nothing to animate, so the progress is set directly.
        if (!isLaidOut) {
            setMenuOpened(open)
            return
        }
        // Starts from the current progress, so a slide that begins half open only covers the
        // remaining half in the same 250 ms.
        animator = ValueAnimator.ofFloat(dragProgress, if (open) 1f else 0f).apply {
            duration = SLIDE_MILLIS
            addUpdateListener { setProgress(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dragStateListeners.forEach { it.onDragEnd(isMenuOpened) }
                }
            })
            start()
        }
    }

    private fun openLeft(open: Boolean): Int {
        // The closed position is always 0. An open menu puts the root at plus or minus
        // maxDragDistance, depending on which side the menu is on.
        if (!open) return 0
        return if (gravity == SlideGravity.LEFT) maxDragDistance else -maxDragDistance
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // super.onLayout puts the root back at its laid-out position. Reapplying the offset from
        // dragProgress keeps an open menu open across relayouts.
        rootView?.let { ViewCompat.offsetLeftAndRight(it, (openLeft(true) * dragProgress).toInt() - it.left) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the content should not be clickable and the menu is open, touches on the root are
        // taken here, so the root's children never receive them.
        if (!isContentClickableWhenMenuOpened && isMenuOpened && isTouchOnRoot(ev)) return true
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // In that same case, lifting a finger on the root closes the menu.
        if (!isContentClickableWhenMenuOpened && isMenuOpened && event.action == MotionEvent.ACTION_UP && isTouchOnRoot(event)) {
            closeMenu()
        }
        // Returns true so the layout keeps getting the rest of each gesture for the drag helper.
        return true
    }

    private fun isTouchOnRoot(ev: MotionEvent): Boolean {
        val root = rootView ?: return false
        // Only the horizontal span of the root is checked; the y coordinate is ignored.
        return ev.x >= root.left && ev.x <= root.right
    }

    companion object {
        const val EXTRA_IS_OPENED = "extra_is_opened"
        private const val MIN_FLING_VELOCITY = 400f
        private const val SLIDE_MILLIS = 250L
    }
}
