/*
 * Each invocation builds and returns a new MemeFragment instance.
 */
package com.quareren.rummy.ui.game.view

object MemeFragmentFactory : () -> MemeFragment {
    override fun invoke(): MemeFragment {
        return MemeFragment()
    }
}
