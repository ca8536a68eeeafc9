/*
 * Drives the side navigation drawer inside HomeActivity. It inflates the menu, hosts a banner
 * child fragment and wires each row to a screen, mostly a WebViewActivity whose URL comes from a
 * JSON blob cached in shared preferences, with a fixed fallback. Every launch goes through
 * callActivityFromFragment, which refuses to stack a second multi-table game screen. After
 * onViewCreated, two LiveData streams fill the view: the update check sets the version label and
 * update button, and the profile details set the name and picture and are copied into preferences.
 * The companion helpers take the fragment as an argument and call requireView, so they must only
 * run while its view exists.
 */
package com.quareren.rummy.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.addFirebaseUserProperties
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logoutAndRemoveData
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.BestOffersActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.view.BannerFragment
import com.quareren.rummy.ui.new_lobby.view.BannerType
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.splash_screen.model.CheckUpdateResponse
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.ui.splash_screen.viewModel.SplashViewModel
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui_new.AuthenticationActivity
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import de.hdodenhof.circleimageview.CircleImageView

class SideNavFragment : BaseFragment(), View.OnClickListener {

    /**
     * Only the best offers launch passes this value. onActivityResult compares it with the result
     * code, not the request code, so the promo path runs only when the offers screen finishes with
     * a result code of 101 and a data intent.
     */
    private val REQUESTCODE_PROMO = 101
    var isMyAccountExpanded: Boolean = false
    /**
     * Its checkUpdateResponse is observed in onViewCreated to build the version label and decide
     * whether the update button is shown.
     */
    val splashViewModel: SplashViewModel by store()


    /**
     * The host's locale is changed first, so the HomeActivity launched next is created with the
     * new language. It starts with requestCode -1, so no result comes back. The profile is then
     * re-fetched, and finishAffinity closes the current activity and the ones below it that share
     * its affinity.
     */
    private fun applyLanguageChanges(langCode: String) {

        val baseActivity = activity as BaseActivity
        baseActivity.changeLocaleLang(langCode)
        callActivityFromFragment(
            this,
            HomeActivity::class.java
        ) { intent -> intent.putExtra("IS_FROM_SPLASH", false) }
        profileViewModel.getUserProfileDetailsInfo()
        activity?.finishAffinity()

    }

    /**
     * requireActivity throws if the fragment is detached, and the cast throws if the host is not a
     * HomeActivity; the code is handed on as a wallet action with the flag set to true.
     */
    private fun applyPromoCode(codes: BonusCodes) {
        val homeActivity = requireActivity() as HomeActivity
        homeActivity.onWalletClicked(true, codes)
    }

    /**
     * The layout is inflated with a null root because the dialog supplies the parent. The dialog
     * is not cancelable, so back presses and outside touches leave it open and only its three
     * buttons act. The transparent window background lets the layout's own shape show.
     */
    private fun onClickLogout() {
        val view = LayoutInflater.from(context).inflate(R.layout.logout_confirmation_dialog, null)


        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Initialize and handle click events for dialog buttons
        val btnYes = view.findViewById<Button>(R.id.logout_btn_yes)
        // Tapping Yes only sends the logout request. The dialog closes in handleLogoutResponse,
        // and only on success, so after a failed request it stays open for another try.
        btnYes.setOnClickListener { handleLogoutClick(this, dialog, it) }
        val btnNo = view.findViewById<Button>(R.id.logout_btn_no)
        btnNo.setOnClickListener { handleCancelClick(dialog, it) }
        val btnClose = view.findViewById<ImageView>(R.id.logout_close_btn)
        btnClose.setOnClickListener { handleDismissClick(dialog, it) }
    }

    /**
     * Nothing is launched while the fragment is detached. The intentBuilder lambda adds extras
     * before the start. The default requestCode of -1 is negative, so startActivityForResult
     * behaves like a plain start and onActivityResult is never called for that launch.
     */
    private fun callActivityFromFragment(
        fragment: Fragment,
        activityClass: Class<out Activity>,
        requestCode: Int = -1,
        intentBuilder: (Intent) -> Unit
    ) {
        val hostActivity = fragment.activity
        // A game table is not opened again over a running one
        if (hostActivity != null && (activityClass.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)
        ) {
            // For example, launching MultiTableGameActivity while currentActivity is already one
            // is skipped, while any other class is launched whenever a host activity exists.
            log("\$\$\$ launchActivity", activityClass.kotlin.simpleName)
            val intent = Intent(hostActivity, activityClass)
            intentBuilder(intent)
            fragment.startActivityForResult(intent, requestCode, null)
        }
    }


    /**
     * The extra is cast straight to BonusCodes, so any other serializable under that key throws; a
     * missing extra is skipped by the safe call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == REQUESTCODE_PROMO && data != null) {
            data.getSerializableExtra("BONUS_CODE_APPLIED")?.let {
                val bonusCode = it as BonusCodes
                applyPromoCode(bonusCode)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.ll_TC -> {
                callActivityFromFragment(this, WebViewActivity::class.java) {
                    it.putExtra("ACTIVITY_TITLE", context?.getString(R.string.terms_and_conditions_txt))
                    // The preference blob is parsed again on every tap. A missing key gives a null
                    // string, and Gson returns null for that, so the fallback URL is used. It is
                    // also used when the JSON lacks this field.
                    val webPageUrlsInfo = gson.fromJson(MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null), WebPageUrlsInfo::class.java)
                    val termsAndConditionsURL = webPageUrlsInfo?.terms_and_conditions_url ?: "https://www.cardtables.example/terms-conditions"
                    it.putExtra("ACTIVITY_URL", termsAndConditionsURL)
                    // Plain pages send empty banner extras; the same pair is repeated for every
                    // web row below.
                    it.putExtra("BANNER_RESOURCE_TITLE", "")
                    it.putExtra("BANNER_DOWNLOAD_URL", "")
                }

            }
            R.id.ll_howToPlay -> {
                callActivityFromFragment(this, WebViewActivity::class.java) {
                    it.putExtra("ACTIVITY_TITLE", context?.getString(R.string.how_to_play))
                    val webPageUrlsInfo = gson.fromJson(MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null), WebPageUrlsInfo::class.java)
                    val howToPlayURL = webPageUrlsInfo?.how_to_play_url ?: "https://www.cardtables.example/how-to-play"
                    it.putExtra("ACTIVITY_URL", howToPlayURL)
                    it.putExtra("BANNER_RESOURCE_TITLE", "")
                    it.putExtra("BANNER_DOWNLOAD_URL", "")
                }

            }

            R.id.ll_support -> {
                activity?.onBackPressed()
                callActivityFromFragment(this, OldSupportActivity::class.java) { }

            }

            R.id.ll_pp -> {
                callActivityFromFragment(this, WebViewActivity::class.java) {
                    it.putExtra("ACTIVITY_TITLE", context?.getString(R.string.privacy_policy))
                    val webPageUrlsInfo = gson.fromJson(MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null), WebPageUrlsInfo::class.java)
                    val privacyPolicyURL = webPageUrlsInfo?.privacy_policy_url ?: "https://www.cardtables.example/privacy-policy"
                    it.putExtra("ACTIVITY_URL", privacyPolicyURL)
                    it.putExtra("BANNER_RESOURCE_TITLE", "")
                    it.putExtra("BANNER_DOWNLOAD_URL", "")
                }

            }

            R.id.llResponsibleGaming -> {
                callActivityFromFragment(this, WebViewActivity::class.java) {
                    // Unlike the rows above, which use context?.getString and can pass a null
                    // title, getString here throws if the fragment is detached.
                    it.putExtra("ACTIVITY_TITLE", getString(R.string.responsible_gaming))
                    val webPageUrlsInfo = gson.fromJson(MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null), WebPageUrlsInfo::class.java)
                    val responsibleGamingURL = webPageUrlsInfo?.responsible_gaming_url ?: "https://www.cardtables.example/responsible-gaming"
                    it.putExtra("ACTIVITY_URL", responsibleGamingURL)
                    it.putExtra("BANNER_RESOURCE_TITLE", "")
                    it.putExtra("BANNER_DOWNLOAD_URL", "")
                }
            }
            R.id.llSubscriberAgreement -> {
                callActivityFromFragment(this, WebViewActivity::class.java) {
                    // The title is a fixed literal, so it is not translated when the locale
                    // changes.
                    it.putExtra("ACTIVITY_TITLE", "Subscriber Agreement")
                    val webPageUrlsInfo = gson.fromJson(MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null), WebPageUrlsInfo::class.java)
                    val subscriberAgreementUrl =
                        webPageUrlsInfo?.subscriber_agreement_url
                            ?: "https://www.cardtables.example/subscriber-agreement" // Provide a default URL if subscriber_agreement_url is null
                    it.putExtra("ACTIVITY_URL", subscriberAgreementUrl)
                    it.putExtra("BANNER_RESOURCE_TITLE", "")
                    it.putExtra("BANNER_DOWNLOAD_URL", "")
                }
            }
            // Best offers entry
            R.id.llBestOffers -> {
                (activity as HomeActivity).closeNavigationDrawer()
                // The request code lets a chosen bonus code return through onActivityResult and
                // reach applyPromoCode.
                callActivityFromFragment(this, BestOffersActivity::class.java, REQUESTCODE_PROMO) { }
            }


        }

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_side_nav, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replace child fragment
        val bannerFragment = BannerFragment(BannerType.HAMBURGER_MENU)
        // A banner of the HAMBURGER_MENU type is placed into R.id.bannerLayout each time the view
        // is created.
        replaceChildFragment(bannerFragment, R.id.bannerLayout, true)

        // Check and set visibility of subscriber agreement layout
        val webPageUrlsInfo = gson.fromJson(
            MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null),
            WebPageUrlsInfo::class.java
        )
        val subscriberAgreementUrl = webPageUrlsInfo?.subscriber_agreement_url



        // Both null and "" hide the row. The row is shown only when a URL is configured, even
        // though its click handler also has a fallback.
        if (subscriberAgreementUrl.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llSubscriberAgreement).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llSubscriberAgreement).visibility = View.VISIBLE
        }


        // The RNG page uses a fixed URL and, unlike the other web rows, sends no banner extras.
        val rng=requireView().findViewById<AppCompatImageView>(R.id.rng)
        rng.onOneClick {
            callActivityFromFragment(this, WebViewActivity::class.java) {
                it.putExtra("ACTIVITY_TITLE", "RNG Certificate")
                val rngCertificateURL = "https://www.cardtables.example/rng.html"
                it.putExtra("ACTIVITY_URL", rngCertificateURL)
            }

        }

        val logoutTextView = requireView().findViewById<TextView>(R.id.tv_logout)
        logoutTextView.onOneClick {
            onClickLogout()
        }


        // Check for updates and update UI
        val tv_navUpdate = requireView().findViewById<TextView>(R.id.tv_navUpdate)
        // This first label carries only the version text; handleUpdateCheck later rewrites it with
        // the update status once a response arrives.
        tv_navUpdate.text = getString(R.string.current_version) + " - 2.37"

        // Observing with viewLifecycleOwner stops callbacks when the view is destroyed, which the
        // requireView calls in the handlers rely on.
        splashViewModel.checkUpdateResponse.observe(viewLifecycleOwner) { handleUpdateCheck(this, it) }

        // Set click listeners
        view.findViewById<LinearLayout>(R.id.ll_TC).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_pp).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_support).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_howToPlay).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.llSubscriberAgreement).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.llResponsibleGaming).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.llBestOffers).setOnClickListener(this)


        // Back is dispatched before the profile screen is opened through HomeActivity; the cast
        // throws if the host is another activity.
        view.findViewById<RelativeLayout>(R.id.openProfile).onOneClick {
            activity?.onBackPressed()
            (activity as HomeActivity).onProfileClicked()
        }

        // Each emission rewrites the name and picture and refreshes the cached preference values.
        profileViewModel.userProfileInfo.observe(viewLifecycleOwner) { handleUserProfile(this, it) }
    }


    companion object {
        /**
         * Every tap on Yes calls logout() again and attaches a new observer to the LiveData it
         * returns.
         */
        private fun handleLogoutClick(fragment: SideNavFragment, alertDialog: AlertDialog, view: View) {
            fragment.profileViewModel.logout().observe(fragment.viewLifecycleOwner) { handleLogoutResponse(alertDialog, fragment, it) }
        }

        /**
         * On success the dialog is dismissed before the activity is finished. Local data is
         * cleared, and the KYC LiveData is reset so nothing from this account survives in the
         * shared view model. AuthenticationActivity then starts with NEW_TASK and CLEAR_TOP before
         * the host finishes. When success is false, nothing happens.
         */
        private fun handleLogoutResponse(alertDialog: AlertDialog, fragment: SideNavFragment, model: BaseModel) {
            if (model.success) {
                addFirebaseUserProperties("USER_ID", retrieveString(""))
                alertDialog.dismiss()
                logoutAndRemoveData(activity = fragment.activity as BaseActivity)
                fragment.profileViewModel._kycDetailsInfo.value = null
                val intent = Intent(
                    fragment.requireContext(),
                    AuthenticationActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
        }

        private fun handleDismissClick(alertDialog: AlertDialog, view: View) {
            alertDialog.dismiss()
        }

        private fun handleCancelClick(alertDialog: AlertDialog, view: View) {
            alertDialog.dismiss()
        }

        /**
         * Cases: success with forceUpdate or recommendedUpdate true, for example forceUpdate false
         * and recommendedUpdate true, shows "update available", stores the product URL on
         * HomeActivity and reveals the button. Success with both flags false, or any failed
         * response, shows "up to date" and hides the button.
         */
        private fun handleUpdateCheck(fragment: SideNavFragment, response: CheckUpdateResponse) {
            if (response.success) {
                if (response.info.forceUpdate || response.info.recommendedUpdate) {
                    val tv_navUpdate = fragment.requireView().findViewById<TextView>(R.id.tv_navUpdate)
                    tv_navUpdate.text = fragment.getString(R.string.current_version) + " - 2.37 " + fragment.getString(R.string.update_available)
                    (fragment.activity as HomeActivity).downloadUrl = response.info.productUrl.toString()
                    fragment.requireView().findViewById<Button>(R.id.btn_updateFromNav).visibility = View.VISIBLE
                    val btn_updateFromNav = fragment.requireView().findViewById<Button>(R.id.btn_updateFromNav)
                    // The button closes the drawer through a back press and then hands the update
                    // info to HomeActivity's popup.
                    btn_updateFromNav.onOneClick {
                        fragment.activity?.onBackPressed()
                        (fragment.activity as HomeActivity).showUpdatePopup(response.info)
                    }
                } else {
                    showAppUpToDate(fragment)
                }
            } else {
                showAppUpToDate(fragment)
            }
        }

        private fun showAppUpToDate(fragment: SideNavFragment) {
            val tv_navUpdate = fragment.requireView().findViewById<TextView>(R.id.tv_navUpdate)
            tv_navUpdate.text = fragment.getString(R.string.current_version) + " - 2.37 " + fragment.getString(R.string.up_to_date)
            fragment.requireView().findViewById<Button>(R.id.btn_updateFromNav).visibility = View.GONE
        }

        /**
         * Any exception, including requireView failing after the view is gone, is only logged.
         * Preferences written before the failing line stay written.
         */
        private fun handleUserProfile(fragment: SideNavFragment, info: UserProfileDetailsInfo) {
            try {
                fragment.requireView().findViewById<TextView>(R.id.name).text = info.username
                log("side_nav_screen", "userProfileInfo")

                // The blocked flag is true only when user_status equals "BLOCKED" exactly. A null
                // unblock_time is stored as "".
                putBoolean("isUserBlocked", info.user_status == "BLOCKED")
                putString("unblock_time", info.unblock_time ?: "")
                putString("USER_NAME", info.username)
                putString("USER_CATEGORY", info.user_category)
                putBoolean("canSendAudio", info.canSendAudio)

                // The picture and USER_PIC are updated only when a path is present, so a null path
                // keeps the previous image and stored value.
                info.profile_pic_path?.let {
                    putString("USER_PIC", it)
                    fragment.requireView().findViewById<CircleImageView>(R.id.profile).loadImageNoPlaceHolder(it)

                }
            } catch (e: Exception) {
                printTrace(e)
            }
        }
    }
}
