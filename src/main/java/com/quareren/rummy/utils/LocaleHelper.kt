package com.quareren.rummy.utils

import android.content.Context
import android.content.res.Configuration
import com.quareren.rummy.extensions.putPermanentString
import java.util.Locale

/** Applies the chosen app language (kept as SELECTED_LANGUAGE); an empty code keeps the device language. */
object LocaleHelper {
    fun setLocale(context: Context, language: String): Context {
        if (language.isEmpty()) return context
        putPermanentString("SELECTED_LANGUAGE", language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
