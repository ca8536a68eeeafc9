/*
 * Builds a new OpenedDeckFragmentNew, typed as BaseFragment, on every invocation.
 */
package com.quareren.rummy.ui.game.view

import kotlin.jvm.functions.Function0 as NullaryFunction
import com.quareren.rummy.base.BaseFragment

internal object OpenedDeckFragmentFactory : NullaryFunction<BaseFragment> {
    override fun invoke(): BaseFragment = OpenedDeckFragmentNew()
}
