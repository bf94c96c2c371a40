package com.ralvaro.limerr.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {

    /**
     * English digits whatever the app language, because the text is also sent to the server.
     */
    fun formatDate(calendar: Calendar, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.time)
    }
}
