/*
 * Applies each width it receives to the left drawer view via widthHeightRaw, passing only the
 * width by name.
 */
package com.quareren.rummy.ui.game.view

import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.widthHeightRaw

internal class PoolsLeftDrawerWidthCallback(private val fragment: PoolsGameFragment) : (Int) -> Unit {
    override fun invoke(width: Int) {
        fragment.requireView().findViewById<NavigationView>(R.id.leftDrawer).widthHeightRaw(width = width)
    }
}
