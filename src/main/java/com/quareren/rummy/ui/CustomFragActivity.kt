/*
 * Hosts one of two fragments in a single frame container, chosen by the "type" intent extra. On
 * first creation it adds an OpponentProfileFragment filled from the "opponentUserUniqueId" and
 * "splTourneyId" extras, or a TournysFragment. Any other or missing type leaves the container
 * empty. After recreation the fragment manager has already restored the fragment, so the activity
 * only reassigns the profile ids.
 */
package com.quareren.rummy.ui

import android.os.Bundle
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.ui.profile.OpponentProfileFragment
import com.quareren.rummy.ui.tournys.view.TournysFragment

class CustomFragActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_frag)
        supportActionBar?.hide()
        if (savedInstanceState != null) {
            // The restored profile fragment keeps no ids of its own: give them back before its view is made.
            (supportFragmentManager.findFragmentById(R.id.customFragActivity_FrameLayout) as? OpponentProfileFragment)?.let {
                it.opponentUserUniqueId = intent.getStringExtra("opponentUserUniqueId") ?: ""
                it.tourneyId = intent.getStringExtra("splTourneyId") ?: ""
            }
            // Returning here stops a second fragment from being stacked over the restored one in
            // the same container.
            return
        }
        if (intent.getStringExtra("type") == "opponentProfile") {

            val fm = supportFragmentManager
            val fragment = OpponentProfileFragment()
            // Missing extras become empty strings, so the fragment never gets null ids.
            fragment.opponentUserUniqueId = intent.getStringExtra("opponentUserUniqueId") ?: ""
            fragment.tourneyId = intent.getStringExtra("splTourneyId") ?: ""

            // No tag is given; the restore branch finds this fragment by its container id instead.
            fm.beginTransaction().add(R.id.customFragActivity_FrameLayout, fragment, null).commit()

        } else if(intent.getStringExtra("type") == "tournysFragment"){
            val fm = supportFragmentManager
            val fragment = TournysFragment()
            fm.beginTransaction().add(R.id.customFragActivity_FrameLayout, fragment, null).commit()
        }

    }

}
