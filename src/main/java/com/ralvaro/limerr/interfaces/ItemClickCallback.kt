/*
 * Lets the list adapters report the adapter position of a tapped row.
 */
package com.ralvaro.limerr.interfaces

interface ItemClickCallback {
    fun onItemClick(position: Int)
}
