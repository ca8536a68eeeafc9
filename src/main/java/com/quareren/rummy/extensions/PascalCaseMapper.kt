/*
 * Upper-cases a string's first character with the default locale, for example "userName" becomes
 * "UserName". Empty strings are returned unchanged.
 */
package com.quareren.rummy.extensions

import java.util.Locale

object PascalCaseMapper : (String) -> CharSequence {

    override fun invoke(it: String): CharSequence {
        return if (it.isNotEmpty())
            StringBuilder()
                    .append(if (it[0].isLowerCase()) it[0].titlecase(Locale.getDefault()) else it[0].toString())
                    .append(it.substring(1))
                    .toString()
        else it
    }
}
