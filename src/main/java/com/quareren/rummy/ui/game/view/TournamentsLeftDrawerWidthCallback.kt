package com.quareren.rummy.ui.game.view

import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.widthHeightRaw

/**
 * Applies the received size to the left drawer through widthHeightRaw; the fragment view must
 * exist.
 */
internal class TournamentsLeftDrawerWidthCallback(private val fragment: TournamentsGameFragment)
    : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.view!!.findViewById<NavigationView>(R.id.leftDrawer).widthHeightRaw(p1)
    }

}
