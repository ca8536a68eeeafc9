/*
 * Parses the model's info as ActiveTournamentsInfo and puts it into each intent it receives under
 * TOURNYS_PLAN_DETAILS.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.io.Serializable

class PlanDetailsIntentAction(private val model: AnyModel) : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {
        val infoJson = model.info
        // Typed as Serializable so putExtra stores it as a Serializable extra.
        val tournysPlanDetails: Serializable = try {
            // Info that is neither an object nor an array is read as a string of JSON text and
            // parsed into a tree first.
            val asJsonTree =
                if (infoJson.isJsonObject || infoJson.isJsonArray) infoJson else infoJson.string.toJsonTree()
            gson.fromJson<ActiveTournamentsInfo>(asJsonTree)
        } catch (e: Exception) {
            // After any exception above, info is parsed as it stands; an exception here reaches
            // the caller.
            gson.fromJson<ActiveTournamentsInfo>(infoJson)
        }
        it.putExtra("TOURNYS_PLAN_DETAILS", tournysPlanDetails)
    }
}
