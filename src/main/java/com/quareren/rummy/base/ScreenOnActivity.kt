package com.quareren.rummy.base

import android.os.Bundle
import android.view.WindowManager

// Parent of FullScreenScreenOnActivity: a BaseActivity that keeps the screen on while shown (card tables, replays).
abstract class ScreenOnActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
