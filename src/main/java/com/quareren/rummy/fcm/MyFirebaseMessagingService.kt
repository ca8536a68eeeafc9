/*
 * Receives Firebase Cloud Messaging events and turns data messages into custom notifications.
 * Messages carrying a "pw_msg" key go to the Pushwoosh helper. Other messages with a "payload"
 * entry are parsed into a Gson JsonObject, and showCustomNotification draws them. That method
 * picks a section of one shared RemoteViews layout by the payload's campaignType and fills its
 * image views with bitmaps that textAsBitmap renders from text and bundled fonts. It then wires
 * taps to a broadcast to NotificationReceiver and posts the result. Reminder campaigns persist
 * their id so that each new reminder cancels the previous one. Token refreshes fetch the current
 * token, pass it to Pushwoosh and hand it to the putString extension under "FCM_ID".
 */
package com.quareren.rummy.fcm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import com.github.salomonbrys.kotson.string
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getTimeFormat
import com.quareren.rummy.extensions.log
import com.quareren.rummy.calendar_event.pendongIntent_FLAG_UPDATE_CURRENT
import com.quareren.rummy.extensions.putPermanentInt
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrievePermanentInt
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.toPx
import com.quareren.rummy.retrofit.ApiInterfaceBroadcast
import com.quareren.rummy.ui.NotificationReceiver
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import com.pushwoosh.firebase.PushwooshFcmHelper

/**
 * The service is also KodeinAware, so its dependencies, here only the broadcast API client, come
 * from the application's Kodein container instead of being built locally.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() , KodeinAware {

    /**
     * The delegate argument is evaluated when the service object is constructed, so
     * MyApplication.appContext must already be set at that point or the !! throws a
     * NullPointerException.
     */
    override val kodein by closestKodein(MyApplication.appContext!!)

    /**
     * With no trigger, each injected property is resolved from the container on its first access
     * rather than at a fixed point.
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null
    /**
     * Resolved lazily from the container; notificationReachedToUser is the only method here that
     * uses it.
     */
    val apiServicesBroadcast: ApiInterfaceBroadcast by instance()

    companion object {
        private val TAG = "MyFirebaseMessagingService"
        private const val CHANNEL_ID = "222"
        // Used as the user-visible name of the channel created on API 26 and later in
        // showCustomNotification.
        val CHANNEL_NAME = "FCM"
        val CHANNEL_DESC = "Firebase Cloud Messaging"
        var notificationId = ""
    }

    /**
     * Called from the onNewToken callback; a null token is ignored, and a non-null one is passed
     * to the putString extension with "FCM_ID" as the receiver.
     */
    private fun sendRegistrationToServer(token: String?) {
        if (token != null) {
            "FCM_ID".putString(token)
        }
    }

    /**
     * Answers false only when a process with IMPORTANCE_FOREGROUND lists this app's package name
     * in its pkgList; in every other case, including an empty process list, it answers true.
     */
    fun isAppIsInBackground(context: Context): Boolean {
        // Starts as true so that the loops below can only flip it to false; once false, no later
        // process can set it back.
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // A process can host several packages, so every package of each foreground process
                // is checked against ours.
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }

        return isInBackground
    }

    /**
     * Wraps the id as {"notification_id": id}, converts it to a JSON tree and sends it through the
     * broadcast API with the execute extension; the completion lambda is empty, so nothing in this
     * method reacts to the outcome.
     */
    fun notificationReachedToUser(notificationIdFromServer: String) {
        apiServicesBroadcast.notificationReachedToUser(mapOf(Pair("notification_id",notificationIdFromServer)).toJsonTree()).execute {

        }
    }

    /**
     * Only the data map is inspected, so messages without data entries produce nothing here beyond
     * the superclass call.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // An empty or null data map ends processing, so neither Pushwoosh nor the custom renderer
        // sees such a message.
        if (!remoteMessage.data.isNullOrEmpty()) {
            // Messages with a "pw_msg" key go to Pushwoosh and are not rendered by this class.
            if (remoteMessage.data != null && remoteMessage.data.containsKey("pw_msg")) {
                PushwooshFcmHelper.onMessageReceived(this, remoteMessage)
            } else {
                // The data map is wrapped directly, so each value is kept as its own string.
                val entries = JSONObject(remoteMessage.data as Map<*, *>)
                // Data messages without a "payload" key and without "pw_msg" are dropped silently.
                if (entries.has("payload")) {
                    // The payload value is itself a JSON text, so it is read back as a string and
                    // parsed again; if the result is not an object, the cast on the next line
                    // throws a ClassCastException.
                    val element = entries.get("payload").toString().toJsonTree()
                    showCustomNotification(element as JsonObject)
                }

            }
        }

    }

    /**
     * Builds one notification from a campaign payload, which must hold "campaignType" and an
     * "info" object. The when block fills the section for WALLET, BONUS, TOURNEY_INFO,
     * SCRATCH_CARD or USABLE_CASH. The two reminder types fall through it and are handled
     * afterwards. Any other type posts the layout with no section filled.
     */
    private fun showCustomNotification(payLoad: JsonObject) {

        // The same value is used as the posted notification's id, as the PendingIntent request
        // code and as the NOTIFICATION_ID extra read by NotificationReceiver, and for reminders it
        // is persisted for later cancellation.
        val notificationID: Int = NotificationID.ID
        val context = applicationContext

        val notificationManager = NotificationManagerCompat.from(context)
        // id of the channel.
        val channelId = getString(R.string.notification_channel_id)
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

        val packageName = packageName
        val remoteViews: RemoteViews
        // Every campaign shares this one layout; each branch below only makes its own container
        // visible and sets its own image views.
        remoteViews = RemoteViews(packageName, R.layout.my_notification_layout)


        // Every branch reads fields from info with get(...).asString or asInt, so the payload must
        // carry this object and the fields its campaign type uses.
        val info = payLoad.getAsJsonObject("info")

        // Text reaches the notification only as images: each field is drawn by textAsBitmap with a
        // bundled font, a size passed through toPx and a color, and then set with
        // setImageViewBitmap.
        when (payLoad.get("campaignType").asString) {
            "WALLET" -> {

                remoteViews.setViewVisibility(R.id.ll_wallet, View.VISIBLE)

                remoteViews.setImageViewBitmap(
                    R.id.tv_wallet_balance,
                    textAsBitmap(
                        applicationContext,
                        "₹" + info.get("walletBalance").asString.toDecimalFormat(),
                        16.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                    )
                )
                remoteViews.setImageViewBitmap(
                    R.id.tv_available_balance,
                    textAsBitmap(
                        applicationContext,
                        "Available Balance",
                        10.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                    )
                )
                // walletMsg is split at its first newline; for "Line A\nLine B", tv_amount1 shows
                // "Line A" and tv_amount2 shows "Line B".
                remoteViews.setImageViewBitmap(
                    R.id.tv_amount1,
                    textAsBitmap(
                        applicationContext,
                        info.get("walletMsg").asString.substringBefore("\n"),
                        12.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                    )
                )
                // Without a newline, substringBefore returns the whole message for tv_amount1, and
                // tv_amount2 is left unset.
                if (info.get("walletMsg").asString.contains("\n")) {
                    remoteViews.setImageViewBitmap(
                        R.id.tv_amount2,
                        textAsBitmap(
                            applicationContext,
                            info.get("walletMsg").asString.substringAfter("\n"),
                            12.toPx.toFloat(),
                            Color.WHITE,
                            ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                        )
                    )
                }
            }
            "BONUS" -> {

                remoteViews.setViewVisibility(R.id.ll_bonus, View.VISIBLE)
                // Tickets are read as an int here to choose the layout, and as a string when
                // drawn; a count of 0 or less hides the ll_tickets row.
                if (info.get("tickets").asInt > 0) {

                    // The trailing " + " leads into the separate tvTickets image; with minDeposit
                    // "500", amount "100" and tickets 2, the two images read as the offer line
                    // followed by "2 ✨".
                    val str =
                        "\u2728" + "Add ₹" +
                                "${info.get("minDeposit").asString.toDecimalFormat()} & Get ₹" +
                                "${info.get("amount").asString.toDecimalFormat()} + "
                    remoteViews.setViewVisibility(R.id.ll_tickets, View.VISIBLE)
                    remoteViews.setImageViewBitmap(
                        R.id.tvAmountToGet,
                        textAsBitmap(
                            applicationContext,
                            str,
                            16.toPx.toFloat(),
                            Color.WHITE,
                            ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                        )
                    )
                    remoteViews.setImageViewBitmap(
                        R.id.tvTickets,
                        textAsBitmap(
                            applicationContext,
                            "${info.get("tickets").asString}" + " ✨",
                            16.toPx.toFloat(),
                            Color.WHITE,
                            ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                        )
                    )
                } else {
                    // Without tickets, the closing sparkle is appended to this same string at the
                    // draw call, so the offer ends on one image.
                    val str =
                        "✨" + "Add ₹" +
                                "${info.get("minDeposit").asString.toDecimalFormat()} & Get ₹" +
                                "${info.get("amount").asString.toDecimalFormat()} "
                    remoteViews.setViewVisibility(R.id.ll_tickets, View.GONE)
                    remoteViews.setImageViewBitmap(
                        R.id.tvAmountToGet,
                        textAsBitmap(
                            applicationContext,
                            "$str" + "✨",
                            16.toPx.toFloat(),
                            Color.WHITE,
                            ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                        )
                    )
                }
                // Drawn in both ticket cases, for example "Extra cash | Use #CODE" from bonusMsg
                // "Extra cash" and bonusCode "CODE".
                remoteViews.setImageViewBitmap(
                    R.id.tv_offers_details,
                    textAsBitmap(
                        applicationContext,
                        "${info.get("bonusMsg").asString}" + " | Use #" + info.get("bonusCode").asString,
                        12.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                    )
                )


            }
            "TOURNEY_INFO" -> {

                remoteViews.setViewVisibility(R.id.ll_tournament_info, View.VISIBLE)

                remoteViews.setImageViewBitmap(
                    R.id.tv_tourneyTitle,
                    textAsBitmap(
                        applicationContext,
                        info.get("tournamentName").asString,
                        16.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_bold)!!
                    )
                )
                remoteViews.setImageViewBitmap(
                    R.id.tv_spots_left_info,
                    textAsBitmap(
                        applicationContext,
                        "${info.get("spotsLeft").asString} Spots left",
                        12.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_italian)!!
                    )
                )
                remoteViews.setImageViewBitmap(
                    R.id.tv_winning_amt_info,
                    textAsBitmap(
                        applicationContext,
                        "₹${info.get("maxPrizePool").asString}",
                        16.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_bold)!!
                    )
                )
                // startTime is read as a Long and formatted by getTimeFormat, then joined with the
                // entry fee, giving "<time> | Entry: ₹50" for entryFee "50".
                remoteViews.setImageViewBitmap(
                    R.id.tv_tournament_info_timer,
                    textAsBitmap(
                        applicationContext,
                        "${info.get("startTime").asLong.getTimeFormat()}" +
                                " | Entry: ₹${info.get("entryFee").asString}",
                        12.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                    )
                )
            }
            "SCRATCH_CARD" -> {

                // Without "amountType", this branch draws nothing and leaves ll_usable_cash
                // hidden, so the notification shows no campaign section.
                if (info.has("amountType")) {
                    remoteViews.setViewVisibility(R.id.ll_usable_cash, View.VISIBLE)
                    remoteViews.setImageViewBitmap(
                        R.id.tv_title_usable_cash,
                        textAsBitmap(
                            applicationContext,
                            "Hurray!",
                            18.toPx.toFloat(),
                            Color.WHITE,
                            ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                        )
                    )


                    remoteViews.setImageViewBitmap(
                        R.id.tv_usable_cash_amount,
                        textAsBitmap(
                            applicationContext,
                            "${info.get("description").asString}",
                            12.toPx.toFloat(),
                            Color.WHITE,
                            ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                        )
                    )

                    // The comparisons are exact and case-sensitive; any value other than "Tickets"
                    // or "Amount" leaves only the title and description drawn.
                    if (info.get("amountType").asString == "Tickets") {
                        // The tickets variant swaps the amount block for the tickets frame, while
                        // the "Amount" variant keeps the layout's own visibility for these views.
                        remoteViews.setViewVisibility(R.id.fl_tickets, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.ll_amount, View.GONE)

                        remoteViews.setImageViewBitmap(
                            R.id.tv_tickets,
                            textAsBitmap(
                                applicationContext,
                                "${info.get("amount").asString}",
                                30.toPx.toFloat(),
                                Color.parseColor("#f8d14f"),
                                ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_bold)!!
                            )
                        )
                        remoteViews.setImageViewBitmap(
                            R.id.tv_type1,
                            textAsBitmap(
                                applicationContext,
                                "TOURNEY",
                                14.toPx.toFloat(),
                                Color.BLACK,
                                ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                            )
                        )
                        remoteViews.setImageViewBitmap(
                            R.id.tv_type2,
                            textAsBitmap(
                                applicationContext,
                                "TICKETS",
                                14.toPx.toFloat(),
                                Color.BLACK,
                                ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                            )
                        )
                    } else if (info.get("amountType").asString == "Amount") {
                        // This fills the same rupee, amount and label views that the USABLE_CASH
                        // branch uses, with only the label text differing.
                        remoteViews.setImageViewBitmap(
                            R.id.tv_rupee,
                            textAsBitmap(
                                applicationContext,
                                "₹",
                                20.toPx.toFloat(),
                                Color.parseColor("#f8d14f"),
                                ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                            )
                        )
                        remoteViews.setImageViewBitmap(
                            R.id.tv_usable_cash,
                            textAsBitmap(
                                applicationContext,
                                "${info.get("amount").asString}",
                                32.toPx.toFloat(),
                                Color.parseColor("#f8d14f"),
                                ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_bold)!!
                            )
                        )
                        remoteViews.setImageViewBitmap(
                            R.id.tv_type1,
                            textAsBitmap(
                                applicationContext,
                                "SCRATCH",
                                14.toPx.toFloat(),
                                Color.BLACK,
                                ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                            )
                        )
                        remoteViews.setImageViewBitmap(
                            R.id.tv_type2,
                            textAsBitmap(
                                applicationContext,
                                "CARD",
                                14.toPx.toFloat(),
                                Color.BLACK,
                                ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                            )
                        )
                    }
                }

            }
            "USABLE_CASH" -> {
                // Same views and sizes as the scratch-card "Amount" case, but without the
                // amountType check; the labels read "USABLE" and "CASH".
                remoteViews.setViewVisibility(R.id.ll_usable_cash, View.VISIBLE)

                remoteViews.setImageViewBitmap(
                    R.id.tv_title_usable_cash,
                    textAsBitmap(
                        applicationContext,
                        "Hurray!",
                        18.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                    )
                )

                remoteViews.setImageViewBitmap(
                    R.id.tv_usable_cash_amount,
                    textAsBitmap(
                        applicationContext,
                        "${info.get("description").asString}",
                        12.toPx.toFloat(),
                        Color.WHITE,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                    )
                )

                remoteViews.setImageViewBitmap(
                    R.id.tv_rupee,
                    textAsBitmap(
                        applicationContext,
                        "₹",
                        20.toPx.toFloat(),
                        Color.parseColor("#f8d14f"),
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                    )
                )

                remoteViews.setImageViewBitmap(
                    R.id.tv_usable_cash,
                    textAsBitmap(
                        applicationContext,
                        "${info.get("amount").asString}",
                        32.toPx.toFloat(),
                        Color.parseColor("#f8d14f"),
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_bold)!!
                    )
                )

                remoteViews.setImageViewBitmap(
                    R.id.tv_type1,
                    textAsBitmap(
                        applicationContext,
                        "USABLE",
                        14.toPx.toFloat(),
                        Color.BLACK,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                    )
                )
                remoteViews.setImageViewBitmap(
                    R.id.tv_type2,
                    textAsBitmap(
                        applicationContext,
                        "CASH",
                        14.toPx.toFloat(),
                        Color.BLACK,
                        ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_semibold)!!
                    )
                )
            }
        }
        // Both reminder types share one persisted slot, so only the latest reminder of either type
        // stays posted.
        if (payLoad.get("campaignType").asString == "TOURNEY_REMINDER" || payLoad.get("campaignType").asString == "MULTI_TOURNEY_REMINDER") {

            // Only one reminder stays visible: the previous one is cleared first
            if ("NOTIFICATION_ID".retrievePermanentInt(0) != 0) {
                // A failure while cancelling is only logged, and the new reminder is still stored
                // and posted.
                try {
                    val id: Int = "NOTIFICATION_ID".retrievePermanentInt(0)
                    notificationManager.cancel(id)
                    "clear_notification".log("done")
                } catch (e: Exception) {
                    e.message?.let { "exception".log(it) }
                    "clear_notification".log("exception")
                }

            }
            "NOTIFICATION_ID".putPermanentInt(notificationID)

            // Reminders use their own section, because neither reminder type matches a branch of
            // the when above.
            remoteViews.setViewVisibility(R.id.ll_deals_tournament, View.VISIBLE)

            remoteViews.setImageViewBitmap(
                R.id.tv_title_deals,
                textAsBitmap(
                    applicationContext,
                    info.get("tournamentName").asString,
                    16.toPx.toFloat(),
                    Color.WHITE,
                    ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_bold)!!
                )
            )
            // With a non-empty "groupId", round 3 gives "Level 3 starts at <time>"; otherwise, or
            // when groupId is empty or absent, the text is "Tourney starts at <time>", with the
            // time from getTimeFormat.
            val textAsBitmap =
                textAsBitmap(
                    applicationContext,
                    if (info.has("groupId") && info.get(
                            "groupId"
                        ).string.length > 0
                    )
                        "Level ${info.get(
                            "round"
                        ).asInt} starts at ${info.get(
                            "startTime"
                        ).asLong.getTimeFormat()}"
                    else "Tourney starts at ${info.get(
                        "startTime"
                    ).asLong.getTimeFormat()}",
                    12.toPx.toFloat(),
                    Color.WHITE,
                    ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_regular)!!
                )


            // Here textAsBitmap names the local Bitmap declared above, which shadows the method of
            // the same name.
            remoteViews.setImageViewBitmap(
                R.id.tv_deals_timer, textAsBitmap
            )
        }


        // The tap target is a broadcast to NotificationReceiver rather than an activity, and the
        // NOTIFICATION_ID extra tells it which notification was tapped.
        val intent = Intent(applicationContext, NotificationReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("NOTIFICATION_ID", notificationID)
        // The request code is the notification id, and the flags come from
        // pendongIntent_FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getBroadcast(applicationContext,
            notificationID,
            intent,
            pendongIntent_FLAG_UPDATE_CURRENT())

        // The whole custom view and the tournament button fire the same PendingIntent, so both
        // taps reach NotificationReceiver with the same extra.
        remoteViews.setOnClickPendingIntent(R.id.ll_customNotification, pendingIntent)

        remoteViews.setOnClickPendingIntent(R.id.btn_tournament, pendingIntent)

        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_round)
        // On API 26 and later, sound and vibration follow the channel settings, and these defaults
        // and the priority below apply only to older releases.
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.color = Color.parseColor("#151515")
        notificationBuilder.setShowWhen(true)
        // With a chronometer, the time shown counts up from the notification's when time instead
        // of showing a fixed clock time.
        notificationBuilder.setUsesChronometer(true)
        notificationBuilder.build().flags = Notification.FLAG_NO_CLEAR or Notification.FLAG_SHOW_LIGHTS
        // The custom view replaces the standard title and text layout, so everything visible comes
        // from the bitmaps set above.
        notificationBuilder.setContent(remoteViews)
        // Creating a channel that already exists does not change its importance or vibration, so
        // the values below take effect only when the channel is first created on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, CHANNEL_NAME, importance)
            notificationChannel.enableVibration(true)
            // The array alternates off and on durations in milliseconds, starting with a delay:
            // wait 100, vibrate 200, pause 300, vibrate 400, pause 500.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)

            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder.setChannelId(channelId)
        }
        val notification = notificationBuilder.build()
        // Posting with an id that is still showing replaces that notification instead of adding a
        // second one.
        notificationManager.notify(notificationID, notification)
    }

    /**
     * The new token passed in as s is not read; the current token is fetched again asynchronously
     * from FirebaseInstanceId, and the callback does the work.
     */
    override fun onNewToken(s: String) {

        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure, only a warning is logged, so neither Pushwoosh nor
                // sendRegistrationToServer receives a token for this refresh.
                Log.w(TAG, "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }
            // The !! throws if a successful task has no result.
            val fcmToken = task.result!!.token
            PushwooshFcmHelper.onTokenRefresh(fcmToken)
            sendRegistrationToServer(fcmToken)
            Log.e("My Token", fcmToken)
        }
    }

    /**
     * Draws a single line of text into a bitmap that is just large enough for it. Width is the
     * measured advance, and height runs from the font's ascent to its descent, each rounded to the
     * nearest pixel. For example, a measured width of 57.3 gives 57, and an ascent of -14.8 with a
     * descent of 3.9 gives a baseline of 14.8 and a height of 19. An empty string measures 0 wide,
     * and Bitmap.createBitmap rejects a zero width with an IllegalArgumentException.
     */
    fun textAsBitmap(
        context: Context,
        messageText: String,
        textSize: Float,
        color: Int,
        font: Typeface
    ): Bitmap {
        val paint = Paint()
        paint.textSize = textSize
        paint.typeface = font
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.isAntiAlias = true
        paint.isSubpixelText = true
        // Drawing at y = -ascent puts the tallest glyphs at the top edge of the bitmap rather than
        // cutting them off above it.
        val baseline = -paint.ascent() // ascent() is negative
        // Adding 0.5 before toInt rounds to the nearest pixel, because toInt truncates toward
        // zero.
        val width = (paint.measureText(messageText) + 0.5f).toInt() // round
        val height = (baseline + paint.descent() + 0.5f).toInt()
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        // Left alignment at x = 0 matches the measured width, so the text fills the bitmap from
        // its left edge.
        canvas.drawText(messageText, 0f, baseline, paint)
        return image
    }
}
