/*
 * Passes the received width to widthHeightRaw on the leftDrawer NavigationView, which is looked up
 * afresh from the fragment's view on each call.
 */
package com.quareren.rummy.ui.game.view

import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.widthHeightRaw

class DrawerWidthCallback(
    private val fragment: KOGameFragment
) : (Int) -> Unit {
    override fun invoke(width: Int) {
        fragment.requireView().findViewById<NavigationView>(R.id.leftDrawer).widthHeightRaw(width)
    }
}
