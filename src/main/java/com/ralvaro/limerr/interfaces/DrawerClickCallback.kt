/*
 * Callback contract through which implementers respond to a drawer home-button click.
 */
package com.ralvaro.limerr.interfaces

interface DrawerClickCallback {
    fun onHomeButtonClick()
}
