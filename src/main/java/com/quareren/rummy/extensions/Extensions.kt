package com.quareren.rummy.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.BuildConfig
import com.quareren.rummy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import retrofit2.Call
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref

// ---------------------------------------------------------------- logging

private const val LOG_TAG = "Rummy"

/** Debug log; tag and message may be anything. */
fun log(tag: Any?, message: Any?) {
    if (BuildConfig.DEBUG) Log.d(tag?.toString() ?: LOG_TAG, message?.toString() ?: "null")
}

/** Logs the receiver under [tag]. */
@JvmName("logReceiver")
fun Any?.log(tag: String? = null) {
    if (BuildConfig.DEBUG) Log.d(tag ?: LOG_TAG, this?.toString() ?: "null")
}

fun logE(tag: Any?, message: Any?) {
    Log.e(tag?.toString() ?: LOG_TAG, message?.toString() ?: "null")
}

fun logError(tag: Any?, message: Any? = null) = logE(tag, message)

/** Logs a long message in 4000-character pieces (logcat cuts longer lines). */
fun logUnlimited(tag: Any?, message: Any? = null) {
    if (!BuildConfig.DEBUG) return
    val text = if (message == null) tag?.toString() ?: "null" else message.toString()
    val t = if (message == null) LOG_TAG else tag?.toString() ?: LOG_TAG
    text.chunked(4000).forEach { Log.d(t, it) }
}

@JvmName("logUnlimitedReceiver")
fun String?.logUnlimited(message: Any? = null) = logUnlimited(this, message)

fun Throwable?.printTrace() {
    this?.printStackTrace()
}

@JvmName("printTraceOf")
fun printTrace(e: Throwable?) = e.printTrace()

/** Message and the first four frames of [ex], as JSON text. */
fun frameCrash(ex: Throwable?): String {
    if (ex == null) return ""
    val trace = ex.cause?.stackTrace ?: ex.stackTrace
    val json = JsonObject()
    json.addProperty("msg", ex.message ?: ex.toString())
    json.add("trace", gson.toJsonTree(trace.take(4).map { it.toString() }))
    return json.toString()
}

@JvmName("frameCrashReceiver")
fun Throwable?.frameCrash(): String = frameCrash(this)

/** Prints [ex] and sends "[type]: message and first frames" to the server log. */
fun frameCrash(type: String?, ex: Throwable?): String {
    ex?.printStackTrace()
    val text = "${type ?: "Exception"}: ${frameCrash(ex)}"
    serverLogger(text)
    return text
}

private val logLock = Any()
val logQueue = LinkedList<String>()
private var logSending = false
private val logTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

/**
 * Queues a line for the server log (LOGS_URL); batches of ten are posted together. Never throws.
 */
fun serverLogger(desc: Any? = "", tableIdS: Any? = "", gameIdS: Any? = "") {
    try {
        log("serverLogger", desc)
        val batch: String
        synchronized(logLock) {
            logQueue.add("[${logTime.format(Date())}][${tableIdS ?: ""}][${gameIdS ?: ""}]${desc ?: ""}")
            if (logSending || logQueue.size < 10) return
            logSending = true
            batch = logQueue.joinToString("#12")
            logQueue.clear()
        }
        val header = "[FE][ANDROID_APK][${BuildConfig.VERSION_NAME}][${Build.VERSION.RELEASE}][${Build.MANUFACTURER} ${Build.MODEL}]" +
                "[${retrieveString("UNIQUE_ID")}][${retrieveString("USER_ID")}]#12"
        CoroutineScope(Dispatchers.IO).launch {
            val ok = try {
                val connection = URL(BuildConfig.LOGS_URL).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.doOutput = true
                    OutputStreamWriter(connection.outputStream).use { it.write(header + batch) }
                    connection.responseCode == HttpURLConnection.HTTP_OK
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                false
            }
            synchronized(logLock) {
                // a failed batch goes back to the front of the queue
                if (!ok) logQueue.addFirst(batch)
                logSending = false
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmName("serverLoggerReceiver")
fun String?.serverLogger(tableIdS: Any? = "", gameIdS: Any? = "") = serverLogger(this, tableIdS, gameIdS)

// ---------------------------------------------------------------- json

@get:JvmName("gsonInstance")
val gson: Gson = Gson()

fun getGson(): Gson = gson

fun Any?.toJson(): String = gson.toJson(this)

fun Any?.toJsonTree(): JsonElement = gson.toJsonTree(this)

@JvmName("toJsonOf")
fun toJson(value: Any?): String = gson.toJson(value)

@JvmName("toJsonTreeOf")
fun toJsonTree(value: Any?): JsonElement = if (value is String) value.toJsonTree() else gson.toJsonTree(value)

/** Parses the text as JSON. */
fun String.toJsonTree(): JsonElement = JsonParser.parseString(this)

inline fun <reified T> String.fromJson(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)

// ---------------------------------------------------------------- preferences ("rummy" and "rummyPermanent")

/** The application, recorded at start-up (MyApplication.onCreate) in ProviderFailure.instance. */
val rummyApplication: android.app.Application get() = provider.ProviderFailure.instance!!.application

/** SharedPreferences "rummy": the signed-in user's data, cleared at logout (MyApplication.sharedPreferences). */
val rummyPreferences: android.content.SharedPreferences
    get() = rummyApplication.getSharedPreferences("rummy", Context.MODE_PRIVATE)

/** SharedPreferences "rummyPermanent": kept across logouts (MyApplication.sharedPreferencesDontClear). */
val permanentPreferences: android.content.SharedPreferences
    get() = rummyApplication.getSharedPreferences("rummyPermanent", Context.MODE_PRIVATE)

private val prefs get() = rummyPreferences
private val permanentPrefs get() = permanentPreferences

fun retrieveString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default
@JvmName("retrieveStringReceiver")
fun String.retrieveString(default: String = ""): String = retrieveString(this, default)
fun retrieveInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)
fun retrieveLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)
fun retrieveBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)
inline fun <reified T> retrieveModel(key: String): T? =
    rummyPreferences.getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
fun putModel(key: String, value: Any?) = prefs.edit().putString(key, value?.toJson()).apply()
fun remove(key: String) = prefs.edit().remove(key).apply()

fun retrievePermanentString(key: String, default: String = ""): String = permanentPrefs.getString(key, default) ?: default
fun retrievePermanentInt(key: String, default: Int = 0): Int = permanentPrefs.getInt(key, default)
fun retrievePermanentLong(key: String, default: Long = 0L): Long = permanentPrefs.getLong(key, default)
fun retrievePermanentBoolean(key: String, default: Boolean = false): Boolean = permanentPrefs.getBoolean(key, default)
inline fun <reified T> retrievePermanentModel(key: String): T? =
    permanentPreferences.getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }
inline fun <reified T> getPermanentModel(key: String): T? = retrievePermanentModel<T>(key)

fun putPermanentString(key: String, value: String?) = permanentPrefs.edit().putString(key, value).apply()
fun putPermanentInt(key: String, value: Int) = permanentPrefs.edit().putInt(key, value).apply()
fun putPermanentLong(key: String, value: Long) = permanentPrefs.edit().putLong(key, value).apply()
fun putPermanentBoolean(key: String, value: Boolean) = permanentPrefs.edit().putBoolean(key, value).apply()
fun putPermanentModel(key: String, value: Any?) = permanentPrefs.edit().putString(key, value?.toJson()).apply()
fun removePermanent(key: String) = permanentPrefs.edit().remove(key).apply()

// receiver forms: "KEY".putString(value), "KEY".retrieveBoolean() ...
@JvmName("putStringReceiver") fun String.putString(value: String?) = putString(this, value)
@JvmName("putIntReceiver") fun String.putInt(value: Int) = putInt(this, value)
@JvmName("putLongReceiver") fun String.putLong(value: Long) = putLong(this, value)
@JvmName("putBooleanReceiver") fun String.putBoolean(value: Boolean) = putBoolean(this, value)
@JvmName("putModelReceiver") fun String.putModel(value: Any?) = putModel(this, value)
@JvmName("retrieveIntReceiver") fun String.retrieveInt(default: Int = 0) = retrieveInt(this, default)
@JvmName("retrieveLongReceiver") fun String.retrieveLong(default: Long = 0L) = retrieveLong(this, default)
@JvmName("retrieveBooleanReceiver") fun String.retrieveBoolean(default: Boolean = false) = retrieveBoolean(this, default)
@JvmName("putPermanentStringReceiver") fun String.putPermanentString(value: String?) = putPermanentString(this, value)
@JvmName("putPermanentIntReceiver") fun String.putPermanentInt(value: Int) = putPermanentInt(this, value)
@JvmName("putPermanentBooleanReceiver") fun String.putPermanentBoolean(value: Boolean) = putPermanentBoolean(this, value)
@JvmName("retrievePermanentStringReceiver") fun String.retrievePermanentString(default: String = "") = retrievePermanentString(this, default)
@JvmName("retrievePermanentIntReceiver") fun String.retrievePermanentInt(default: Int = 0) = retrievePermanentInt(this, default)
@JvmName("retrievePermanentBooleanReceiver") fun String.retrievePermanentBoolean(default: Boolean = false) = retrievePermanentBoolean(this, default)

/** Mobile number of the signed-in user (saved at login under "MOBILE"). */
val loggedInMobile: String get() = retrieveString("MOBILE")

/** The user has a session token ("loginInfo" is saved by putModel at login). */
fun isLoggedIn(): Boolean = retrieveString("loginInfo").isNotEmpty()

/** True when the app was installed by the Play Store. */
fun isFromPlayStore(): Boolean {
    val context = provider.ProviderFailure.instance?.application ?: return false
    val installer = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        else @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
    } catch (e: Exception) {
        null
    }
    return installer == "com.android.vending"
}

// ---------------------------------------------------------------- threads and timers

val mainHandler = Handler(Looper.getMainLooper())

/** Runs [code] on the main thread: at once when already there, else posted. */
fun runOnMain(code: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) code() else mainHandler.post(code)
}

@JvmName("runOnMainReceiver")
fun (() -> Unit).runOnMain() = runOnMain(this)

fun Activity.runOnUiThreadIfRunning(code: () -> Unit) {
    if (isRunning(this)) runOnUiThread(code)
}

/** Runs [callback] on the main thread after [time] ms. */
fun timeOut(time: Long, callback: () -> Unit): Boolean = mainHandler.postDelayed(callback, time)

@JvmName("timeOutReceiver")
fun Any?.timeOut(time: Long, callback: () -> Unit): Boolean = mainHandler.postDelayed(callback, time)

@JvmName("timeOutLong")
fun Long.timeOut(callback: () -> Unit): Boolean = mainHandler.postDelayed(callback, this)

@JvmName("timeOut3Long")
fun Long.timeOut3(callback: () -> Unit): Boolean = timeOut3(this, callback)

private val timeOut3Handler = Handler(Looper.getMainLooper())

/** Like timeOut, on its own handler. */
fun timeOut3(time: Long, callback: () -> Unit): Boolean = timeOut3Handler.postDelayed(callback, time)

// ---------------------------------------------------------------- activity state

@JvmName("isRunningActivity")
fun isRunning(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

fun Activity?.isRunning(): Boolean = isRunning(this)

@get:JvmName("isRunningProperty")
val Activity?.isRunning: Boolean get() = isRunning(this)

fun Any?.isActivityRunning(): Boolean = when (this) {
    is Activity -> isRunning(this)
    is Fragment -> isRunning(activity)
    else -> false
}

@get:JvmName("isActivityRunningProperty")
val Any?.isActivityRunning: Boolean get() = isActivityRunning()

@JvmName("isActivityRunningOf")
fun isActivityRunning(owner: Any?): Boolean = owner.isActivityRunning()

/** The fragment is attached and its view is alive. */
fun Fragment.isActive(): Boolean = isAdded && !isDetached && !isRemoving && view != null

@JvmName("isActiveOf")
fun isActive(fragment: Fragment): Boolean = fragment.isActive()

fun Activity.isOnline(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    @Suppress("DEPRECATION")
    return cm.activeNetworkInfo?.isConnected ?: false
}

// ---------------------------------------------------------------- views

var globalButtonClickTIme = 0L

/** Click listener that ignores clicks within [delay] ms of the last accepted click (app-wide). */
fun View.onOneClick(delay: Long = 1000L, action: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - globalButtonClickTIme >= delay) {
            globalButtonClickTIme = now
            action()
        }
    }
}

@JvmName("onOneClickDuration")
fun View.onOneClick(duration: Int, action: () -> Unit) = onOneClick(duration.toLong(), action)

/** Call form onOneClick(action) with a function object, the default 1000 ms guard. */
@JvmName("onOneClickAction")
fun View.onOneClick(action: () -> Unit) = onOneClick(1000L, action)

/** Clicks the view at once, past the onOneClick guard. */
fun View.performClicked() {
    globalButtonClickTIme = 0L
    performClick()
}

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Int.dpToPxFloat(): Float = this * Resources.getSystem().displayMetrics.density
@JvmName("dpToPxFloatOf")
fun dpToPxFloat(dp: Int): Float = dp.dpToPxFloat()
val Int.toPx: Int get() = dpToPx()
fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Int.dpToSp(): Float = this * Resources.getSystem().displayMetrics.density / Resources.getSystem().displayMetrics.scaledDensity

fun Activity.densityDpi(): Int = resources.displayMetrics.densityDpi
fun Activity.getDeviceWidth(): Int = resources.displayMetrics.widthPixels
@JvmName("getDeviceWidthOf")
fun getDeviceWidth(activity: Activity): Int = activity.getDeviceWidth()

private var toast: Toast? = null

fun Context.showToast(message: String?) {
    runOnMain {
        toast?.cancel()
        toast = Toast.makeText(applicationContext, message ?: "", Toast.LENGTH_SHORT).also { it.show() }
    }
}

@JvmName("showToastFor")
fun showToast(context: Context?, message: String?) {
    context?.showToast(message)
}

fun Fragment.showToast(message: String?) {
    context?.showToast(message)
}

/**
 * Shows a message bar at the top of the activity for three seconds; tapping its close button
 * removes it at once (with [btnText], the tap first shares that text).
 */
fun Activity.showSnack(message: String?, btnText: String? = null) {
    runOnMain {
        if (!isRunning(this)) return@runOnMain
        val rootView = window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return@runOnMain
        val snackView = TextView(this).apply {
            text = message ?: ""
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#E6323232"))
            val pad = 12.dpToPx()
            setPadding(pad, pad, pad, pad)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val isClosed = Ref.BooleanRef()
        val close = ShowSnackCloseAction(isClosed, this, snackView, rootView)
        snackView.setOnClickListener { if (btnText != null) ShowSnackShareAction(this, btnText).invoke(); close() }
        rootView.addView(snackView)
        mainHandler.postDelayed({ if (!isClosed.element) close() }, 3000L)
    }
}

fun Fragment.showSnack(message: String?) {
    activity?.showSnack(message)
}

@JvmName("showSnackOf")
fun showSnack(activity: Activity?, message: String?) {
    activity?.showSnack(message)
}

// ---------------------------------------------------------------- numbers

/** Indian-grouped number with up to two decimals: 123456.5 -> "1,23,456.5". */
fun Number?.toDecimalFormat(): String {
    val value = this?.toDouble() ?: 0.0
    return DecimalFormat("##,##,##,##0.##").format(value)
}

@JvmName("stringToDecimalFormat")
fun String?.toDecimalFormat(): String = (this?.toDoubleOrNull() ?: 0.0).toDecimalFormat()

fun Number?.toDecimalFormatNoCama(): String = DecimalFormat("0.##").format(this?.toDouble() ?: 0.0)

@JvmName("stringToDecimalFormatNoCama")
fun String?.toDecimalFormatNoCama(): String = (this?.toDoubleOrNull() ?: 0.0).toDecimalFormatNoCama()

/** Rounded to two decimals, without grouping. */
fun Number?.convertTorounded(): String = DecimalFormat("0.##").format(this?.toDouble() ?: 0.0)

@JvmName("stringConvertTorounded")
fun String?.convertTorounded(): String = (this?.toDoubleOrNull() ?: 0.0).convertTorounded()

// ---------------------------------------------------------------- firebase

/** Logs an analytics event; [bundle] holds its parameters. */
fun triggerCustomFirebaseEvent(event: String, bundle: Bundle? = null) {
    try {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(rummyApplication).logEvent(event, bundle ?: Bundle())
    } catch (e: Exception) {
        e.printTrace()
    }
}

/** A game-screen event, tagged with the user id. */
fun customGameFirebaseEvent(event: String, bundle: Bundle = Bundle()) {
    bundle.putString("userId", retrieveString("USER_ID"))
    triggerCustomFirebaseEvent(event, bundle)
}

fun addFirebaseUserProperties(propertyName: String, property: String) {
    try {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(rummyApplication).setUserProperty(propertyName, property)
    } catch (e: Exception) {
        e.printTrace()
    }
}

// ---------------------------------------------------------------- device

/** A device id kept in "UNIQUE_ID"; made once from ANDROID_ID (or a random UUID). */
fun uniqueId(context: Context, callback: ((String) -> Unit)? = null) {
    var id = retrieveString("UNIQUE_ID")
    if (id.isEmpty()) {
        @Suppress("HardwareIds")
        id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: UUID.randomUUID().toString()
        putString("UNIQUE_ID", id)
    }
    callback?.invoke(id)
}

@JvmName("uniqueIdReceiver")
fun Context.uniqueId(callback: ((String) -> Unit)? = null) = uniqueId(this, callback)

// ---------------------------------------------------------------- retrofit

/** Endpoints with a call in flight (checked when checkIsApisInProgress is set). */
val apisInProgress: MutableSet<String> = mutableSetOf()

/** Calls that failed for want of a network, retried together from the network dialog. */
val apiNetworkFailedList: MutableList<Pair<Call<Any>?, (Any) -> Unit>> = mutableListOf()

/** Local clock minus server clock (ms), from the Date header of the last reply. */
@get:JvmName("timeDiffWithServerValue")
var timeDiffWithServer: Long = 0L

fun getTimeDiffWithServer(): Long = timeDiffWithServer

fun calculateDiffrence(serverTime: Long) {
    timeDiffWithServer = System.currentTimeMillis() - serverTime
}

/** Last path segment of the call's url, used as its name in progress and logs. */
fun okhttp3.HttpUrl.getEndPoint(): String = pathSegments.lastOrNull { it.isNotEmpty() } ?: encodedPath

/** Adds the common query parameters (platform, app version, language) to every request. */
class GenericParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("platform", "ANDROID")
            .addQueryParameter("appVersion", BuildConfig.VERSION_NAME)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

// ---------------------------------------------------------------- live data

/** Re-sends the current value to observers. */
fun <T> LiveData<T>.notify() {
    (this as? MutableLiveData<T>)?.let { it.value = it.value }
}

/** Sets the value on the main thread (posts when called from another thread). */
fun <T> MutableLiveData<T>.setData(data: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = data else postValue(data)
}

// ---------------------------------------------------------------- intents

fun Intent.getStringExtras(key: String, default: String = ""): String = getStringExtra(key) ?: default
fun Activity.getStringExtras(key: String, default: String = ""): String = intent.getStringExtras(key, default)

// ---------------------------------------------------------------- layout helpers

/** Sets width and/or height in pixels. */
fun View.widthHeightRaw(width: Int? = null, height: Int? = null) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    width?.let { lp.width = it }
    height?.let { lp.height = it }
    layoutParams = lp
}

/** Sets width and/or height in dp. */
fun View.widthHeight(width: Int? = null, height: Int? = null) = widthHeightRaw(width?.dpToPx(), height?.dpToPx())

/** Sets margins in pixels; null leaves a side as it is. */
fun View.marginsRaw(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, start: Int? = null, end: Int? = null) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { lp.leftMargin = it }
    top?.let { lp.topMargin = it }
    right?.let { lp.rightMargin = it }
    bottom?.let { lp.bottomMargin = it }
    start?.let { lp.marginStart = it }
    end?.let { lp.marginEnd = it }
    layoutParams = lp
}

/** Sets margins in dp. */
fun View.margins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, start: Int? = null, end: Int? = null) =
    marginsRaw(left?.dpToPx(), top?.dpToPx(), right?.dpToPx(), bottom?.dpToPx(), start?.dpToPx(), end?.dpToPx())

fun View.marginBottom(bottom: Int) = marginsRaw(bottom = bottom)

fun View.marginLeftRaw(marginLeft: Int) = marginsRaw(left = marginLeft)

/** Sets padding in pixels; null keeps a side. */
fun View.padding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, start: Int? = null, end: Int? = null) {
    setPaddingRelative(start ?: left ?: paddingStart, top ?: paddingTop, end ?: right ?: paddingEnd, bottom ?: paddingBottom)
}

/** Left compound drawable (0 clears it), keeping the others. */
fun TextView.drawableLeft(res: Int) {
    val d = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(if (res != 0) androidx.core.content.ContextCompat.getDrawable(context, res) else null, d[1], d[2], d[3])
}

/** Right compound drawable (0 clears it), keeping the others. */
fun TextView.drawableRight(res: Int) {
    val d = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], if (res != 0) androidx.core.content.ContextCompat.getDrawable(context, res) else null, d[3])
}

/** End action that cannot crash the app (a failing action is logged). */
fun android.view.ViewPropertyAnimator.withEndActionSafe(action: () -> Unit): android.view.ViewPropertyAnimator =
    withEndAction {
        try {
            action()
        } catch (e: Exception) {
            e.printTrace()
        }
    }

@JvmName("withEndActionSafeOf")
fun withEndActionSafe(animator: android.view.ViewPropertyAnimator, action: () -> Unit) = animator.withEndActionSafe(action)

/** Runs [action] once, after the next layout of the view (when its size is known). */
fun View.onRendered(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

@JvmName("onRenderedOf")
fun onRendered(view: View, action: () -> Unit) = view.onRendered(action)

fun android.widget.EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) = afterTextChanged(s?.toString() ?: "")
    })
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() = (currentFocus ?: View(this)).hideKeyboard()
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
fun Fragment.hideKeyboard() = view?.hideKeyboard()

fun Activity.setStatusBarColor(color: Int) {
    window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, color)
}

/** Loads an image url with Glide; [placeHolder] 0 means none. */
fun android.widget.ImageView.loadURL(imageURL: String?, placeHolder: Int = 0) {
    val request = com.bumptech.glide.Glide.with(this).load(imageURL)
    if (placeHolder != 0) request.placeholder(placeHolder).error(placeHolder).into(this) else request.into(this)
}

// ---------------------------------------------------------------- fragments

private fun androidx.fragment.app.FragmentManager.replaceIn(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
    val t = beginTransaction().replace(containerId, fragment)
    if (addToBackStack) t.addToBackStack(fragment.javaClass.simpleName)
    t.commitAllowingStateLoss()
}

fun androidx.fragment.app.FragmentActivity.replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) =
    supportFragmentManager.replaceIn(fragment, containerId, addToBackStack)

fun Fragment.replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
    activity?.replaceFragment(fragment, containerId, addToBackStack)
}

fun Fragment.replaceChildFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) =
    childFragmentManager.replaceIn(fragment, containerId, addToBackStack)

/** Puts [fragment] in the container only when the container holds none yet. */
fun androidx.fragment.app.FragmentActivity.replaceFragmentIfNoFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
    if (supportFragmentManager.findFragmentById(containerId) == null) replaceFragment(fragment, containerId, addToBackStack)
}

/** Tags of the popups (dialog fragments) now open, so one is not opened twice. */
val popupTags: MutableSet<String?> = mutableSetOf()

@JvmName("getPopupTagsOf")
fun getPopupTags(): MutableSet<String?> = popupTags

// ---------------------------------------------------------------- sound and vibration

/** Plays a raw sound once; null if it could not be created. The player releases itself. */
fun playAudio(resource: Int): android.media.MediaPlayer? = try {
    android.media.MediaPlayer.create(rummyApplication, resource)?.apply {
        setOnCompletionListener { it.release() }
        start()
    }
} catch (e: Exception) {
    e.printTrace()
    null
}

/** A second sound channel, so two sounds can overlap. */
fun playAudio2(resource: Int): android.media.MediaPlayer? = playAudio(resource)

/** Vibrates for [time] ms, then calls [onVibrateComplete]. */
fun vibrate(context: Context, time: Long = 150L, onVibrateComplete: () -> Unit = {}) {
    try {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            v.vibrate(android.os.VibrationEffect.createOneShot(time, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
        else @Suppress("DEPRECATION") v.vibrate(time)
    } catch (e: Exception) {
        e.printTrace()
    }
    timeOut(time) { onVibrateComplete() }
}

@JvmName("vibrateContext")
fun Context.vibrate(time: Long = 150L, onVibrateComplete: () -> Unit = {}) = vibrate(this, time, onVibrateComplete)

@JvmName("vibrateFragment")
fun Fragment.vibrate(time: Long = 150L, onVibrateComplete: () -> Unit = {}) {
    context?.let { vibrate(it, time, onVibrateComplete) }
}

// ---------------------------------------------------------------- lists

/** DiffUtil callback comparing items by [same]; contents compared with equals. */
fun <T : Any> diffChecker(same: (T, T) -> Boolean): androidx.recyclerview.widget.DiffUtil.ItemCallback<T> =
    object : androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = same(oldItem, newItem)
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

/** Like diffChecker, but contents always differ, so every row is rebound. */
fun <T : Any> diffCheckerForce(same: (T, T) -> Boolean): androidx.recyclerview.widget.DiffUtil.ItemCallback<T> =
    object : androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = same(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = false
    }

@JvmName("notifyOf")
fun <T> notify(liveData: LiveData<T>) = liveData.notify()

// ---------------------------------------------------------------- dates and timers

private val serverDateFormats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

/** Server date text (UTC, ISO-like) to epoch ms; 0 when empty or unreadable; digits are taken as ms. */
fun String?.getFormattedDate(): Long {
    if (this.isNullOrBlank()) return 0L
    toLongOrNull()?.let { return it }
    for (pattern in serverDateFormats) {
        try {
            val f = SimpleDateFormat(pattern, Locale.US)
            f.timeZone = java.util.TimeZone.getTimeZone("UTC")
            return f.parse(this)?.time ?: continue
        } catch (e: Exception) {
        }
    }
    return 0L
}

@JvmName("getFormattedDateOf")
fun getFormattedDate(date: String?): Long = date.getFormattedDate()

fun String?.getFormmatedTime(): Long = getFormattedDate()
@JvmName("getFormmatedTimeOf")
fun getFormmatedTime(date: String?): Long = date.getFormattedDate()

/** Now on the server's clock. */
fun serverNow(): Long = System.currentTimeMillis() - timeDiffWithServer

fun String?.isTimePassed(): Boolean = getFormattedDate() <= serverNow()
@JvmName("isTimePassedOf")
fun isTimePassed(date: String?): Boolean = date.isTimePassed()

/** Whole minutes from now (server clock) until [time] (epoch ms). */
fun getRemainTImeInMinutes(time: Long?): Long = ((time ?: 0L) - serverNow()) / 60000L

/** "dd MMM, hh:mm a" with [separator] before the time, e.g. "05 Mar @ 07:30 PM". */
@JvmName("getDateTimeOf")
fun getDateTime(time: Long, separator: String = ","): String =
    SimpleDateFormat("dd MMM '${separator.replace("'", "''")}' hh:mm a", Locale.ENGLISH).format(Date(time))

fun Long.getDateTime(separator: String = ","): String = getDateTime(this, separator)

private val countDownTimers = java.util.WeakHashMap<TextView, android.os.CountDownTimer>()

/**
 * Counts down to [endTime] (epoch ms, server clock) in the text view as "[prefixText]HH:mm:ss",
 * calling [timerEndCallback] at zero. A new timer on the same view replaces the old one.
 */
fun TextView.setHrsCountDownTimer(endTime: Long, prefixText: String = "", timerEndCallback: () -> Unit = {}) {
    countDownTimers.remove(this)?.cancel()
    val left = endTime - serverNow()
    if (left <= 0) {
        timerEndCallback()
        return
    }
    val ref = java.lang.ref.WeakReference(this)
    val timer = object : android.os.CountDownTimer(left, 1000L) {
        override fun onTick(ms: Long) {
            val view = ref.get()
            val activity = view?.context as? Activity
            if (view == null || (activity != null && !isRunning(activity))) {
                cancel()
                return
            }
            val s = ms / 1000
            view.text = String.format(Locale.ENGLISH, "%s%02d:%02d:%02d", prefixText, s / 3600, s / 60 % 60, s % 60)
        }

        override fun onFinish() {
            val view = ref.get()
            if (view != null && view.isAttachedToWindow) timerEndCallback()
        }
    }
    countDownTimers[this] = timer
    timer.start()
}

/** Countdown for a table start (epoch ms) as HH:mm:ss; [onTimeOut] at zero. */
fun TextView.setGameCountDownTimer(startTime: Long?, onTimeOut: () -> Unit = {}) =
    setHrsCountDownTimer(startTime ?: 0L, "", onTimeOut)

/** Countdown for a coupon's end (epoch ms). */
fun TextView.setCouponsTimer(endTime: Long, onFinish: () -> Unit = {}) = setHrsCountDownTimer(endTime, "", onFinish)

/**
 * Tournament countdown: before [contestOpenTime] minutes ahead of [startTime] it shows the start
 * date; inside that window it counts down and calls [onTournryTimerFinished] at the start.
 */
fun TextView.setTournamentsTimer(
    startTime: Long?,
    contestOpenTime: Long? = null,
    onTournryStarted: () -> Unit = {},
    onTournryTimerFinished: () -> Unit = {}
) {
    val start = startTime ?: 0L
    if (start <= serverNow()) {
        onTournryStarted()
        return
    }
    if (contestOpenTime != null && start - serverNow() > contestOpenTime * 60000L) {
        countDownTimers.remove(this)?.cancel()
        text = getDateTime(start)
        return
    }
    setHrsCountDownTimer(start, "", onTournryTimerFinished)
}

/** Countdown to [time] shown as "dd MMM [startTimeString] hh:mm a" once more than a day away. */
fun TextView.setSpecialTournamentsStartTimer(
    time: Long,
    startTimeString: String = "@",
    finishCallback: () -> Unit = {}
) {
    if (time - serverNow() > 24 * 3600_000L) {
        text = getDateTime(time, startTimeString)
    } else {
        setHrsCountDownTimer(time, "", finishCallback)
    }
}

val timeHMSAFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
val dayMtsFormat = SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH)
val timeMtsFormat = SimpleDateFormat("hh:mm:ss", Locale.ENGLISH)
val dateTimeFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)

@JvmName("getTimeHMSAFormatOf")
fun getTimeHMSAFormat(): SimpleDateFormat = timeHMSAFormat
@JvmName("getDayMtsFormatOf")
fun getDayMtsFormat(): SimpleDateFormat = dayMtsFormat

/** A duration in ms as HH:mm:ss. */
fun Long.getTimeFormat(): String {
    val s = (this / 1000).coerceAtLeast(0)
    return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
}

/** Server date text shown as "hh:mm a, dd MMM" in local time. */
fun String?.formatTime(): String = SimpleDateFormat("hh:mm a, dd MMM", Locale.ENGLISH).format(Date(getFormattedDate()))

@JvmName("longFormatTime")
fun Long.formatTime(): String = SimpleDateFormat("hh:mm a, dd MMM", Locale.ENGLISH).format(Date(this))

/** Dates from the server are UTC text; getFormattedDate already reads them as UTC. */
fun String?.convertGivenDateTimeInGMTtoLocal(): String = this ?: ""

/** Amount text with Indian grouping. */
fun numberCalculation(value: Number?): String = value.toDecimalFormat()

// ---------------------------------------------------------------- small view helpers

fun View.visible(visibility: Int = View.VISIBLE) {
    this.visibility = visibility
}

fun TextView.makeTextUnderline() {
    paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
}

/** Briefly scales the view up and back. */
fun View.zoomAnim() {
    animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
    }.start()
}

/** Removes leading zeros as they are typed. */
fun android.widget.EditText.doneAccept0atStart() {
    afterTextChanged {
        if (it.startsWith("0")) {
            val trimmed = it.trimStart('0')
            setText(trimmed)
            setSelection(trimmed.length)
        }
    }
}

fun android.widget.ImageView.loadBitmap(bitmap: android.graphics.Bitmap?) {
    com.bumptech.glide.Glide.with(this).load(bitmap).into(this)
}

/** Size of the bitmap's pixels in MB. */
fun android.graphics.Bitmap.getBitmapSize(): Double = byteCount / (1024.0 * 1024.0)

/** Gradient background (top to bottom) with a 1dp border, starting from [drawableRes]'s shape. */
fun View.changeDrawableGradientColorWithBorderColor(startColor: String, endColor: String, borderColor: String, drawableRes: Int) {
    val d = (androidx.core.content.ContextCompat.getDrawable(context, drawableRes)?.mutate() as? android.graphics.drawable.GradientDrawable)
        ?: android.graphics.drawable.GradientDrawable()
    d.colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    d.setStroke(1.dpToPx(), Color.parseColor(borderColor))
    background = d
}

fun View.changeDrawableGradientColor(startColor: String, endColor: String, drawableRes: Int) {
    val d = (androidx.core.content.ContextCompat.getDrawable(context, drawableRes)?.mutate() as? android.graphics.drawable.GradientDrawable)
        ?: android.graphics.drawable.GradientDrawable()
    d.colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    background = d
}

/** Sets [drawableRes] as background, recoloured to [color]. */
fun View.changeDrawableColor(color: String, drawableRes: Int) {
    val d = (androidx.core.content.ContextCompat.getDrawable(context, drawableRes)?.mutate() as? android.graphics.drawable.GradientDrawable)
        ?: android.graphics.drawable.GradientDrawable()
    d.setColor(Color.parseColor(color))
    background = d
}

fun View.changeDrawableColor(color: String) {
    val d = background?.mutate()
    if (d is android.graphics.drawable.GradientDrawable) d.setColor(Color.parseColor(color)) else setBackgroundColor(Color.parseColor(color))
}

/** A small tooltip below [view] with [text]; a tap anywhere closes it. */
fun showToolTip(view: View, context: Context, text: String) {
    val tv = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#E6323232"))
        val pad = 8.dpToPx()
        setPadding(pad, pad, pad, pad)
    }
    val popup = android.widget.PopupWindow(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.isOutsideTouchable = true
    tv.setOnClickListener { popup.dismiss() }
    popup.showAsDropDown(view)
}

@JvmName("showToolTipReceiver")
fun View.showToolTip(context: Context, text: String) = showToolTip(this, context, text)

fun String?.isValidPhoneNumber(): Boolean = this != null && Regex("^[6-9][0-9]{9}$").matches(this)
@JvmName("isValidPhoneNumberOf")
fun isValidPhoneNumber(number: String?): Boolean = number.isValidPhoneNumber()

@JvmName("eReceiver")
fun String?.e() = logE(LOG_TAG, this)

// ---------------------------------------------------------------- plans being joined

/** Plans whose join is in progress (their rows show a waiting state). */
val planIdsInProgress: MutableSet<String> = mutableSetOf()

fun addPlanId(planId: String?) {
    planId?.let { planIdsInProgress.add(it) }
}

fun removePlanId(planId: String?) {
    planIdsInProgress.remove(planId)
}

// ---------------------------------------------------------------- dialogs

/**
 * A simple alert with [positive] (and [negative] when not empty) buttons; [onConfirm] gets true
 * for the positive button, false otherwise, and the dialog (which the positive click leaves open
 * for the callback to dismiss).
 */
fun Activity.gameAlert(
    title: String?,
    message: String?,
    positive: String,
    negative: String = "",
    onConfirm: (Boolean, android.app.AlertDialog) -> Unit = { _, d -> d.dismiss() }
): android.app.AlertDialog? {
    if (!isRunning(this)) return null
    val builder = android.app.AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
    val dialog = builder.create()
    dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, positive) { _, _ -> }
    if (negative.isNotEmpty())
        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, negative) { _, _ -> MessageAlertCancelAction(onConfirm, dialog).invoke() }
    dialog.show()
    // set after show, so that the positive button does not close the alert by itself
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { MessageAlertConfirmAction(onConfirm, dialog).invoke() }
    return dialog
}

fun Fragment.gameAlert(
    title: String?,
    message: String?,
    positive: String,
    negative: String = "",
    onConfirm: (Boolean, android.app.AlertDialog) -> Unit = { _, d -> d.dismiss() }
): android.app.AlertDialog? = activity?.gameAlert(title, message, positive, negative, onConfirm)

/** Popup with an icon, title, message and one or two buttons; [callback] gets true for positive. */
fun Activity.positiveNegativePopup(
    icon: Int,
    title: String?,
    message: String?,
    positive: String?,
    negative: String?,
    root: ViewGroup? = null,
    callback: (Boolean) -> Unit = {}
) {
    if (!isRunning(this)) return
    val builder = androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
    if (icon != 0) builder.setIcon(icon)
    builder.setPositiveButton(positive ?: getString(android.R.string.ok)) { d, _ -> d.dismiss(); callback(true) }
    if (!negative.isNullOrEmpty()) builder.setNegativeButton(negative) { d, _ -> d.dismiss(); callback(false) }
    builder.show()
}

@JvmName("positiveNegativePopupFor")
fun positiveNegativePopup(activity: Activity, icon: Int, title: String?, message: String?, positive: String?, negative: String?,
                          root: ViewGroup? = null, callback: (Boolean) -> Unit = {}) =
    activity.positiveNegativePopup(icon, title, message, positive, negative, root, callback)

/** Success or failure message with one button; [action] runs when it is tapped. */
fun Activity.showSuccessFailurePopup(success: Boolean, message: String?, buttonText: String, root: View? = null, action: () -> Unit = {}) {
    if (!isRunning(this)) return
    androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(if (success) "Success" else "Failed")
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(buttonText) { d, _ -> d.dismiss(); action() }
        .show()
}

@JvmName("showSuccessFailurePopupFor")
fun showSuccessFailurePopup(activity: Activity, success: Boolean, message: String?, buttonText: String, root: View? = null, action: () -> Unit = {}) =
    activity.showSuccessFailurePopup(success, message, buttonText, root, action)

// ---------------------------------------------------------------- notifications and ids

/** MyApplication's high-priority notification channel. */
private const val HIGH_PRIORITY_CHANNEL_ID = "rummyhighprioritynotification"

/** Posts a notification on the high-priority channel (used while a game screen is in the background). */
fun Context.showHighPriorityNotification(title: String, message: String, imageUrl: String? = "", extra: Any? = null) {
    try {
        val builder = androidx.core.app.NotificationCompat.Builder(this, HIGH_PRIORITY_CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            builder.setContentIntent(android.app.PendingIntent.getActivity(this, 0, it, android.app.PendingIntent.FLAG_IMMUTABLE))
        }
        androidx.core.app.NotificationManagerCompat.from(this).notify(title.hashCode(), builder.build())
    } catch (e: Exception) {
        e.printTrace()
    }
}

/** The FCM token: the saved "FCM_ID", else asked from Firebase (and saved). */
fun getFcmToken(callback: (String) -> Unit) {
    val saved = retrieveString("FCM_ID")
    if (saved.isNotEmpty()) {
        callback(saved)
        return
    }
    try {
        com.google.firebase.messaging.FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result ?: "" else ""
            if (token.isNotEmpty()) putString("FCM_ID", token)
            callback(token)
        }
    } catch (e: Exception) {
        e.printTrace()
        callback("")
    }
}

/** The advertising id (saved as "AAID"), read off the main thread; the callback runs on main. */
fun getAdId(callback: ((String) -> Unit)? = null) {
    CoroutineScope(Dispatchers.IO).launch {
        val id = try {
            com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(rummyApplication).id ?: ""
        } catch (e: Exception) {
            ""
        }
        if (id.isNotEmpty()) putString("AAID", id)
        runOnMain { callback?.invoke(id) }
    }
}

fun <T> LiveData<T>.getData(): T? = value

// ---------------------------------------------------------------- files and mail

/** Display name of a content uri, or null. */
fun getFileName(context: Context, uri: android.net.Uri): String? = try {
    context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment
} catch (e: Exception) {
    e.printTrace()
    uri.lastPathSegment
}

@JvmName("getFileNameReceiver")
fun Context.getFileName(uri: android.net.Uri): String = getFileName(this, uri) ?: ""

@JvmName("getBitMapFromUriReceiver")
fun Context.getBitMapFromUri(uri: android.net.Uri): android.graphics.Bitmap? = getBitMapFromUri(this, uri)

fun getBitMapFromUri(context: Context, uri: android.net.Uri): android.graphics.Bitmap? = try {
    context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    e.printTrace()
    null
}

/** Opens the mail app to write to support. */
fun sendEmail(context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, "Support")
        })
    } catch (e: Exception) {
        context.showToast("No mail app found")
    }
}

const val SUPPORT_EMAIL = "support@cardgame.example"

fun getDateFormat(): SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

fun convertToMillis(date: String?): Long = date.getFormattedDate()

/** Minutes from now (server clock) to the server date; negative once passed. */
fun dateToMinutesLeft(date: String?): Long = (date.getFormattedDate() - serverNow()) / 60000L

fun dateToDaysLeft(date: String?): Long = (date.getFormattedDate() - serverNow()) / (24 * 3600_000L)

// ---------------------------------------------------------------- banned states

/** Tells the user that cash games are closed in their state; closes itself after three seconds. */
fun Context.showBannedStatesBottomSheet(hasBackButton: Boolean = false) {
    if (this is Activity && !isRunning(this)) return
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle("Not available in your state")
        .setMessage("As per the laws of your state, cash games are not allowed from your current location.")
        .setCancelable(hasBackButton)
        .create()
    dialog.setOnShowListener { ShowBannedStatesDialogAction(dialog).invoke() }
    dialog.show()
}

@JvmName("showBannedStatesBottomSheetFor")
fun showBannedStatesBottomSheet(context: Context?, hasBackButton: Boolean = false) {
    context?.showBannedStatesBottomSheet(hasBackButton)
}

// ---------------------------------------------------------------- more small helpers

@JvmName("logErrorReceiver")
fun String?.logError() = logE(LOG_TAG, this)

@JvmName("customGameFirebaseEventReceiver")
fun String.customGameFirebaseEvent(bundle: Bundle = Bundle()) = customGameFirebaseEvent(this, bundle)

/** Infix form: `event triggerCustomFirebaseEvent bundle`. */
@JvmName("triggerCustomFirebaseEventInfix")
infix fun String.triggerCustomFirebaseEvent(bundle: Bundle?) = triggerCustomFirebaseEvent(this, bundle)

/** 4 to 8 letters, digits or underscores, starting with a letter. */
fun String?.isValidUserName(): Boolean = this != null && Regex("^[A-Za-z][A-Za-z0-9_]{3,7}$").matches(this)

fun String?.isValidFirstCharacter(): Boolean = !this.isNullOrEmpty() && this[0].isLetter()

/** "first word" -> "First Word". */
fun String?.toPascalCase(): String = this?.split(" ")?.joinToString(" ", transform = PascalCaseMapper) ?: ""

/** Rounded to two decimal places. */
fun Float.roundOffTillSecondPlace(): Float = kotlin.math.round(this * 100f) / 100f

@JvmName("doubleRoundOffTillSecondPlace")
fun Double.roundOffTillSecondPlace(): Double = kotlin.math.round(this * 100.0) / 100.0

/** Whole percent that [offer] saves on [initial]. */
fun getDiscountPercentageOf(initial: Number?, offer: Number?): Int {
    val i = initial?.toDouble() ?: 0.0
    if (i <= 0.0) return 0
    return (((i - (offer?.toDouble() ?: 0.0)) / i) * 100).toInt()
}

/** "st", "nd", "rd" or "th" for a day of the month. */
fun getDayOfMonthSuffix(day: Int): String = if (day in 11..13) "th" else when (day % 10) {
    1 -> "st"
    2 -> "nd"
    3 -> "rd"
    else -> "th"
}

/** The server date is more than a day ago. */
fun getDaysAgo(date: String?): Boolean = serverNow() - date.getFormattedDate() > 24 * 3600_000L

/** Server date shown as "dd MMM yyyy, hh:mm a". */
fun formatDate(date: String?): String = dateTimeFormat.format(Date(date.getFormattedDate()))

fun String?.displayFormattedDate(): String = formatDate(this)

/** A user name cut to ten characters with "..." when longer. */
fun formatUserName(name: String?): String = name?.let { if (it.length > 10) it.take(10) + "..." else it } ?: ""

fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** The flat key/values of a JSON object as a Bundle (for analytics). */
fun jsonToBundle(json: org.json.JSONObject?): Bundle {
    val bundle = Bundle()
    json?.keys()?.forEach { key -> bundle.putString(key, json.opt(key)?.toString()) }
    return bundle
}

/** Remembers that [key] happened now (for once-a-day popups): stores the time under [key]. */
fun save24HrsTimeline(context: Context?, key: String, value: Boolean) {
    if (value) putLong(key, System.currentTimeMillis()) else remove(key)
}

/** Clears the signed-in user's saved data. */
fun clearUserSavedData() {
    rummyPreferences.edit().clear().apply()
}

/** Forgets the plans whose join was in progress. */
fun clearAllIds() = planIdsInProgress.clear()

/** Calls [onDone] when the keyboard's done action is pressed in this text field. */
fun android.widget.EditText.onDone(onDone: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            onDone()
            true
        } else false
    }
}

/** Reports keyboard shown (true) or hidden (false) as the view's visible height changes. */
fun View.isKeyboardOpenOrClose(onChange: (Boolean) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = android.graphics.Rect()
        getWindowVisibleDisplayFrame(r)
        onChange(rootView.height - r.bottom > rootView.height * 0.15)
    }
}

/** The view's position on screen, given once it is laid out. */
fun screenLocationSafe(view: View, callback: (Int, Int) -> Unit) {
    view.onRendered {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        callback(location[0], location[1])
    }
}

/** Can the device authenticate with a fingerprint or face now. */
fun canAuthenticateWithBiometrics(context: Context?): Boolean = context != null &&
        androidx.biometric.BiometricManager.from(context).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
        androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

fun getStringExtras(intent: Intent?, key: String): String = intent?.getStringExtra(key) ?: ""

/** Colours the text of [tab] (its custom view's text views, or the tab text) with [color]. */
fun tabSelected(tabLayout: com.google.android.material.tabs.TabLayout, tab: com.google.android.material.tabs.TabLayout.Tab, color: Int) =
    colorTab(tabLayout, tab, color)

fun tabUnselected(tabLayout: com.google.android.material.tabs.TabLayout, tab: com.google.android.material.tabs.TabLayout.Tab, color: Int) =
    colorTab(tabLayout, tab, color)

private fun colorTab(tabLayout: com.google.android.material.tabs.TabLayout, tab: com.google.android.material.tabs.TabLayout.Tab, color: Int) {
    val custom = tab.customView
    if (custom is TextView) custom.setTextColor(color)
    else if (custom is ViewGroup) (0 until custom.childCount).map { custom.getChildAt(it) }.filterIsInstance<TextView>().forEach { it.setTextColor(color) }
    else tab.view.let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<TextView>().forEach { it.setTextColor(color) } }
}

/** Colours every tab: the selected one with [selectedColor], the others with [unselectedColor]. */
fun defaultTabItemSizeOnSelect(tabLayout: com.google.android.material.tabs.TabLayout, selectedColor: Int, unselectedColor: Int) {
    for (i in 0 until tabLayout.tabCount) {
        val tab = tabLayout.getTabAt(i) ?: continue
        colorTab(tabLayout, tab, if (tab.isSelected) selectedColor else unselectedColor)
    }
}

/** Sets [text] with the part from [start] to [end] in [color] (a "#rrggbb" text). */
fun TextView.spannableString(text: String, color: String, start: Int, end: Int) {
    val span = android.text.SpannableString(text)
    if (start in 0..end && end <= text.length)
        span.setSpan(android.text.style.ForegroundColorSpan(Color.parseColor(color)), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = span
}

/** "[prefix] <image> [suffix]" with the drawable [drawableRes] drawn inline. */
fun putImageInBetweenString(context: Context, prefix: String, drawableRes: Int, suffix: String): CharSequence {
    val span = android.text.SpannableString("$prefix  $suffix")
    androidx.core.content.ContextCompat.getDrawable(context, drawableRes)?.let { d ->
        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        span.setSpan(android.text.style.ImageSpan(d), prefix.length, prefix.length + 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return span
}

/** Dims the screen behind a popup through its blur view (the blur library draws no blur here). */
fun Activity.setBackgroundBlur(blurView: View) {
    blurView.setBackgroundColor(Color.parseColor("#99000000"))
}

// ---------------------------------------------------------------- location and alerts

/**
 * Asks Google's geolocation service for the device position (on an IO thread) and stores it as
 * LATITUDE, LONGITUDE and ACCURACY (permanent preferences); [callback] gets true once stored and
 * false if the request throws. A non-200 reply starts the request again.
 */
fun fetchLocationUsingGoogle(callback: (Boolean) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        val url = "https://www.googleapis.com/geolocation/v1/geolocate?key=YOUR_GOOGLE_API_KEY"
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                log("location", "geo location api $response")
                serverLogger("google geo location address api $response")
                val jsonResponse = org.json.JSONObject(response)
                val result = jsonResponse.getJSONObject("location")
                putPermanentString("LATITUDE", result.getString("lat"))
                putPermanentString("LONGITUDE", result.getString("lng"))
                putPermanentString("ACCURACY", jsonResponse.getString("accuracy"))
                callback.invoke(true)
            } else {
                serverLogger("google geo location address api failed")
                fetchLocationUsingGoogle(callback)
            }
            conn.disconnect()
        } catch (ex: Exception) {
            conn.disconnect()
            frameCrash(null, ex)
            callback.invoke(false)
        }
    }
}

/** Location alert with an OK and an Ignore button; each runs its action and closes the alert. */
fun locationAlert(activity: Activity, title: String?, message: String?, okText: String?, ignoreText: String?,
                  onOkClicked: () -> Unit, onIgnoreClicked: () -> Unit) {
    if (!isRunning(activity)) return
    val alertDialog = android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false).create()
    alertDialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, okText) { _, _ -> LocationAlertOkAction(onOkClicked, alertDialog).invoke() }
    alertDialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, ignoreText) { _, _ -> LocationAlertIgnoreAction(onIgnoreClicked, alertDialog).invoke() }
    alertDialog.show()
}

/**
 * Message alert with [positive] (and [negative] when given) buttons; [callback] gets true for the
 * positive button (the alert stays open for the callback to close) and false otherwise.
 */
fun Activity.messageAlert(title: String?, message: String?, positive: String?, negative: String? = null,
                          callback: (Boolean, android.app.AlertDialog) -> Unit) {
    if (!isRunning(this)) return
    val alertDialog = android.app.AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false).create()
    alertDialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, positive) { _, _ -> }
    if (!negative.isNullOrEmpty())
        alertDialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, negative) { _, _ -> MessageAlertCancelAction(callback, alertDialog).invoke() }
    alertDialog.show()
    // set after show, so that the positive button does not close the alert by itself
    alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { MessageAlertConfirmAction(callback, alertDialog).invoke() }
}

/**
 * The app cannot be used (age or residence not confirmed): says so with [message] and offers only
 * to uninstall; the screen closes either way.
 */
fun Activity.unInstallAppPopup(message: String?) {
    if (!isRunning(this)) return
    android.app.AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton("Uninstall") { d, _ ->
            d.dismiss()
            try {
                startActivity(Intent(Intent.ACTION_DELETE, android.net.Uri.parse("package:$packageName")))
            } catch (e: Exception) {
                e.printTrace()
            }
            finishAffinity()
        }
        .show()
}

@JvmName("unInstallAppPopupFor")
fun unInstallAppPopup(activity: Activity, message: String?) = activity.unInstallAppPopup(message)
