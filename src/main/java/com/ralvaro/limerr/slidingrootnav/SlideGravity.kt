package com.ralvaro.limerr.slidingrootnav

/**
 * The side of the screen the menu slides out from.
 */
enum class SlideGravity {
    LEFT, RIGHT
}
