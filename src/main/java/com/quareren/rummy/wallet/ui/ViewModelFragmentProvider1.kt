/*
 * Returns, on every call, the same fragment it was constructed with.
 */
package com.quareren.rummy.wallet.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelFragmentProvider1(private val fragment: Fragment) :
    Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
