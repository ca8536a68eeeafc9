/*
 * Handles a server reply that carries tournament info. On success, the info element is parsed with
 * Gson into ActiveTournamentsInfo. Its first prize pool, rounded by convertTorounded, is then
 * written into the fragment's poolamountcl text view. A reply whose success flag is false leaves
 * the view unchanged.
 */
package com.quareren.rummy.ui.game.view

import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.toJsonTree
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import gsontypes.isList
import gsontypes.unwrap

internal class PoolAmountCallback(private val fragment: TournamentsGameFragment) :
    (AnyModel) -> Unit {

    override fun invoke(it: AnyModel) {
        if (it.success) {
            val info = it.info

            var model: ActiveTournamentsInfo
            try {
                // Primitive elements are converted to a JSON tree before parsing
                val element = if (!info.isJsonObject && !info.isJsonArray) {
                    toJsonTree(info.string)
                } else {
                    info
                }
                // ActiveTournamentsInfo is written without type arguments, so the token's type is
                // a plain class, not a ParameterizedType, and the unwrap branch is the one taken.
                val type = object : TypeToken<ActiveTournamentsInfo>() {}.type
                var rawType: Type
                if (type is ParameterizedType && type.isList()) {
                    rawType = type.rawType
                } else {
                    rawType = type.unwrap()
                }
                // If this parse throws, the catch block tries again with the original info element
                // instead of the converted tree.
                model = gson.fromJson(element, rawType) as ActiveTournamentsInfo
            } catch (e: Exception) {
                // Fall back to parsing the raw info element
                val type = object : TypeToken<ActiveTournamentsInfo>() {}.type
                var rawType: Type
                if (type is ParameterizedType && type.isList()) {
                    rawType = type.rawType
                } else {
                    rawType = type.unwrap()
                }
                model = gson.fromJson(info, rawType) as ActiveTournamentsInfo
            }
            // requireView throws when the fragment has no view, so this callback must run while
            // the fragment's view exists.
            fragment.requireView()
                .findViewById<TextView>(R.id.poolamountcl).text = convertTorounded(model.firstprizepool)
        }
    }


}
