package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

class KOGameFragmentOnViewCreated56_2_1(private val fragment: KOGameFragment) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(p1: Boolean, d: AlertDialog) {
        d.dismiss()
        fragment.onExited()
    }
}
