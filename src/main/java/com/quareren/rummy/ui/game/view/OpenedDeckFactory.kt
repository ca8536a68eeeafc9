/*
 * Builds a fresh OpenedDeckFragmentNew on every call and never reuses an earlier instance.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseFragment

internal object OpenedDeckFactory : () -> BaseFragment {
    override fun invoke(): BaseFragment = OpenedDeckFragmentNew()
}
