/*
 * Shows the support screen: it hides the action bar, sets the header title from R.string.support,
 * sends the back icon's onOneClick to onBackPressed and hosts a SupportFragment.
 */
package com.quareren.rummy.ui.support.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment

class OldSupportActivity : BaseActivity() {

    private var isExpanded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_old_support)
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_tournysTitle).text = getString(R.string.support)
        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            onBackPressed()
        }

        // Each onCreate, including after recreation, passes a new SupportFragment to
        // replaceFragment for fl_support_container.
        replaceFragment(SupportFragment(), R.id.fl_support_container)
    }

}
