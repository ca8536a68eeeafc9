/*
 * Renders a row of tappable table previews from a list of lobby game JSON objects and hands the
 * chosen table id to openGame. Assigning games rebuilds the whole row: each entry gets an inflated
 * table_preview view tagged with its tableId and a label built from its type and planDetails. A
 * tap is ignored when that table is already the lobby's selectedGame, which is read from a
 * LobbyViewModel obtained lazily on first use.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.viewmodel.LobbyViewModel

class TablePreviews(private val gamesPreviewRootLL:LinearLayout,val openGame:(String)->Unit){
    var games: List<JsonObject> = ArrayList()
        set(value) {
            field = value
            gamesPreviewRootLL.removeAllViews()
            val context = gamesPreviewRootLL.context
            value.forEach {
                val tableId = it["tableId"].string
                val tablePreviewExtraView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.table_preview, null)
                gamesPreviewRootLL.addView(tablePreviewExtraView)
                tablePreviewExtraView.tag = tableId
                tablePreviewExtraView.margins(5)
                val details = it["planDetails"].obj
                tablePreviewExtraView.findViewById<TextView>(R.id.gamePoints).text =
                    when (it["type"].string) {
                        "deals" -> {
                            val dealsMode = it["dealsMode"].string
                            "$dealsMode: ₹${details["entryFee"].string}"
                        }
                        "points" -> {
                            "${details["totalPlayers"].string}P ${context.getString(R.string.points)}: ₹${details["pointsValue"].string.toDecimalFormat()}"
                        }
                        "pools" -> {
                            val totalPlayers = details["totalPlayers"].string
                            val poolType = it["poolType"].string
                            "${totalPlayers}P ${poolType}: ₹${details["entryFee"].string}"
                        }
                        else -> {
                            "Tourney"
                        }
                    }
                tablePreviewExtraView.onOneClick {
                    // The tag holds the tableId, so this comparison stops the table that is
                    // already selected from being reopened.
                    if (tablePreviewExtraView.tag != lobbyViewModel.selectedGame)
                       openGame(it["tableId"].string)
                }
            }
        }
    val lobbyViewModel: LobbyViewModel by lazy {
        // A current activity must exist when the first tap arrives, or the !! throws.
        val activity = currentActivity!!
        // The provider scope decides whether the view model is kept per owner or shared globally
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(activity)).getViewModel<LobbyViewModel>()
        val model = viewModel as BaseViewModel
        // These two fields are set only once, on first access, because lazy caches the result.
        model.activity = currentActivity
        model.isStore = true
        model as LobbyViewModel
    }
}
