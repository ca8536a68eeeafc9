/*
 * Bottom sheet base class that sets up Kodein lookups and tracks the nearest ContainerFragment
 * above it. When the sheet attaches, it finds that container through its parent fragment. The four
 * API interfaces are resolved from the application-level Kodein the first time each is read. A
 * ProfileViewModel is exposed through store().
 */
package com.quareren.rummy.base

import com.quareren.rummy.extensions.store

import android.content.Context


import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quareren.rummy.MyApplication
import com.quareren.rummy.retrofit.ApiInterfaceGame
import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.ui.profile.viewModel.ProfileViewModel

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(),
    ContainerFragmentUtils, KodeinAware {
    override var parentContainerFragment: ContainerFragment? = null

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger?
        get() = null
    /**
     * MyApplication.appContext!! is evaluated when the fragment is constructed, so a null
     * application context throws at that point rather than on first lookup.
     */
    override val kodein: Kodein by closestKodein(MyApplication.appContext!!)
    val apiServicesPlatform: ApiInterfacePlatform by instance()
    val apiServicesGame: ApiInterfaceGame by instance()
    val apiServicesGamePools: ApiInterfaceGamePools by instance()
    val apiServicesGamePoolsDeals: ApiInterfaceGameDeals by instance()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A ContainerFragment parent is used directly. Any other ContainerFragmentUtils parent
        // hands over its own parentContainerFragment, so a chain of container, then dialog, then
        // this sheet still resolves to the container. A null or unrelated parent leaves the field
        // as it was.
        parentFragment?.let {
            if (it is ContainerFragmentUtils) {
                if (it is ContainerFragment) {
                    parentContainerFragment = it
                } else {
                    parentContainerFragment = it.parentContainerFragment
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    val profileViewModel: ProfileViewModel by store()


}
