/*
 * Shows a full-screen residency confirmation dialog over an Activity, filling its heading,
 * description, image and decline message from a JSON string kept in shared preferences, with
 * built-in fallbacks when that string or a field is absent. Declining opens the uninstall popup,
 * while agreeing sends a confirmation through the platform API and, only on a successful response,
 * closes the dialog and runs the caller's callback.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo

fun Activity.isUserAllowedPopupExtension(agree: () -> Unit) {
    val isUserAllowedPopup = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    isUserAllowedPopup.setContentView(R.layout.is_user_allowed_popup)
    // Not cancelable, so the back key cannot dismiss it; the code itself dismisses it only after a
    // successful agree call.
    isUserAllowedPopup.setCancelable(false)
    isUserAllowedPopup.show()

    /*
    * Initialize views and their listeners
    * */
    val tvAllowTitle = isUserAllowedPopup.findViewById<TextView>(R.id.tv_allowTitle)
    // The stored JSON is read and parsed again for each field; a missing preference or a null
    // field falls back to the literal after the elvis operator.
    tvAllowTitle.text = MyApplication.sharedPreferences.getString(
        "REMOTE_CONFIG_WEB_URLS",
        null
    )?.let { gson.fromJson<WebPageUrlsInfo>(it) }?.is_allow_heading ?: "I am not a resident of any of these states"

    val tvAllowDesc = isUserAllowedPopup.findViewById<TextView>(R.id.tv_allowDesc)
    tvAllowDesc.text = MyApplication.sharedPreferences.getString(
        "REMOTE_CONFIG_WEB_URLS",
        null
    )?.let { gson.fromJson<WebPageUrlsInfo>(it) }?.is_allow_description ?: "We do not offer our cash games to the residents of Andhra Pradesh, Telangana, Karnataka, Odisha, Nagaland, Assam and Sikkim. So if you're a resident of these states, you cannot play Cash Games on PlayHub."

    val ivAllow = isUserAllowedPopup.findViewById<AppCompatImageView>(R.id.iv_allow)
    ivAllow.loadURL(MyApplication.sharedPreferences.getString(
        "REMOTE_CONFIG_WEB_URLS",
        null
    )?.let { gson.fromJson<WebPageUrlsInfo>(it) }?.is_allow_url ?: "https://media.example/fb056f26-e4c6-4b7c-bcf2-dd03bfc4d915")

    val btnNotAgree = isUserAllowedPopup.findViewById<AppCompatButton>(R.id.btn_noAgree)
    // The dialog is not dismissed here, so it stays open behind the uninstall popup.
    btnNotAgree.onOneClick {
        unInstallAppPopup(this, MyApplication.sharedPreferences.getString(
            "REMOTE_CONFIG_WEB_URLS",
            null
        )?.let { gson.fromJson<WebPageUrlsInfo>(it) }?.is_allow_negative_msg ?: "Sorry! We do not offer our Cash Games in your location.")
    }

    val btnAgree = isUserAllowedPopup.findViewById<AppCompatButton>(R.id.btn_agree)
    // The cast requires the receiver to be a BaseActivity; any other Activity throws
    // ClassCastException when this button is tapped.
    btnAgree.onOneClick {
        (this as BaseActivity).apiServicesPlatform.confirmResidence(
            com.github.salomonbrys.kotson.jsonObject("isAllowedUser" to true),
        ).execute(this, true) {
            // On an unsuccessful response the dialog stays open and agree is not invoked.
            if (it.success) {
                isUserAllowedPopup.dismiss()
                agree.invoke()
            }
        }

    }
}
