package com.ralvaro.limerr.interfaces

/**
 * A failure needs no handling by default: the login goes on without a push token.
 */
interface FirebaseTokenCallback {
    fun onFCMTokenFound(token: String)
    fun onFCMTokenFail(message: String) {}
}
