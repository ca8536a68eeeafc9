package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import g3.b_2
import g3.c_2
import helpers.JsonPaths
import utils.StringBuilders
import x7.g_2

/**
 * Builds a TournysViewModel for this fragment and attaches the host activity before returning it.
 */
class TournysViewModelStoreProvider(private val fragment: BaseFragment) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        checkNotNull(fragment)
        // Reading viewLifecycleOwner throws unless the fragment's view exists, so call this only
        // between onCreateView and onDestroyView.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Provider scoped to the fragment's view lifecycle
        val multipleOwner = c_2.a_2(viewLifecycleOwner)
        val owner = g_2(multipleOwner).a as c_2
        val viewModel = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                b_2.c()
            }
            is c_2.a_2 -> StringBuilders.getMultipleProviderViewModel(
                checkNotNull(owner),
                TournysViewModel::class.java,
                owner.a,
                TournysViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is c_2.b_2 -> JsonPaths.getGlobalProviderViewModel(
                owner,
                TournysViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
        }
        val model = viewModel as BaseViewModel
        // A null host, or one that is not a BaseActivity, makes this cast throw.
        model.activity = fragment.activity as BaseActivity
        model.store = true
        return model
    }
}
