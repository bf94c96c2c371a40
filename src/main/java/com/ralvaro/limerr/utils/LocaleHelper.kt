package com.ralvaro.limerr.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Keeps the code where PreferenceManager.languageCode reads it and returns the context wrapped
     * in that locale.
     */
    fun setLocale(context: Context, languageCode: String): Context {
        PreferenceManager(context).languageCode = languageCode
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
