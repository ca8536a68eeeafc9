/*
 * Runs a verification screen that checks a licence from the launch settings, shows an optional
 * instruction page, opens a signup page in a WebView and lets the user pick a document to fetch.
 * onCreate reads the DigiusConfig and ResultReceiver from the intent, rates the licence, and binds
 * views only when the licence is valid and the device is online; otherwise it ends with an error
 * code. Redirects seen by RedirectWebViewClient go to a RedirectHandler, and the Continue button
 * runs an Aadhaar or PAN fetch task on the ApiHelper executor, whose callbacks hold this activity.
 * Every outcome reaches the caller through the ResultReceiver: code 1001 with a DigiusResult, or
 * 1002 with an error code and message. For transactional licences, success is first reported to
 * SDKTransactionManager.
 */
package com.zennetia.android.sdk.digius.internal.activity

import core.AadhaarFetchTask
import core.ApiHelper
import core.DocumentAdapter
import core.PanFetchTask
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zennetia.android.sdk.digius.R
import com.zennetia.android.sdk.digius.ext.response.DigiusDocumentType
import com.zennetia.android.sdk.digius.ext.response.DigiusResult
import com.zennetia.android.sdk.digius.ext.settings.DigiusConfig
import com.zennetia.android.sdk.digius.internal.support.DigiusLicenceCheck
import com.zennetia.android.sdk.digius.model.DigiusCredential
import com.zennetia.android.sdk.digius.model.DocumentType
import com.zennetia.android.sdk.digius.ofs.AadhaarFailureCallback
import com.zennetia.android.sdk.digius.ofs.AadhaarSuccessCallback
import com.zennetia.android.sdk.digius.ofs.PanFailureCallback
import com.zennetia.android.sdk.digius.ofs.PanSuccessCallback
import com.zennetia.android.sdk.digius.ofs.RedirectHandler
import com.zennetia.android.sdk.transactionsdk.SDKTransactionCallback
import com.zennetia.android.sdk.transactionsdk.SDKTransactionManager
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import util.ProviderBuilder

class DigiusMainActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var tvContinue: TextView
    private lateinit var ivContinue: ImageView
    private lateinit var flInstructionLayout: FrameLayout
    private lateinit var flDigilockerWebview: FrameLayout
    private lateinit var webView: WebView
    private lateinit var progressbar: ProgressBar
    private lateinit var clHeader: ConstraintLayout
    private lateinit var ivClose: ImageView
    private lateinit var flSelectDocument: FrameLayout
    private lateinit var successPage: FrameLayout
    private lateinit var rvDocumentItem: RecyclerView
    private lateinit var btnContinue: Button
    private lateinit var tvWebviewHeader: TextView
    /**
     * Views and the adapter are bound only when the licence is valid and the device is online, so
     * every method that touches them depends on that branch of onCreate having run.
     */
    private lateinit var adapter: DocumentAdapter
    /**
     * Set from the apiBaseURL, apiKey and apiSec fields of the decoded licence, and passed to both
     * fetch tasks.
     */
    private lateinit var digiusCredential: DigiusCredential
    /**
     * Receives every result: 1001 for success, 1002 for errors. If it is null, neither
     * finishWithSuccess nor finishWithError finishes the activity.
     */
    private var resultReceiver: ResultReceiver? = null
    private var licenceCheck: DigiusLicenceCheck? = null
    private var config: DigiusConfig? = null
    private var selectedDocument: DocumentType? = null
    private var accessToken: String = ""
    private lateinit var apiHelper: ApiHelper

    /**
     * Completes a transactional success once SDKTransactionManager has answered. It delivers the
     * held result only after the report succeeds.
     */
    class TransactionCallback(private val result: DigiusResult?, private val activity: DigiusMainActivity) :
        SDKTransactionCallback {
        override fun onSuccess() {
            // With a result but no receiver, nothing is sent and the activity stays open. A null
            // result becomes error 409.
            if (result != null) {
                if (activity.resultReceiver != null) {
                    val resultData = Bundle().apply {
                        putParcelable("DigiusResult", result)
                    }
                    activity.resultReceiver?.send(1001, resultData)
                    activity.finish()
                }
            } else {
                activity.finishWithError(409, "Failed to retrieve data")
            }
        }

        override fun onFailure(i: Int, message: String) {
            // Only 405 keeps its own meaning. Every other failure code is reported to the caller
            // as 404.
            if (i == 405) {
                activity.finishWithError(405, "Transaction limit exceeded")
            } else {
                activity.finishWithError(404, "Unable to ping")
            }
        }

    }

    /**
     * Delivers a result. Transactional licences send it through SDKTransactionCallback after
     * logging the transaction; other licences send it at once. Uses licenceCheck and config with
     * !!, so it must run only after a valid licence has set both.
     */
    fun finishWithSuccess(result: DigiusResult?, isLastTransaction: Boolean = false) {

        if (licenceCheck!!.transactional == 1) {
            val apiBaseURL = licenceCheck!!.apiBaseURL
            val apiKey = licenceCheck!!.apiKey
            val apiSec = licenceCheck!!.apiSec

            val transactionManager = SDKTransactionManager(apiBaseURL, apiKey, apiSec)
            val documentType = result?.documentType?.name
            val sdkVersion = getString(com.zennetia.android.sdk.digius.R.string.digius_sdk_version)
            // Format: v1,<sdk version>|<instruction shown>|[<document type>|]<last transaction>
            val transactionInfo =  StringBuilder().apply {
                append("v1").append(",")
                append(sdkVersion)
                append("|")
                append(if (config!!.showInstruction) "1" else "0")
                append("|")
                documentType?.let {
                    append(it)
                    append("|")
                }
                append(if (isLastTransaction) "1" else "0")
            }.toString()

            // The result is not sent here. TransactionCallback sends it, or an error, when the
            // manager calls back.
            transactionManager.sendTransactionInfo(licenceCheck!!.appId, "DIGIUS-ANDROID", transactionInfo, TransactionCallback(result, this))
        } else {
            if (result != null) {
                if (resultReceiver != null) {
                    val resultData = Bundle().apply {
                        putParcelable("DigiusResult", result)
                    }
                    resultReceiver?.send(1001, resultData)
                    finish()
                }

            } else {
                finishWithError(409, "Failed to retrieve data")
            }
        }
    }

    /**
     * Swaps the instruction page for the WebView panel and header and starts loading the signup
     * page. The progress bar shown here is left for other code to hide.
     */
    private fun showDigilockerWebview() {
        flInstructionLayout.visibility = View.GONE
        flDigilockerWebview.visibility = View.VISIBLE
        clHeader.visibility = View.VISIBLE
        webView.isVerticalScrollBarEnabled = true
        val url = "https://api.digilocker-gateway.example/v2/prod/digilocker/signup"
        webView.loadUrl(url)
        val webViewSettings = webView.settings
        // The settings are changed after loadUrl, so they apply to the page being loaded and to
        // later navigations.
        webViewSettings.javaScriptEnabled = true
        webViewSettings.useWideViewPort = true
        webViewSettings.loadWithOverviewMode = true
        webViewSettings.domStorageEnabled = true

        progressbar.visibility = View.VISIBLE
        tvWebviewHeader.visibility = View.VISIBLE

        // Redirect URLs are routed to RedirectHandler. Every other URL loads in the WebView
        // itself.
        webView.webViewClient = RedirectWebViewClient(
            RedirectHandler(this)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the text and the arrow icon open the WebView, so either tap works.
            R.id.tv_continue, R.id.iv_continue -> showDigilockerWebview()
            R.id.iv_close -> {
                finishWithError(403, "User canceled")
            }
            R.id.materialButton -> {
                // Disabled first so repeated taps cannot queue a second fetch. It stays disabled
                // when nothing is selected.
                btnContinue.isEnabled = false
                selectedDocument?.let { document ->
                    val token = accessToken
                    progressbar.visibility = View.VISIBLE

                    // Only the Aadhaar and PAN entries carry a documentType. Other documents match
                    // no branch, so the tap only shows the progress bar.
                    when (document.documentType) {
                        DigiusDocumentType.AADHAAR.name -> {
                            // The Aadhaar task gets no URI. Its callbacks are passed success
                            // first, while PanFetchTask takes failure first.
                            apiHelper.executorService.execute(
                                AadhaarFetchTask(
                                    token,
                                    digiusCredential,
                                    apiHelper,
                                    AadhaarSuccessCallback(this),
                                    AadhaarFailureCallback(this)
                                )
                            )
                        }
                        DigiusDocumentType.PAN_CARD.name -> {
                            apiHelper.executorService.execute(
                                PanFetchTask(
                                    document.documentType,
                                    token,
                                    document.uri,
                                    digiusCredential,
                                    apiHelper,
                                    PanFailureCallback(this),
                                    PanSuccessCallback(this)
                                )
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Validates settings and licence before building any UI. Each failure path calls
     * finishWithError with its own code: 408 no settings, 401 invalid, 402 expired, 406 offline.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContentView so the layout is first drawn with the status bar hidden.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_digius_main)

        config = intent.getParcelableExtra<DigiusConfig>("DigiusConfig")
        resultReceiver = intent.getParcelableExtra<ResultReceiver>("DigiusCallback")
        val mConfig = config
        if (mConfig != null) {

            val licenseKey = mConfig.licenseKey
            val packageName = application.packageName
            // Package of the calling activity, used for SDK-type licences
            val sdkPackageName = if (callingActivity != null) {
                callingActivity?.className?.let {
                    it.substring(0, callingActivity!!.className.lastIndexOf("."))
                }
            } else {
                null
            }
            val licenceValidator = ProviderBuilder(10, 0)
            // 1 = valid, 2 = expired, anything else = invalid
            val licenceStatus = run validation@{
                val decodedLicence = try {
                    ProviderBuilder.decodeLicence(licenseKey)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    return@validation 0
                }
                try {
                    val jsonObject = JSONObject(decodedLicence)
                    val sdkName = jsonObject.getString("sdkName")
                    val type = jsonObject.getString("type")
                    val appId = jsonObject.getString("appId")
                    val expiryDate = jsonObject.getString("expiryDate")
                    val transactional = jsonObject.getInt("transactional")
                    val apiBaseURL = jsonObject.getString("apiBaseURL")
                    val apiKey = jsonObject.getString("apiKey")
                    val apiSec = jsonObject.getString("apiSec")
                    licenceValidator.licence = DigiusLicenceCheck(
                        sdkName, type, appId, expiryDate, transactional, apiBaseURL, apiKey, apiSec
                    )
                    // APP licences must name this application's package. SDK licences must name
                    // the package of the calling activity.
                    if ((type == "APP" && appId == packageName) ||
                        (type == "SDK" && sdkPackageName != null && appId == sdkPackageName)
                    ) {
                        // The expiry parses to midnight at the start of that day in the default
                        // time zone, so the licence counts as expired (2) for the whole of its
                        // expiry day.
                        val expiry = SimpleDateFormat("yyyy-MM-dd").parse(expiryDate)
                        return@validation if (Date().before(expiry)) 1 else 2
                    }
                } catch (exception: Exception) {
                    // A malformed licence is treated as invalid
                }
                0
            }
            when (licenceStatus) {
                1 -> run {
                    // The licence is decoded a second time to read the credential fields. If this
                    // parse fails, the exception is only printed and digiusCredential stays unset.
                    val decryptedKey = ProviderBuilder.decodeLicence(licenseKey)
                    try {
                        val jsonObject = JSONObject(decryptedKey)
                        val apiBaseURL = jsonObject.getString("apiBaseURL")
                        val apiKey = jsonObject.getString("apiKey")
                        val apiSec = jsonObject.getString("apiSec")
                        digiusCredential = DigiusCredential(
                            apiBaseURL, apiKey, apiSec
                        )
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                    // Holds the DigiusLicenceCheck stored during validation. Later code reads
                    // transactional, appId and the API fields from it.
                    licenceCheck = licenceValidator.licence as DigiusLicenceCheck?

                    if (licenceCheck!!.transactional == 1) {
                        val connectivityManager = applicationContext
                            .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork: android.net.NetworkInfo? = connectivityManager.activeNetworkInfo
                        val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true
                        if (!isConnected) {
                            finishWithError(406, "No internet connection")
                            return@run
                        }
                    }

                    val connectivityManager = applicationContext
                        .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: android.net.NetworkInfo? = connectivityManager.activeNetworkInfo
                    val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true
                    // This check applies to every licence type, so non-transactional licences also
                    // need a connection to proceed.
                    if (isConnected) {
                        val digiusConfig = config!!

                        tvContinue = findViewById(R.id.tv_continue)
                        ivContinue = findViewById(R.id.iv_continue)
                        flInstructionLayout = findViewById(R.id.fl_instruction_layout)
                        flDigilockerWebview = findViewById(R.id.fl_digilocker_webview)
                        webView = findViewById(R.id.wv_digilocker)
                        progressbar = findViewById(R.id.pb_loader)
                        clHeader = findViewById(R.id.cl_header)
                        ivClose = findViewById(R.id.iv_close)
                        flSelectDocument = findViewById(R.id.fl_select_document)
                        successPage = findViewById(R.id.success_page)
                        rvDocumentItem = findViewById(R.id.rv_document_item)
                        btnContinue = findViewById(R.id.materialButton)
                        tvWebviewHeader = findViewById(R.id.tv_webview_header)

                        tvContinue.setOnClickListener(this)
                        ivContinue.setOnClickListener(this)
                        ivClose.setOnClickListener(this)
                        btnContinue.setOnClickListener(this)

                        // When instructions are hidden, the WebView opens at once; otherwise the
                        // user reaches it through the continue views.
                        if (digiusConfig.showInstruction) {
                            flInstructionLayout.visibility = View.VISIBLE
                            flDigilockerWebview.visibility = View.GONE
                            clHeader.visibility = View.GONE
                        } else {
                            showDigilockerWebview()
                        }

                        // The first entry alone is created with true.
                        val documentList = arrayListOf(
                            DocumentType("Aadhaar Card", true, documentType = DigiusDocumentType.AADHAAR.name),
                            DocumentType("PAN Card", false, documentType = DigiusDocumentType.PAN_CARD.name),
                            DocumentType("Voter Card", false),
                            DocumentType("Driving License", false),
                            DocumentType("Passport", false)
                        )
                        adapter = DocumentAdapter(documentList, this)
                        (rvDocumentItem.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        adapter.listener = ProviderBuilder(this, 9)
                        rvDocumentItem.adapter = adapter
                    } else {
                        finishWithError(406, "No internet connection")
                    }
                }
                2 -> {
                    finishWithError(402, "Licence expired")
                }
                else -> {
                    finishWithError(401, "Invalid licence")
                }
            }
        } else {
            finishWithError(408, "Invalid settings")
        }
        // Created on every path, including the ones that already called finishWithError, so
        // onDestroy can always shut its executor down. Callbacks are delivered through the
        // main-thread executor.
        val executor = ContextCompat.getMainExecutor(this@DigiusMainActivity)
        apiHelper = ApiHelper(executor)
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown stops new tasks from being accepted, but a fetch already running continues and
        // may call back after this.
        apiHelper.executorService.shutdown()
    }

    /**
     * Sends code 1002 with DigiusErrorCode and DigiusErrorMessage, then finishes. With no
     * receiver, the activity is left open.
     */
    fun finishWithError(code: Int, message: String) {
        if (resultReceiver != null) {
            val resultData = Bundle().apply {
                putInt("DigiusErrorCode", code)
                putString("DigiusErrorMessage", message)
            }
            resultReceiver?.send(1002, resultData)
            finish()
        }
    }

    /**
     * Shows the success page for 800 ms on the main looper before delivering the result, always
     * with isLastTransaction false.
     */
    fun showSuccess(digiusResult: DigiusResult) {
        progressbar.visibility = View.GONE
        successPage.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            finishWithSuccess(digiusResult)
        }, 800)
    }

    /**
     * Steps back through WebView history first. Only when there is none does back cancel the flow
     * with 403, after the activity has already begun finishing.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
            finishWithError(403, "User canceled")
        }
    }

    /**
     * The out variance lets Unhandled, typed with Nothing, be passed where a
     * RedirectOutcome<String> is expected.
     */
    sealed class RedirectOutcome<out T> {
        data class Success(val url: String) : RedirectOutcome<String>()
        data class Error(val errorMessage: String) : RedirectOutcome<String>()
        object Unhandled : RedirectOutcome<Nothing>()
    }

    private class RedirectWebViewClient(
        handler: RedirectHandler
    ) : WebViewClient() {
        /**
         * RedirectHandler is stored as a function, so each outcome is delivered by invoking it.
         */
        private val callback: (RedirectOutcome<String>) -> Unit = handler

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Matching is by substring anywhere in the URL. Returning true keeps the WebView from
            // loading the redirect target itself.
            return if (url.contains("digilocker/redirect")) {
                if (url.contains("error")) {
                    // Only an error URL that contains both "denied" and "access" gets the
                    // permission message. Any other error URL gets "Other issue".
                    val outcome = if (url.contains("denied") && url.contains("access"))
                        RedirectOutcome.Error("Document read permission denied")
                    else RedirectOutcome.Error("Other issue")
                    callback(outcome)
                } else {
                    callback(RedirectOutcome.Success(url))
                }
                true
            } else {
                // The handler still hears about every other navigation. Returning false lets the
                // WebView load it normally.
                callback(RedirectOutcome.Unhandled)
                false
            }
        }
    }
}
