/*
 * Registers this device with the backend and reports install attribution data while the splash
 * screen runs. Creating the view model calls saveDevice, which sends full device details only
 * until a success is recorded under a permanent flag. It then looks up the installation source
 * and, when one comes back, stores it and the device identifiers as Firebase user properties.
 * checkUpdate publishes the server's update verdict through LiveData. getBranchDetails and
 * saveGoogleReferralData post referral payloads keyed by a device id obtained asynchronously.
 */
package com.quareren.rummy.ui.splash_screen.viewModel

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.MyApplication
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.addFirebaseUserProperties
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.getAdId
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.uniqueId
import com.quareren.rummy.ui.splash_screen.model.CheckUpdateResponse
import com.quareren.rummy.utils.DeviceInfo
import com.quareren.rummy.utils.IpUtils

class SplashViewModel : BaseViewModel() {

    // Runs before the response holders below are initialized
    init {
        saveDevice()
    }

    //Response
    private val _checkUpdateResponse = MutableLiveData<CheckUpdateResponse>()
    /**
     * Read-only view for observers; only checkUpdate's success callback writes the backing field.
     */
    val checkUpdateResponse: LiveData<CheckUpdateResponse> = _checkUpdateResponse

    //Functions
    fun checkUpdate() {
        val apiInterface = apiInterfaceUpdate

        // Define the source dynamically based on the installation method
        val source = if (isFromPlayStore()) "PLAYSTORE" else "WEBSITE"

        // The product id and version are fixed strings, so the server judges updates against them
        // together with the install source.
        val call = apiInterface.checkUpdateAvailable(
            jsonObject(
                "productId" to "RUMMY",
                "productVersion" to "2.37",
                "source" to source
            )
        )
        call.execute(activity, false) {
            _checkUpdateResponse.value = it
        }
    }

    /**
     * Resolves the device id and then the advertising id through nested callbacks, so the request
     * is built only once both exist; if appContext is null nothing is sent. The response is only
     * logged.
     */
    fun getBranchDetails(branchData: String) {
        MyApplication.appContext?.let {
            it.uniqueId { deviceId ->
                getAdId { aaid ->
                    val apiInterface = apiInterfaceBroadcast
                    val call = apiInterface.getBranchDetails(
                        jsonObject(
                            "device_id" to deviceId,
                            "data" to branchData,
                            "aaid" to aaid
                        )
                    )
                    call.executeNoError(activity, false) {
                        log("getBranchDetails", it.toString())
                    }
                }
            }
        }
    }

    /**
     * Two phases: full device registration, then an installation-source lookup that runs on every
     * call. Init calls this before the fields below are set, so it must not touch them.
     */
    fun saveDevice()
    {
        // The flag is written only in the success callback, so a failed registration is retried
        // the next time this view model is created.
        val isSaveDeviceApiCalled = retrievePermanentBoolean("saveDeviceApiCalled", false)

        if (!isSaveDeviceApiCalled) {
            val osVersion: String = Build.VERSION.SDK_INT.toString()
            val deviceName: String = Build.MANUFACTURER + " " + Build.MODEL
            // Always sent as an empty array; no emails are collected here.
            val emailArray = jsonArray()
            val isAndroid: Boolean = true
            // appContext must already be set, because it is dereferenced with !! both here and in
            // the second phase.
            val deviceId = Settings.Secure.getString(
                MyApplication.appContext!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val ipAddress = IpUtils.fetchIPAddress()
            val aaid = retrieveString("AAID")
            val userAgent = MyApplication.instance!!.getDefaultBrowserAgent(MyApplication.appContext!!)
            val deviceInfo = DeviceInfo(MyApplication.appContext!!)
            // Defaults to WEBSITE and becomes PLAYSTORE only when isFromPlayStore is true,
            // matching checkUpdate's source value.
            var source = "WEBSITE"

            if (isFromPlayStore()) {
                source = "PLAYSTORE"
            }

            // Sent as a serialized JSON string, not as a nested object.
            val otherAttributes: String = deviceInfo.requiredJson.toString()

            val body = jsonObject(
                "os_version" to osVersion,
                "os_name" to "Android",
                "device_name" to deviceName,
                "email" to emailArray,
                "device_id" to deviceId,
                "is_android" to isAndroid,
                "client_ip_address" to ipAddress,
                "aaid" to aaid,
                "user_agent" to userAgent,
                "otherAttributes" to otherAttributes,
                "source" to source,
            )

            val call = apiInterfaceUpdate.saveDevice(body)
            call.execute(activity, false) {
                putPermanentBoolean("saveDeviceApiCalled", true)
            }
        }

        // Read again because the earlier deviceId is scoped to the if block, and this phase also
        // runs when registration is skipped.
        val deviceId = Settings.Secure.getString(MyApplication.appContext!!.contentResolver, Settings.Secure.ANDROID_ID)
        val aaid = retrieveString("AAID")

        val body2 = jsonObject(
            "deviceId" to deviceId,
            "aaid" to aaid
        )

        val call = apiInterfaceUpdate.getUserInstallationSource(body2)
        call.execute(activity) {
            // Comparing with true also covers a null response; properties are set only when an
            // installation source is present.
            if (it?.success == true) {
                it.info?.installationSource?.let { installationSource ->

                    addFirebaseUserProperties("apkSource", installationSource)
                    addFirebaseUserProperties("deviceId", deviceId)
                    // AAID is read from storage again at callback time rather than reusing the
                    // value read before the request.
                    addFirebaseUserProperties("aaid", retrieveString("AAID"))
                }
            }
        }
    }

    /**
     * Logs the raw referral string, then sends it with the device id resolved by uniqueId; if
     * appContext is null nothing is sent.
     */
    fun saveGoogleReferralData(referralData: String) {
        log("referralData", referralData)
        MyApplication.appContext?.let { it ->
            it.uniqueId { deviceId ->
                val apiInterface = apiInterfaceBroadcast

                val call = apiInterface.saveGoogleReferralData(
                    jsonObject(
                        "device_id" to deviceId,
                        "data" to referralData
                    )
                )

                call.execute(activity, false) {
                    if (it.success) {
                        // Recorded only when the server reports success; this method does not
                        // check the flag itself, so every call sends again.
                        putPermanentBoolean("isSaveGoogleReferralDataCalled", true)
                        log("saveGoogleReferralDataResponse", it.toString())
                    }
                }
            }
        }
    }
}
