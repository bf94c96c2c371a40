/*
 * Delivers a found Location, or signals a failure that carries no details.
 */
package com.ralvaro.limerr.interfaces

import android.location.Location

interface LocationHelperCallback {
    fun onHelperLocationFound(location: Location)
    fun onHelperLocationFail()
}
