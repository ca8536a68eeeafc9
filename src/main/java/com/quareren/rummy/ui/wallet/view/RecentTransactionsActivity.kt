/*
 * Looks up a string resource in a given language tag by building a copied configuration with that
 * locale, without changing the activity's own locale.
 */
package com.quareren.rummy.ui.wallet.view

import android.annotation.TargetApi
import android.app.Activity
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/** Screen of the recent wallet transactions (activity_recent_transactions, its binding's host). */
class RecentTransactionsActivity : AppCompatActivity()

fun getStringByLocal(context: Activity, resId: Int, locale: String): String {
    return getStringByLocalPlus17(context, resId, locale)
}

@TargetApi(17)
private fun getStringByLocalPlus17(activity: Activity, resId: Int, s: String): String {
    // The copy keeps setLocale below from altering the activity's live configuration.
    val conf = Configuration(activity.resources.configuration)
    conf.setLocale( Locale(s) )

    // Needs API 17, matching the annotation; for locale "fr", resId resolves from values-fr when
    // present.
    val localizedContext = activity.createConfigurationContext(conf)
    return localizedContext.resources.getString(resId)
}
