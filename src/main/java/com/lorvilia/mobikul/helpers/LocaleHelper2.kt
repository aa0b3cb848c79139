package com.lorvilia.mobikul.helpers

import android.content.Context
import java.util.Locale

object LocaleHelper2 {

    /** The store code names the store's language: it becomes the session language and the resources' locale. */
    fun updateLocale(context: Context) {
        val code = SessionHelper.getCurrentStoreCode(context)
        if (code.isNotEmpty()) SessionHelper.setLanguageCode(context, code)
        val locale = Locale(SessionHelper.getLanguageCode(context))
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
