// Stand-in for closestKodein of org.kodein.di:kodein-di-framework-android-core 6.5.x (not served by the registry):
// walks the Context chain to the nearest KodeinAware context, else the application's Kodein.
package org.kodein.di.android

import android.content.Context
import android.content.ContextWrapper
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein

fun closestKodein(context: Context): LazyKodein = LazyKodein {
    var c: Context? = context
    while (c != null && c !is KodeinAware) c = (c as? ContextWrapper)?.baseContext
    ((c ?: context.applicationContext) as KodeinAware).kodein
}
