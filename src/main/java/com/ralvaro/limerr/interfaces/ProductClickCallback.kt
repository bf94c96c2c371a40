/*
 * Implementers handle three kinds of click, each identified by an item position.
 */
package com.ralvaro.limerr.interfaces

interface ProductClickCallback {
    fun onItemClick(position: Int)
    fun onPOSClick(position: Int)
    fun onMobileAppClick(position: Int)
}
