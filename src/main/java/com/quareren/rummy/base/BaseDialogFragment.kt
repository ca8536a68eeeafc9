/*
 * Dialog base class that sets up Kodein lookups and tracks the nearest ContainerFragment above it.
 * The four API interfaces are resolved lazily from the application-level Kodein. The container
 * reference is filled in from the parent fragment when the dialog attaches. The socket, lobby and
 * JaxViewModel view models are exposed through store() so subclasses can reach them without wiring
 * their own.
 */
package com.quareren.rummy.base

import com.quareren.rummy.extensions.store

import android.content.Context

import androidx.fragment.app.DialogFragment

import com.quareren.rummy.MyApplication
import com.quareren.rummy.retrofit.ApiInterfaceGame
import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.socket.GlobalSocketViewModel
import com.quareren.rummy.ui.jacks_club.viewmodel.JaxViewModel
import com.quareren.rummy.ui.lobby.viewmodel.LobbyViewModel

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

abstract class BaseDialogFragment : DialogFragment(),
    ContainerFragmentUtils, KodeinAware {
    override var parentContainerFragment: ContainerFragment? = null

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger?
        get() = null
    /**
     * The non-null assertion on MyApplication.appContext runs when the dialog is constructed, so
     * building one before the application context exists throws.
     */
    override val kodein: Kodein by closestKodein(MyApplication.appContext!!)
    val apiServicesPlatform: ApiInterfacePlatform by instance()
    val apiServicesGame: ApiInterfaceGame by instance()
    val apiServicesGamePools: ApiInterfaceGamePools by instance()
    val apiServicesGamePoolsDeals: ApiInterfaceGameDeals by instance()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A direct ContainerFragment parent is stored as is. A parent that only implements
        // ContainerFragmentUtils passes on whatever container it already recorded, so nested
        // dialogs share one container. Without a matching parent the field keeps its previous
        // value, which starts as null.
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

    /**
     * Each view model is obtained through the store() delegate, the same mechanism used for
     * ProfileViewModel in the bottom sheet base.
     */
    val globalSocketVM: GlobalSocketViewModel by store()
    val lobbyViewModel: LobbyViewModel by store()

    val jaxViewModel: JaxViewModel by store()

}
