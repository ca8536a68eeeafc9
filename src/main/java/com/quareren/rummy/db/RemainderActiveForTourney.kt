/*
 * Top-level shortcuts that add or remove a tourney reminder row; each call builds a fresh
 * TourneyInfoDao and delegates to it.
 */
package com.quareren.rummy.db

import android.content.Context
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

fun addTourneyRemainder(context: Context, activeTournamentsInfo: ActiveTournamentsInfo, active:Boolean){
   TourneyInfoDao().addTourneyRemainder(context, activeTournamentsInfo, active)

}

fun deleteTourneyRemainder(context: Context, tournament_id:String){
    TourneyInfoDao().deleteTourneyRemainder(context, tournament_id)
}
