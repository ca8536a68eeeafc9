/*
 * Gets the game API from Kodein, which is bound to the application context, and shows error
 * reports to the user. sendCrash builds a multi-line report from the endpoint, the exception
 * message and trace, the request payload and the response. It shows that report in a snackbar on
 * the given activity, with the title as the message. Debug builds also put the endpoint in the
 * title and add the stored token and device id to the report.
 */
package com.quareren.rummy.utils

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.BuildConfig
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.retrofit.ApiInterfaceGame
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

object AppManager : KodeinAware {
    /**
     * The argument is evaluated when AppManager is first accessed, so MyApplication.appContext
     * must already be set or the !! throws.
     */
    override val kodein: Kodein by closestKodein(MyApplication.appContext!!)
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger? get() = null
    private val applicationContext by lazy { MyApplication.appContext!! }
    /**
     * Resolved lazily from the Kodein container by its generic type.
     */
    private val apiServicesGame: ApiInterfaceGame by instance()

    /**
     * Throws a NullPointerException every time it is called.
     */
    fun makeCrash() {
        null!!
    }


    enum class CrashType(val type: String) {
        SOCKET("SOCKET"),
        API("API"),
        INVALID_DATA("INVALID_DATA"),
        OTHER("OTHER")
    }

    fun sendCrash(
        endPoint: String, ex: Throwable, crashType: CrashType,
        input: Any? = null,
        output: Any? = null,
        klass: BaseActivity? = null,
        title: String? = null
    ) {
        // Nothing is shown unless both title and klass are given; if either is null the call
        // returns without doing anything.
        title?.let { Title ->
            klass?.let {
                // Example: endpoint "join" with title "Timeout" gives "join: Timeout" in debug
                // builds and "Timeout" otherwise.
                val title = if (BuildConfig.BUILD_TYPE == "debug") {
                    "$endPoint: $Title"
                } else {
                    Title
                }


                // Endpoints that start with "http" are labelled as URLs and all others as socket
                // events. The trace comes from the cause when there is one. In debug builds the token
                // is read from the stored "loginInfo" JSON and is empty when absent.
                val text = """
                ${if(endPoint.startsWith("http"))"URL" else "Socket Event" }: $endPoint,
                
                Exception:  ${hashMapOf("msg" to (ex.message ?: ex.toString() ?: ""), "trace" to (ex.cause?.stackTrace ?: ex.stackTrace).toList().toJsonTree())}

                ${if (BuildConfig.BUILD_TYPE == "debug") "Authorization: " + (MyApplication.sharedPreferences.getString("loginInfo",null)?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string?:"") else ""}

                ${if (BuildConfig.BUILD_TYPE == "debug") "DeviceId: " + retrieveString("UNIQUE_ID") else ""}

                ${if (input != null) "Payload: " + (input.toJsonTree() ?: "") else ""}

                Response: ${output?.toJsonTree() ?: ""}
                    """.trimIndent()
                it.showSnack(message = title, btnText = text)
            }


        }



    }
}
