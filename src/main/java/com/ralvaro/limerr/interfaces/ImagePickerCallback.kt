/*
 * Reports a picked image as a File, or a failure message that may be null.
 */
package com.ralvaro.limerr.interfaces

import java.io.File

interface ImagePickerCallback {
    fun onImagePickSuccess(file: File)
    fun onImagePickFail(errorMsg: String?)
}
