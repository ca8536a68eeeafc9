package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseFragment

object OpenedDeckFragmentFactory: () -> BaseFragment {
    /**
     * Builds a new OpenedDeckFragmentNew on each call, never a reused one.
     */
    override fun invoke(): BaseFragment {
        return OpenedDeckFragmentNew()
    }
}
