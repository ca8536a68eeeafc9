/*
 * Supplies a new OpenedDeckFragmentNew on each call, typed as BaseFragment.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseFragment

internal object PoolsOpenedDeckFragmentFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = OpenedDeckFragmentNew()
}
