/*
 * Passes back the chosen date, with a request code to tell apart several pickers.
 */
package com.ralvaro.limerr.interfaces

import java.util.Calendar

interface DatePickerCallback {
    fun onDateSelected(selectedCalendar: Calendar, requestCode: Int)
}
