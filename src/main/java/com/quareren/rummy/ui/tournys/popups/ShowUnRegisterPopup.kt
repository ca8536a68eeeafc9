/*
 * Shows a cancelable confirmation dialog for leaving a tournament. "Yes" closes it and passes the
 * tournament's planId and _id to the caller's callback, while "no" and the close icon only close
 * it.
 */
package com.quareren.rummy.ui.tournys.popups

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import com.quareren.rummy.R
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

fun Context.showUnRegisterPopup(activeTournamentsInfo: ActiveTournamentsInfo,onUnRegisterClicked:(planId:String,tournamentId:String)->Unit){
    val dialogView=LayoutInflater.from(this).inflate(R.layout.tournament_unregister_popup,null)
    val dialog:AdaptiveDialog=AdaptiveDialog(dialogView, cancelable = true)

    dialog.show()

    dialogView.findViewById<Button>(R.id.btn_unregister_no).onOneClick {
        dialog.dismiss()
    }
    dialogView.findViewById<Button>(R.id.btn_unregister_yes).onOneClick {
        // The dialog closes first, so it is gone no matter what the callback then does.
        dialog.dismiss()
        onUnRegisterClicked(activeTournamentsInfo.planId,activeTournamentsInfo._id)
    }
    dialogView.findViewById<ImageView>(R.id.logout_close_btn).onOneClick {
        dialog.dismiss()
    }
}
