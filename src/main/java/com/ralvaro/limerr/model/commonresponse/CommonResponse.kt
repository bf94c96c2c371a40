package com.ralvaro.limerr.model.commonresponse

import java.io.Serializable

/**
 * The envelope of every answer: status 1 is success, message is shown to the user, data is the
 * payload and pagelimit the number of pages of a paged list.
 */
data class CommonResponse<T>(
    val status: Int = 0,
    val message: String = "",
    val data: T? = null,
    val pagelimit: Int = 1,
) : Serializable
