/*
 * Takes one integer and passes it to widthHeightRaw on the leftDrawer navigation view, which
 * matches the arity of 1 given to Lambda.
 */
package com.quareren.rummy.ui.game.view

import com.google.android.material.navigation.NavigationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.widthHeightRaw
import kotlin.jvm.internal.Lambda

internal class LeftDrawerWidthCallback(private val fragment: PointsGameFragment) :
    Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.view!!.findViewById<NavigationView>(R.id.leftDrawer).widthHeightRaw(it)
    }
}
