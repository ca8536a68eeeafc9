package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseFragment

internal object OpenedDeckFactory : () -> BaseFragment {
    /**
     * Builds a new fragment on every call; nothing is cached.
     */
    override fun invoke(): BaseFragment = OpenedDeckFragmentNew()
}
