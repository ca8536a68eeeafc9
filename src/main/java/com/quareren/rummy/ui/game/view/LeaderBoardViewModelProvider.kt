/*
 * Gets the fragment-scoped TournysLeaderBoardViewModel, creating it with or without JSON
 * arguments, and binds it to the fragment and its hosting activity through bindViewModel.
 */
package com.quareren.rummy.ui.game.view

import binding.bindViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class LeaderBoardViewModelProvider(private val fragment: BaseFragment, private val args: JsonElement?) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        // With null args the default factory calls the no-argument constructor; otherwise
        // ViewModelWithArgumentsFactory receives the JSON.
        val factory = if (args == null) ViewModelProvider.NewInstanceFactory() else ViewModelWithArgumentsFactory(args)
        // ViewModelProvider returns an existing instance for this fragment if one was made, so
        // factory and args matter only on the first call.
        return (ViewModelProvider(fragment, factory).get(TournysLeaderBoardViewModel::class.java) as BaseViewModel)
                .apply { bindViewModel(this, fragment.activity as BaseActivity, fragment) }
    }
}
