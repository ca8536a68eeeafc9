/*
 * Handles a tapped push message only when MultiTableGameActivity reports no open game; otherwise
 * it returns without doing anything. First, it parses the message's custom data as JSON. If a
 * non-null campaignType is present, it stores that string in MyApplication.targetScreen. It then
 * starts HomeActivity in a new task from the application context. A parse failure is only logged,
 * so the launch still follows.
 */
package com.quareren.rummy.fcm

import android.annotation.SuppressLint
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage

class PushWooshServiceExtension : NotificationServiceExtension() {

    @SuppressLint("NewApi")
    override fun startActivityForPushMessage(message: PushMessage) {

        if (!MultiTableGameActivity.gameActivityIsOpen) {
            message.customData?.let {
                if (it.isNotEmpty()) {
                    try {
                        // root can come back null, which is why the next access is a safe call,
                        // and malformed JSON throws into the catch below.
                        val root = Gson().fromJson(it, JsonObject::class.java)
                        val campaignType = root?.get("campaignType")
                        // A missing key gives null and an explicit JSON null gives JsonNull, so
                        // either case leaves targetScreen unchanged.
                        if (campaignType != null && !campaignType.isJsonNull) {
                            val targetScreenName = campaignType.asString
                            MyApplication.targetScreen = targetScreenName
                        }
                    } catch (e: Exception) {
                        log("$$$ customData", e.message)
                    }
                }
            }
            applicationContext?.let {
                if (HomeActivity::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                    log("$$$ launchActivity", HomeActivity::class.simpleName)
                    val intent = Intent(it, HomeActivity::class.java).apply {
                        // This flag is required because the start comes from the application
                        // context rather than an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.startActivity(intent, null)
                }
            }
        }
    }
}
