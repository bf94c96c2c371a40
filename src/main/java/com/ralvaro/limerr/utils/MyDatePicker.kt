/*
 * Shows a date dialog that starts on the given calendar or today, writes the chosen date at
 * midnight back into that calendar, and reports it with requestCode, or -1 when null. Edit mode
 * jumps to a supplied date and skips the minimum.
 */
package com.ralvaro.limerr.utils

import android.app.DatePickerDialog
import android.content.Context
import com.ralvaro.limerr.interfaces.DatePickerCallback
import java.util.Calendar
import java.util.Locale

object MyDatePicker {

    /**
     * Holds the last dialog shown; reading it before the first call throws.
     */
    lateinit var datePickerDialog: DatePickerDialog


    fun startDatePicker(
        mContext: Context,
        calendar: Calendar?,
        fromCalendar: Calendar?,
        requestCode: Int?,
        isEditMode: Boolean,
        yearOuter: Int,
        monthOuter: Int,
        dayOfMonthOuter: Int,
        isFutureDateVisible: Boolean,
        callback: DatePickerCallback
    ){
        val updatedCal = calendar ?: Calendar.getInstance(Locale.US)
        var year = updatedCal.get(Calendar.YEAR)
        var month = updatedCal.get(Calendar.MONTH)
        var day = updatedCal.get(Calendar.DAY_OF_MONTH)

        datePickerDialog = DatePickerDialog(mContext, { _, _year, _month, _day ->

            updatedCal.set(_year, _month, _day, 0, 0, 0)
            callback.onDateSelected(updatedCal, requestCode?:-1)
        }, year, month, day)

        if (isEditMode) {
            // monthOuter is 1-based, the picker expects a 0-based month
            datePickerDialog.updateDate(yearOuter, monthOuter -1, dayOfMonthOuter)
        } else if (fromCalendar != null) {
            datePickerDialog.datePicker.minDate = fromCalendar.timeInMillis
        }
        if (!isFutureDateVisible) {
            // One millisecond before the dialog was built, which blocks every later date.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1
        }

        datePickerDialog.show()
    }


}
