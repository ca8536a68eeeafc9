/*
 * Singleton factory that returns a new NewOffersFragment instance on every call.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui_new.NewOffersFragment
import kotlin.jvm.internal.Lambda

internal object OffersFragmentFactory : Lambda<NewOffersFragment>(0), () -> NewOffersFragment {
    override fun invoke() = NewOffersFragment()
}
