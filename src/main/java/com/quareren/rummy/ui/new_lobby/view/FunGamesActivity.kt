/*
 * Shows a toolbar screen whose back icon finishes the activity and whose body is a
 * CashGamesFragment flagged for play mode and for this host.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.replaceFragment

class FunGamesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fun_games)
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.fun_games)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        replaceFragment(cashGameFragment, R.id.funGamesFL)
    }

    val cashGameFragment = CashGamesFragment().apply {
        forceGameMode = "PLAY"
        fromFunGamesActivity = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed and refreshes the filter UI on the same fragment instance
        // that was created when the activity was constructed.
        cashGameFragment.filterUI()
    }
}
