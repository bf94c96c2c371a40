/*
 * The empty default method lets callers override only what they need.
 */
package com.ralvaro.limerr.utils

open class AlertMessageCallback {
    open fun onPositiveButtonClick() {}
}
