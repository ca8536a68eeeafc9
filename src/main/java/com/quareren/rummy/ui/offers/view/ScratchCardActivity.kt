package com.quareren.rummy.ui.offers.view

import androidx.appcompat.app.AppCompatActivity

/** Screen of one scratch card (activity_scratch_card); its close button calls [onClose]. */
class ScratchCardActivity : AppCompatActivity() {

    fun onClose() {
        finish()
    }
}
