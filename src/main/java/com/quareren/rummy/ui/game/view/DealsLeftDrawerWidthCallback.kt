/*
 * Receives an Int and applies it to the leftDrawer navigation view through widthHeightRaw; it
 * throws if the fragment has no view.
 */
package com.quareren.rummy.ui.game.view

import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.widthHeightRaw

internal class DealsLeftDrawerWidthCallback(private val dealsFragment: DealsGameFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val nav = dealsFragment.view!!.findViewById<NavigationView>(R.id.leftDrawer)
        nav.widthHeightRaw(it)
    }
}
