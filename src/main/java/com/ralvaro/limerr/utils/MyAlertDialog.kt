/*
 * A named AlertDialog.Builder subclass that adds no behavior of its own.
 */
package com.ralvaro.limerr.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

class MyAlertDialog(context: Context) : AlertDialog.Builder(context)
