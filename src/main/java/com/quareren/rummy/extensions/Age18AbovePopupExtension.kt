/*
 * Shows a full-screen, non-cancelable age confirmation dialog on any Activity and runs the agree
 * callback only after the server accepts the confirmation. The heading, the description and the
 * refusal message come from JSON stored in shared preferences under REMOTE_CONFIG_WEB_URLS, and
 * each falls back to built-in text when the stored value or field is absent. Refusing opens the
 * uninstall popup instead, while agreeing calls the platform API through BaseActivity.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

fun Activity.age18AbovePopupExtension(agree : () -> Unit){

   val dialog = Dialog(
        this,
        android.R.style.Theme_Black_NoTitleBar_Fullscreen
    )
    dialog.setContentView(R.layout.age_18_above_popup)
    dialog.setCancelable(false)
    dialog.show()
    val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
    // A missing preference leaves the parsed info null, so the fallback text below is used.
    val gson = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS",null)
    val webPageUrlsResp : WebPageUrlsInfo? = gson?.let{getGson().fromJson(it)}

    if (webPageUrlsResp?.is_age18_heading != null)
        tv_title.text = webPageUrlsResp.is_age18_heading
    else
        tv_title.text = "I am at least 18 years old!"

    val tv_desc = dialog.findViewById<TextView>(R.id.tv_desc)
    val gson1 = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS",null)
    val webPageUrlsResp1 : WebPageUrlsInfo? = gson1?.let{getGson().fromJson(it)}
    if (webPageUrlsResp1?.is_age18_description!=null)
        tv_desc.text = webPageUrlsResp1.is_age18_description
    else
        tv_desc.text = "Cardvale is a Rummy Platform that is offered only to users above the age of 18. " +
                "So if you are under 18 years old, you're not allowed to use our App."

    val btn_noAgree = dialog.findViewById<AppCompatButton>(R.id.btn_noAgree)
    btn_noAgree.onOneClick {

        val gson2 = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS",null)
        val webPageUrlsResp2 : WebPageUrlsInfo? = gson2?.let{getGson().fromJson(it)}
        if (webPageUrlsResp2?.is_age18_negative_msg!=null)
            unInstallAppPopup(message = webPageUrlsResp2.is_age18_negative_msg)
        else
            unInstallAppPopup(message = "Sorry! We do not offer our Games to users under the age of 18.")

    }
    val btn_Agree = dialog.findViewById<AppCompatButton>(R.id.btn_agree)
    // The cast throws a ClassCastException if the Activity is not a BaseActivity.
    btn_Agree.onOneClick {
        (this as BaseActivity).apiServicesPlatform.confirmAge(
            jsonObject("isAbove18" to true)
        ).execute(
            this,
            showLoading = true
        ) {
            // When success is false the dialog stays open, and since it cannot be cancelled the
            // user can only tap a button again.
            if (it.success) {
                dialog.dismiss()
                agree.invoke()
            }
        }
    }
}
