/*
 * Lets the user choose a new username and a new profile picture, either a preset avatar from a
 * three-column grid or a gallery image, and submits both through profileViewModel. Typing resets
 * verification and redraws two rule bullets. Closing the keyboard sends the name for a server
 * check, and the result comes back through the checkName LiveData; it is applied only if the field
 * still holds the text that was checked. The proceed button is enabled only while the name is
 * verified and the age box is ticked. A click runs local checks before calling
 * reUpdateUserDetails, and a success saves the returned info and finishes the screen.
 */
package com.quareren.rummy.ui.fraud.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.isKeyboardOpenOrClose
import com.quareren.rummy.extensions.isValidFirstCharacter
import com.quareren.rummy.extensions.isValidUserName
import com.quareren.rummy.extensions.makeTextUnderline
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putModel
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.kyc_related_classes.view.ImagePickerActivity
import com.quareren.rummy.ui.profile.AvatarSelectorAdapter
import kotlinx.android.synthetic.main.activity_update_name_profilepic.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gets choosePicture() and the onImagePicked callback from ImagePickerActivity; profileViewModel
 * is used here without being declared in this class.
 */
class UpdateNameProfilePicActivity : ImagePickerActivity() {
    var is_referred_user = false
    /**
     * Gallery bitmap delivered by onImagePicked; picking one also clears any avatar selection, so
     * the two sources don't start out both set.
     */
    var pickedImageBitmap: Bitmap? = null
    /**
     * True only after the server accepted the exact text in the field. Any edit resets it, and
     * together with above_18 it gates the proceed button.
     */
    var isUserNameVerified = false
    var isUserNameChecked = false
    var isReferralVerified = false
    var isReferralChecked = false
    /**
     * Holds the avatar list and the current choice; its selectedPicUrl is read on each proceed
     * click, where an empty string means no avatar is selected.
     */
    val avatarSelectorAdapter = AvatarSelectorAdapter()
    /**
     * Recomputed at each proceed click from the adapter. For example, selectedPicUrl "" gives
     * null, and any other value is used as the URL.
     */
    var pickedAvatarUrl: String? = null
    /**
     * Text last sent for checking. A checkName result is applied only while the field still equals
     * this, so a late answer for an older name is ignored.
     */
    private var checkedUserName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features can't be requested once content
        // has been set.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setContentView(R.layout.activity_update_name_profilepic)
        supportActionBar?.hide()
        // Any edit invalidates the previous check. The error text and status icon are hidden and
        // verification is reset, so proceed stays disabled until a new check passes.
        et_updateName.afterTextChanged {
            when (tv_errorMessage.visibility == View.VISIBLE) {
                true -> {
                    tv_errorMessage.visibility = View.GONE
                }
                else -> {
                }
            }
            when (iv_nameStatus.visibility == View.VISIBLE) {
                true -> {
                    iv_nameStatus.visibility = View.GONE
                }
                else -> {
                }
            }
            isUserNameVerified = false
            // Both coroutines run on the main thread, and join() makes the button refresh wait
            // until the bullets have been drawn.
            CoroutineScope(Dispatchers.Main).launch {
                // Update the username rule indicators, then refresh the proceed button
                CoroutineScope(Dispatchers.Main).launch {
                    // An empty field greys both bullets, and a name passing isValidUserName greens
                    // both. Otherwise the first bullet follows isValidFirstCharacter on the first
                    // character, and the length bullet turns green at four or more characters. For
                    // example, a three-character text whose first character passes gets a green
                    // first bullet and a grey length bullet.
                    when (it.isNotEmpty()) {
                        true -> {
                            when (it.isValidUserName()) {
                                true -> {
                                    tv_startWithCharacter.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.green_bullet_10dp,
                                        0,
                                        0,
                                        0
                                    )
                                    tv_min_4_max_8.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.green_bullet_10dp,
                                        0,
                                        0,
                                        0
                                    )
                                }
                                else -> {
                                    when (it[0].toString().isValidFirstCharacter()) {
                                        true -> {
                                            tv_startWithCharacter.setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.green_bullet_10dp,
                                                0,
                                                0,
                                                0
                                            )
                                            // When the first character is invalid, this branch is
                                            // skipped and the length bullet is set in the else
                                            // branch below.
                                            when (it.length >= 4) {
                                                true -> {
                                                    tv_min_4_max_8.setCompoundDrawablesWithIntrinsicBounds(
                                                        R.drawable.green_bullet_10dp,
                                                        0,
                                                        0,
                                                        0
                                                    )
                                                }
                                                else -> {
                                                    tv_min_4_max_8.setCompoundDrawablesWithIntrinsicBounds(
                                                        R.drawable.gray_bullet_10dp,
                                                        0,
                                                        0,
                                                        0
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            tv_startWithCharacter.setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.gray_bullet_10dp,
                                                0,
                                                0,
                                                0
                                            )
                                            tv_min_4_max_8.setCompoundDrawablesWithIntrinsicBounds(
                                                if (it.length >= 4) R.drawable.green_bullet_10dp else R.drawable.gray_bullet_10dp,
                                                0,
                                                0,
                                                0
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            tv_startWithCharacter.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.gray_bullet_10dp,
                                0,
                                0,
                                0
                            )
                            tv_min_4_max_8.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.gray_bullet_10dp,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }.join()
                // Runs after this edit has already cleared isUserNameVerified, so the button is
                // left disabled until a fresh check succeeds.
                updateProceedButton()
            }
        }
        // A null value, set in onDestroy, is skipped. On success the approved icon is shown and
        // the name is marked verified. On failure the server's description appears under the field
        // and the verified flags are cleared. Either way the button is then refreshed.
        profileViewModel.checkName.observe(this, Observer { info: BaseModel? ->
            if (info != null && et_updateName.text.toString() == checkedUserName) {
                iv_nameStatus.visibility = View.VISIBLE
                when (info.success) {
                    true -> {
                        iv_nameStatus.setImageResource(R.drawable.ic_approved)
                        tv_errorMessage.visibility = View.GONE
                        isUserNameVerified = true
                    }
                    else -> {
                        iv_nameStatus.setImageResource(R.drawable.ic_rejected)
                        tv_errorMessage.visibility = View.VISIBLE
                        tv_errorMessage.text = info.description
                        isReferralVerified = false
                        isUserNameVerified = false
                    }
                }
                updateProceedButton()
            }
        })
        // Checks run in order and stop at the first failure with a toast: empty name, fewer than
        // four characters after trimming, same as the current username, and no picture chosen.
        // Only after all of them pass is reUpdateUserDetails called.
        btn_proceed.setOnClickListener {
            val name = et_updateName.text.toString().trim()
            val avatarUrl = avatarSelectorAdapter.selectedPicUrl
            pickedAvatarUrl = when (avatarUrl.isEmpty()) {
                true -> null
                else -> avatarUrl
            }
            when (name.isEmpty()) {
                true -> showToast(getString(R.string.user_name_cannot_be_empty))
                else -> when (name.length < 4) {
                    true -> showToast(getString(R.string.username_should_have_four_chars))
                    else -> {
                        // Requires the profile to be loaded already; a null value here throws.
                        val info = profileViewModel.userProfileInfo.value!!
                        when (name == info.username) {
                            true -> showToast("Please enter new username, old username can't be used again.")
                            else -> {
                                // A gallery bitmap or a selected avatar is enough to pass this
                                // check.
                                when (pickedImageBitmap == null && pickedAvatarUrl == null) {
                                    true -> showToast("Please choose new profile pic.")
                                    else -> {
                                        // The avatar branch is taken whenever an avatar is
                                        // selected, even if a bitmap was picked earlier, and both
                                        // values are passed. Only this branch also reloads profile
                                        // details with getUserProfileDetailsInfo(false) before
                                        // finishing.
                                        when (pickedAvatarUrl != null) {
                                            true -> profileViewModel.reUpdateUserDetails(
                                                pickedImageBitmap, pickedAvatarUrl, name) {
                                                showSnack(it.description)
                                                // On success the cached profile is marked "UPDATED",
                                                // the returned info is stored under "loginInfo", and
                                                // the screen finishes. On failure only the snack
                                                // shows, and the user stays here to try again.
                                                if (it.success) {
                                                    profileViewModel.userProfileInfo.value?.usernameUpdateStatus =
                                                        "UPDATED"
                                                    putModel("loginInfo", it.info)
                                                    profileViewModel.getUserProfileDetailsInfo(false)
                                                    finish()
                                                }
                                            }
                                            else -> when (pickedImageBitmap != null) {
                                                true -> {
                                                    profileViewModel.reUpdateUserDetails(
                                                        pickedImageBitmap, pickedAvatarUrl, name) {
                                                        showSnack(it.description)
                                                        if (it.success) {
                                                            profileViewModel.userProfileInfo.value?.usernameUpdateStatus =
                                                                "UPDATED"
                                                            putModel("loginInfo", it.info)

                                                            finish()
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    profileViewModel.reUpdateUserDetails(
                                                        pickedImageBitmap, pickedAvatarUrl, name) {
                                                        showSnack(it.description)
                                                        if (it.success) {
                                                            profileViewModel.userProfileInfo.value?.usernameUpdateStatus =
                                                                "UPDATED"
                                                            putModel("loginInfo", it.info)

                                                            finish()
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // The server check fires when the keyboard closes while the name field has focus. Clearing
        // focus first means a later keyboard close without refocusing won't check again.
        rl_popup.isKeyboardOpenOrClose {
            when (it) {
                false -> when (et_updateName.hasFocus()) {
                    true -> {
                        et_updateName.clearFocus()
                        checkUserName()
                    }
                    else -> {
                    }
                }
                else -> {
                }
            }
        }
        // Any change of the box re-evaluates the button, so unticking disables proceed even when
        // the name is verified.
        above_18.setOnCheckedChangeListener { _, _ ->
            updateProceedButton()
        }
        loadAvatars()
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData hands its current value to each new observer, so resetting it to null keeps
        // this screen's last result from reaching a later observer; the handler above ignores
        // null.
        profileViewModel._checkName.value = null
    }

    /**
     * Back does not close this screen; the only finish() calls here follow a successful update.
     */
    override fun onBackPressed() {
        // do nothing
    }

    /**
     * A gallery image replaces any avatar choice. Resetting the selection to -1 and "" makes the
     * next proceed click derive a null pickedAvatarUrl, and the adapter redraws to drop the
     * highlight. A null photo leaves everything unchanged.
     */
    override fun onImagePicked(photo: Bitmap?) {
        when (photo != null) {
            true -> {
                pickedImageBitmap = photo
                pickedAvatarUrl = null
                avatarSelectorAdapter.selectedPosition = -1
                avatarSelectorAdapter.selectedPicUrl = ""
                avatarSelectorAdapter.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    /**
     * Called after text edits, check results and checkbox changes, so the button state always
     * reflects the latest name verification and age box.
     */
    fun updateProceedButton() {
        when (isUserNameVerified && above_18.isChecked) {
            true -> {
                btn_proceed.isEnabled = true
                btn_proceed.setBackgroundResource(R.drawable.green_button)
                btn_proceed.alpha = 1.0f
            }
            else -> {
                btn_proceed.isEnabled = false
                btn_proceed.alpha = 0.7f
                btn_proceed.setBackgroundResource(R.drawable.grey_bg)
            }
        }
    }

    /**
     * Skips names under four characters and names already verified, so closing the keyboard again
     * on an unchanged, accepted name sends no new request.
     */
    private fun checkUserName() {
        when (et_updateName.text.toString().length >= 4 && !isUserNameVerified) {
            true -> {
                checkedUserName = et_updateName.text.toString()
                profileViewModel.checkUserName(et_updateName.text.toString())
            }
            else -> {
            }
        }
    }

    /**
     * The grid is built only when the request succeeds with a non-empty list. Otherwise no adapter
     * is set, and the gallery link gets no click handler.
     */
    private fun loadAvatars() {
        profileViewModel.allAvatarPics.observe(this, Observer { avatarPicsDetails ->
            when (avatarPicsDetails.success) {
                true -> when (avatarPicsDetails.info != null && avatarPicsDetails.info!!.isNotEmpty()) {
                    true -> {
                        // Must be set before the adapter is attached to rv_avatars below;
                        // RecyclerView rejects this change once the adapter has observers.
                        avatarSelectorAdapter.setHasStableIds(true)
                        tv_choose_from_gallery.makeTextUnderline()
                        rv_avatars.layoutManager = GridLayoutManager(this, 3)
                        (rv_avatars.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        avatarSelectorAdapter.submitList(avatarPicsDetails.info)
                        rv_avatars.adapter = avatarSelectorAdapter
                        // The gallery link is shown only when the profile's enable_gallery_upload
                        // is true. Because the profile is observed, the link's visibility follows
                        // later profile updates.
                        profileViewModel.userProfileInfo.observe(this, Observer { info ->
                            tv_choose_from_gallery.visibility = when (info.enable_gallery_upload) {
                                true -> View.VISIBLE
                                else -> View.GONE
                            }
                        })
                        // onOneClick guards the gallery link against repeated taps before
                        // choosePicture() opens the picker, whose result arrives in onImagePicked.
                        tv_choose_from_gallery.onOneClick {
                            choosePicture()
                        }
                    }
                    else -> {
                    }
                }
                else -> {
                }
            }
        })
    }
}
