package com.quareren.rummy.base

import androidx.lifecycle.viewmodel.CreationExtras

abstract class ContainerFragment : BaseFragment {

    constructor() : super()

    /**
     * Default view model factories get no extras, such as fragment arguments or the application.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() {
            return CreationExtras.Empty
        }
}
