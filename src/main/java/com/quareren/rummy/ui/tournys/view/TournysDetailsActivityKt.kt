/*
 * Shows a bonus distribution info dialog over any BaseActivity, with text taken from a string
 * resource.
 */
package com.quareren.rummy.ui.tournys.view

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick

fun BaseActivity.showBonusDistributionPopup(){
    val view = LayoutInflater.from(this).inflate(R.layout.bonus_info_popup,null)
    val builder = AlertDialog.Builder(this)
    builder.setView(view)
    val alertDialog = builder.create()
    // Back presses and outside taps cannot close the dialog, so the close image is the only way to
    // dismiss it.
    alertDialog.setCancelable(false)
    // ColorDrawable(0) is fully transparent, so only the inflated layout's own background shows.
    alertDialog.window?.let { it.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0)) }
    val tvAboutUs = view.findViewById<TextView>(R.id.tv_bonusDisbursements)
    tvAboutUs.text = java.lang.String.valueOf(this.getString(R.string.bonus_dist_text))
    val btn_noOfLines = view.findViewById<ImageView>(R.id.btn_closeSD)
    btn_noOfLines.onOneClick {
        alertDialog.dismiss()
    }
    alertDialog.show()
}
