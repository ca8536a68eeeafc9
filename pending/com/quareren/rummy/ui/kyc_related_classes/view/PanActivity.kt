/*
 * Sets up the PAN screen: it inflates activity_pan and places a lazily created PanFragment into
 * the rl_pan container.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.os.Bundle
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.replaceFragmentIfNoFragment

class PanActivity : BaseActivity() {

    /**
     * Built on first access inside onCreate, so each activity instance creates at most one
     * PanFragment.
     */
    private val panFragment by lazy {
        PanFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pan)
        supportActionBar?.f()
        replaceFragmentIfNoFragment(
            fragment = panFragment,
            resId = R.id.rl_pan
        )
    }
}
