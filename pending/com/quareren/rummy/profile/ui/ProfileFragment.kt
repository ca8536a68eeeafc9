/*
 * Shows the user's profile screen. It first fills in the stored name, a masked mobile number and
 * the picture, then fetches the profile through ProfileViewModel to set the KYC rows and whether
 * the name can be edited. Taps open KYC, transaction history, web pages, a logout confirmation, a
 * name popup or an avatar bottom sheet. An avatar pick goes from getAllAvatars into avatarPairs
 * and the shared adapter, onAvatarSelected records it in avatarUrl, and the select button sends
 * it; a gallery pick goes from choosePicture to onImagePicked, matched by profilePicRequestCode.
 * Each successful update ends in initUI, which onResume also runs.
 */
package com.quareren.rummy.profile.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.extensions.executeLogout
import com.quareren.rummy.common.utils.extensions.getUserBoolean
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.common.utils.extensions.putUserBoolean
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.common.utils.extensions.showUserNamePopup
import com.quareren.rummy.databinding.AvatarsBottomSheetBinding
import com.quareren.rummy.databinding.FragmentProfileBinding
import com.quareren.rummy.lobby.ui.activity.LobbyActivity
import com.quareren.rummy.profile.data.UpdateUserName
import com.quareren.rummy.profile.viewmodel.ProfileViewModel
import com.quareren.rummy.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; any earlier access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val profileViewModel : ProfileViewModel by viewModels()
    /**
     * Holds each avatar URL with its selected flag. It is rebuilt each time the sheet opens, and
     * onAvatarSelected rewrites its entries in place.
     */
    private var avatarPairs : MutableList<Pair<String, Boolean>> = mutableListOf()
    /**
     * Passed to choosePicture and matched again in onImagePicked, so only that result triggers an
     * upload.
     */
    private val profilePicRequestCode = 500
    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached. Each later
     * opening of the sheet reuses this one adapter.
     */
    private val adapter : UserAvatarsAdapter by lazy {
        UserAvatarsAdapter(requireContext(), ::onAvatarSelected)
    }
    /**
     * Empty means no avatar has been chosen, and the select button then does nothing.
     */
    private var avatarUrl : String =""

    private fun changeAvatar() {
        profileViewModel.getAllAvatars {
            // The current profile picture is not offered again
            it.avatars.remove(profileViewModel.getProfile.value?.data?.user_profile_pic)
            // Every offered avatar starts unselected.
            avatarPairs = it.avatars.map { Pair(it, false) }.toMutableList()
            val dialog = BottomSheetDialog(requireContext(),R.style.TransparentBottomSheetDialog)
            val view = AvatarsBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(view.root)
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // With cancel and outside-touch both off, the sheet closes only through the close
            // button, a successful selection or the gallery option.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            view.rvAvatars.layoutManager = GridLayoutManager(context, 3)
            (view.rvAvatars.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter.updateItems(avatarPairs)
            view.rvAvatars.adapter = adapter
            view.ivClose.onOneClick {
                dialog.dismiss()
            }
            view.btSelectAvatar.onOneClick {
                if (avatarUrl.isNotEmpty()){
                    // Sends mode "EXISTING" with the chosen URL and an empty third argument. The
                    // sheet closes and the screen refreshes only inside the completion callback.
                    profileViewModel.updateDefaultAvatar("EXISTING", avatarUrl, "") {
                    dialog.dismiss()
                    initUI()
                    }
                }
            }
            view.tvChooseFromGallery.onOneClick {
                dialog.dismiss()
                // The sheet is dismissed before the picker opens, and the picked image comes back
                // through onImagePicked with this request code.
                choosePicture(profilePicRequestCode)
            }
            dialog.show()
        }
    }

    private fun initUI() {
        binding.tvUserName.text = getUserString("USER_NAME")
        // Only the last digits of the mobile number are shown
        binding.tvMobileNumber.text = if(getUserString("MOBILE").isNotEmpty())
            // Swaps the first six characters for the prefix and keeps the rest. For example, a
            // ten-character value shows "+91 xxxxxx" plus its last four characters. The value must
            // have at least six characters or replaceRange throws.
            getUserString("MOBILE").replaceRange(0, 6, "+91 xxxxxx") else ""
        binding.ivProfile.loadURL(getUserString("USER_PROFILE_PIC"))
        // The progress overlay stays up until the getProfile callback below hides it.
        binding.flProgressBar.visibility = View.VISIBLE
        profileViewModel.getProfile {
            // "Verify now" appears only when both the address and PAN flags are false. Either one
            // being verified shows the verified row.
            if (it.data.address_verified == false && it.data.pan_verified == false){
                binding.llKycVerified.visibility = View.GONE
                binding.llKycVerifyNow.visibility = View.VISIBLE
            }else{
                binding.llKycVerified.visibility = View.VISIBLE
                binding.llKycVerifyNow.visibility = View.GONE
            }
            binding.flProgressBar.visibility = View.GONE
            if (it.data.user_name_updated) binding.ivEditUserName.visibility = View.GONE else binding.ivEditUserName.visibility = View.VISIBLE
            // The flag is saved before the popup opens, so the popup appears on its own at most
            // once, even across onResume calls. Otherwise the host activity, assumed to be
            // LobbyActivity, gets the name and picture.
            if(!it.data.user_name_updated && !getUserBoolean("USER_NAME_POPUP_SHOWN")){
                putUserBoolean("USER_NAME_POPUP_SHOWN", true)
                showUserNameUpdate()
            }else{
                (activity as LobbyActivity).updateUserName(it.data.user_name, it.data.user_profile_pic)
            }
            // Reloads the picture from the stored value as it stands when the response arrives.
            binding.ivProfile.loadURL(getUserString("USER_PROFILE_PIC"))
        }
        binding.tvVersionUpdate.text ="${getString(R.string.current_version)} - 2.67 (Up to date)"
    }

    /**
     * Runs once per view from onViewCreated. The profile picture and the edit icon both open the
     * same avatar sheet.
     */
    private fun listeners(){
        binding.llKycVerifyNow.onOneClick {
            openKyc()
        }
        binding.rlGameHistory.onOneClick {
            openTransactionHistory()
        }
        binding.ivProfile.onOneClick {
            changeAvatar()
        }
        binding.ivEditIcon.onOneClick {
            changeAvatar()
        }
        binding.ivEditUserName.onOneClick {
            showUserNameUpdate()
        }
        binding.rlRG.onOneClick {
            openResponsibleGaming()
        }
        binding.rlHtp.onOneClick {
            openHowToPlay()
        }
        binding.rng.onOneClick {
            openRngCertificate()
        }
        binding.rlTAC.onOneClick {
            openTermsAndConditions()
        }
        binding.rlLogout.onOneClick {
            onLogoutClick()
        }
    }
    private fun openKyc() {
        activity?.let {
            Intent(it, KycActivity::class.java).also {
                // A negative request code means no result is delivered back, so this acts like
                // startActivity.
                startActivityForResult(it, -1, null)
            }
        }
    }

    private fun openTransactionHistory() {
        activity?.let {
            Intent(it, TransactionHistoryActivity::class.java).also {
                startActivityForResult(it, -1, null)
            }
        }
    }

    private fun openHowToPlay() {
        activity?.let {
            Intent(it, WebViewActivity::class.java).also {
                putHowToPlayExtras(it)
                startActivityForResult(it, -1, null)
            }
        }
    }

    /**
     * The WebView screens are told what to show only through the ACTIVITY_TITLE and ACTIVITY_URL
     * extras.
     */
    private fun putHowToPlayExtras(intent: Intent) {
        intent.putExtra("ACTIVITY_TITLE", getString(R.string.how_to_play))
        intent.putExtra("ACTIVITY_URL", "https://www.cardsite.example/how-to-play.html")
    }

    private fun openRngCertificate() {
        activity?.let {
            Intent(it, WebViewActivity::class.java).also {
                putRngCertificateExtras(it)
                startActivityForResult(it, -1, null)
            }
        }
    }

    private fun putRngCertificateExtras(intent: Intent) {
        intent.putExtra("ACTIVITY_TITLE", getString(R.string.rng_certificate))
        intent.putExtra("ACTIVITY_URL", "https://www.cardsite.example/rng.html")
    }

    private fun openTermsAndConditions() {
        activity?.let {
            Intent(it, WebViewActivity::class.java).also {
                putTermsExtras(it)
                startActivityForResult(it, -1, null)
            }
        }
    }

    private fun putTermsExtras(intent: Intent) {
        intent.putExtra("ACTIVITY_TITLE", getString(R.string.terms_and_conditions))
        intent.putExtra("ACTIVITY_URL", "https://www.cardsite.example/terms-conditions.html")
    }

    private fun onLogoutClick(){
        // Logout runs only from the positive button; cancelling does nothing.
        requireActivity().showCustomDialog(
            title = "Sure?",
            body = "Are you sure you want to Logout?",
            positiveButtonText = "Sure?",
            negativeButtonText = "Cancel",
            onPositiveButtonClicked ={
                logoutUser()
            }
        )
    }

    private fun logoutUser() {
        requireActivity().executeLogout()
    }

    private fun openResponsibleGaming() {
        activity?.let {
            Intent(it, WebViewActivity::class.java).also {
                putResponsibleGamingExtras(it)
                startActivityForResult(it, -1, null)
            }
        }
    }

    private fun putResponsibleGamingExtras(intent: Intent) {
        intent.putExtra("ACTIVITY_TITLE", getString(R.string.responsible_gaming))
        intent.putExtra("ACTIVITY_URL", "https://www.cardsite.example/responsible-gaming.html")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the screen, for example after the KYC or web screens close.
        initUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listeners()
    }

    /**
     * Marks only the matching URL as selected and clears the rest. For example, with [a, b, c],
     * choosing b gives [(a,false),(b,true),(c,false)], and choosing c later clears b. Setting
     * elements by index does not change the list's size, so it is allowed during forEachIndexed.
     */
    fun onAvatarSelected(avatarUrl: String){
        this.avatarUrl = avatarUrl
         avatarPairs.forEachIndexed { index, pair ->
                if(pair.first == avatarUrl){
                    avatarPairs[index] = Pair(pair.first, true)
                }else{
                    avatarPairs[index] = Pair(pair.first, false)
                }
         }
         adapter.notifyDataSetChanged()
    }

    override fun onImagePicked(bitmap: Bitmap?, requestCode: Int) {
        // A cancelled or failed pick yields null and is ignored, as are request codes other than
        // profilePicRequestCode.
        if(bitmap == null) return
        when(requestCode){
            profilePicRequestCode -> {
                val body = ApiService.createRequestBody(bitmap, "file")
                // Uploads the bitmap as a request body under the field name "file", with mode
                // "NEW" and an empty URL. The screen refreshes only after the call completes.
                profileViewModel.updateUserAvatar("NEW", "", body){
                    initUI()
                }
            }
        }
    }

    private fun showUserNameUpdate() {
        // Only when the popup's first value is "update" is the second value sent as the new name.
        // The progress overlay shown here is hidden later by initUI's profile callback.
        requireContext().showUserNamePopup { userName, description ->
            if(userName == "update"){
                val updateUserName = UpdateUserName()
                updateUserName.user_name = description
                binding.flProgressBar.visibility = View.VISIBLE
                profileViewModel.updateUserName(updateUserName){
                    // The success or failure message is shown first, and refreshUiAfterNameUpdate
                    // runs only when the user dismisses it.
                    requireContext().showSuccessFailurePopup(it.success, it.message, "OK", binding.root) {
                        refreshUiAfterNameUpdate()
                    }
                }
            }
        }
    }

    private fun refreshUiAfterNameUpdate() {
        initUI()
    }
}
