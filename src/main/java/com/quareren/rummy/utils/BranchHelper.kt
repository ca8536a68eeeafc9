/*
 * Sends analytics events through the Branch SDK, and for addEvent also through Firebase Analytics.
 * addEvent builds one Branch event plus a matching JSONObject holding the same UserID, Date and
 * caller pairs, so both backends receive the same attributes; its failures are caught and printed,
 * never thrown. The other methods log fixed Branch events with content items and custom properties
 * to the supplied context.
 */
package com.quareren.rummy.utils

import android.content.Context
import android.util.Log
import com.quareren.rummy.BuildConfig
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.jsonToBundle
import com.quareren.rummy.extensions.retrieveString
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BranchEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class BranchHelper {

    /**
     * This method is used to add branch event
     *
     * @param event - To add pass the event written during branch dash board
     * @param eventPairs - To add additional attributes to an event
     */
    fun addEvent(event : Constants.CommonEvents, vararg eventPairs: Pair<String, Any>){

        try {
            val myEvent: BranchEvent = BranchEvent(event.event)
            myEvent.addCustomDataProperty("event_name", event.event)

            val jsonObject = JSONObject()
            try {
                // A null stored ID falls back to empty so the event is still sent; an exception
                // here is swallowed and may leave UserID or Date absent from both the event and
                // the JSON.
                val userId = retrieveString("USER_ID", "") ?: ""
                // Locale.US keeps the yyyy-MM-dd digits and separators independent of the device
                // locale.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date().time)
                myEvent.addCustomDataProperty("UserID", userId)
                jsonObject.put("UserID", userId)
                myEvent.addCustomDataProperty("Date", date)
                jsonObject.put("Date", date)
            }
            catch (ex: Exception){}

            for (param in eventPairs) {
                // Values are sent through toString, so the number 5 becomes "5"; JSONObject.put
                // replaces an earlier value for the same key, including UserID or Date.
                myEvent.addCustomDataProperty(param.first, param.second.toString())
                param.first?.let {  jsonObject.put(it, param.second.toString()) }
            }

            // The JSON payload is written to logcat only in debug builds.
            if (BuildConfig.BUILD_TYPE == "debug") {
                Log.i("BranchEvent",jsonObject.toString())
            }
            myEvent.logEvent(MyApplication.appContext);
            try {
                // Firebase logging has its own try, so its failure is printed separately after the
                // Branch event has already been logged.
                MyApplication.firebaseAnalytics.logEvent(event.event, jsonToBundle(jsonObject))
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun branchCustomEvent(context: Context?, event: String?){
        // Logs only when the PRODUCTION or PLAY_STORE_PRODUCTION constant has type "production".
        if ("production".equals(Constants.BuildType.PRODUCTION.type)
                || "production".equals(Constants.BuildType.PLAY_STORE_PRODUCTION.type)
        ) {
            BranchEvent(event)
                .logEvent(context)
        }
    }
    fun callPaymentEvent(context: Context?, amount: String, sender: String?, receiver: String?) {
        val branchUniversalObject = BranchUniversalObject()
        val myEvent: BranchEvent = BranchEvent(Constants.BranchEvents.PAYMENT_COMPLETED.event)
        myEvent.addContentItems(branchUniversalObject)
        // Revenue is kept among the standard properties
        myEvent.setRevenue(amount.toDouble())
        myEvent.addCustomDataProperty("amount", amount)
        // The sender argument goes out as user_id and the receiver as sender_id.
        myEvent.addCustomDataProperty("user_id", sender)
        myEvent.addCustomDataProperty("sender_id", receiver)
        myEvent.logEvent(context)
    }

    fun callSignupCompletedEvent(context: Context?, sender: String?, receiver: String?) {
        val branchUniversalObject = BranchUniversalObject()
        val myEvent: BranchEvent = BranchEvent(Constants.BranchEvents.SIGN_UP_COMPLETED.event)
        myEvent.addContentItems(branchUniversalObject)
        myEvent.addCustomDataProperty("user_id", sender)
        myEvent.addCustomDataProperty("sender_id", receiver)
        // The "register" flag is attached to every signup event.
        myEvent.addCustomDataProperty("flag", "register")
        myEvent.logEvent(context)
    }
}
