/*
 * Base class for fragments: it finds the ContainerFragment that a fragment sits under, takes API
 * service instances from the Kodein container and shares view models through the store delegate.
 * onAttach looks one level up. A ContainerFragment parent becomes the container, and a
 * ContainerFragmentUtils parent passes on its own container reference. It also shows a bottom
 * sheet for restricted actions, whose action button goes to the wallet.
 */
package com.quareren.rummy.base

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.store
import com.quareren.rummy.retrofit.ApiInterfaceGame
import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import com.quareren.rummy.retrofit.ApiInterfaceK11
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.socket.GlobalSocketViewModel
import com.quareren.rummy.ui.jacks_club.viewmodel.JaxViewModel
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.lobby.viewmodel.LobbyViewModel
import com.quareren.rummy.ui.profile.viewModel.ProfileViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

abstract class BaseFragment : Fragment(), ContainerFragmentUtils, KodeinAware {

    override var parentContainerFragment: ContainerFragment? = null

    /**
     * MyApplication.appContext must already be set when the fragment is constructed, because the
     * !! runs when this delegate is created.
     */
    override val kodein: Kodein by closestKodein(MyApplication.appContext!!)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment placed directly in an activity has no parent fragment, so
        // parentContainerFragment keeps its current value, null by default.
        parentFragment?.let {
            if (it is ContainerFragmentUtils) {
                parentContainerFragment =
                    if (it is ContainerFragment) {
                        it
                    } else {
                        // Takes the parent's value, so a chain of nested BaseFragments resolves to
                        // their nearest ContainerFragment ancestor.
                        it.parentContainerFragment
                    }
            }
        }
    }

    /**
     * Each service is looked up by type from the Kodein container when first accessed.
     */
    val apiServicesPlatform: ApiInterfacePlatform by instance()
    val apiServicesGame: ApiInterfaceGame by instance()
    val apiServicesGamePools: ApiInterfaceGamePools by instance()
    val apiServicesGamePoolsDeals: ApiInterfaceGameDeals by instance()
    val apiInterfaceK11: ApiInterfaceK11 by instance()

    // Store view models are scoped to the view lifecycle owner and bound to the hosting BaseActivity.
    val profileViewModel: ProfileViewModel by store()

    val globalSocketVM: GlobalSocketViewModel by store()
    val lobbyViewModel: LobbyViewModel by store()

    val jaxViewModel: JaxViewModel by store()

    val tournamentViewModel: TournysViewModel by store()



    fun showRestrictedBottomSheetDialog(description: String) {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.joining_restricted_bottom_sheet, null)

        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.Theme_Transparent)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        bottomSheetDialog.window?.setStatusBarColor(Color.TRANSPARENT);
        // The same description text also picks the button route further down.
        view.findViewById<TextView>(R.id.tv_restrict_popup_desc).text = description
        bottomSheetDialog.show()

        view.findViewById<Button>(R.id.btn_cancel).onOneClick {
            bottomSheetDialog.dismiss()
        }

        view.findViewById<TextView>(R.id.btn_add_money).onOneClick {
            // Any message other than canSendAudio calls HomeActivity.onWalletClicked directly. The
            // host activity must therefore be a HomeActivity, or the cast throws.
            if(description != resources.getString(R.string.canSendAudio)){
                (activity as HomeActivity).onWalletClicked()
            }else{
                // For the canSendAudio message, the fragment name is posted to the shared socket
                // view model and this activity is finished.
                globalSocketVM.openFragmentHomeActivity.postValue("WalletFragment")
                activity?.finish()
            }
            // The sheet is dismissed after either route.
            bottomSheetDialog.dismiss()
        }
    }

}
