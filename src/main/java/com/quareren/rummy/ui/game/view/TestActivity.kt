/*
 * Opens a full-screen activity that only logs that it was opened and then finishes itself after a
 * 500L timeout.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import com.quareren.rummy.base.FullScreenScreenOnActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.timeOut

class TestActivity:FullScreenScreenOnActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("TestActivity", "opened")
        500L.timeOut {
            finish()
        }
    }
}
