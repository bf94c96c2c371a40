package com.ralvaro.limerr.slidingrootnav.util

abstract class SideNavUtils {
    companion object {
        /**
         * Linear interpolation: fraction 0.25 from 10 to 20 gives 12.5.
         */
        fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
            return startValue + fraction * (endValue - startValue)
        }
    }
}
