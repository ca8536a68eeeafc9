/*
 * Shows a server page in a WebView, with an optional titled toolbar and a download button that
 * appears only when the launching intent carries a download URL. onCreate reads the intent extras,
 * starts loading the page through serverUrl, then installs the WebViewClient that keeps link
 * navigation inside the view. The back key walks that view's history before closing the screen. A
 * separate path downloads an APK from downloadUrl into the app's external downloads folder, shows
 * its progress in a bottom sheet and opens the system installer when it finishes, using
 * downloadFileWithProgress to mark a running download.
 */
package com.quareren.rummy.ui

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.retrofit.serverUrl
import com.quareren.rummy.utils.DownloadFileWithProgress
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.android.synthetic.main.activity_web_view.*
import java.io.File
import java.lang.ref.WeakReference

class WebViewActivity : BaseActivity() {
    var downloadResourceBottomSheet: BottomSheetDialog? = null
    var downloadResourceLayout: View? = null
    /**
     * Non-null while a download is running; downloadTheApk refuses to start another until it is
     * reset to null after a failed download.
     */
    var downloadFileWithProgress: DownloadFileWithProgress? = null
    /**
     * Serves as the toolbar title, the download button label and the base of the saved APK's file
     * name.
     */
    var activityTitle = ""
    var downloadUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        supportActionBar!!.hide()
        intent.apply {
            activityTitle = getStringExtras("ACTIVITY_TITLE")
            // An empty title leaves the toolbar in its layout-defined visibility, so the back
            // arrow only gets its click handler when a title is given.
            if (activityTitle.isNotEmpty()) {
                toolbar.visibility = View.VISIBLE
                tv_tournysTitle.text = activityTitle
                iv_backTournys.onOneClick { finish() }
            }

            btn_download_web_resource.text = getStringExtras("ACTIVITY_TITLE")
            btn_download_web_resource.onOneClick {
            }
            if (intent != null) {
                downloadUrl = this.getStringExtras("BANNER_DOWNLOAD_URL")
                // The button is only ever made visible here, so without a download URL it keeps
                // whatever visibility the layout gives it.
                if (downloadUrl.isNotEmpty()) {
                    btn_download_web_resource.visibility = View.VISIBLE
                }
            }


            // The page is requested before setupWebView runs, so the client and settings apply to
            // this view from that call onward.
            webView.loadUrl(serverUrl(getStringExtras("ACTIVITY_URL")))
            log("web_view", getStringExtras("ACTIVITY_URL"))
            setupWebView()
        }
        webView?.clearCache(true)
        webView?.clearHistory()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.run {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.d("webview", "loaded")
                    super.onPageFinished(view, url)
                    // The cache is emptied after every finished page, on top of the clearing done
                    // once in onCreate.
                    view?.clearCache(true)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Log.d("webview", "loading")
                    super.onPageStarted(view, url, favicon)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Returning true after loading the URL in this same view keeps every followed
                    // link inside the WebView instead of handing it to another app; a null URL is
                    // loaded as an empty string.
                    view?.loadUrl(url ?: "")
                    return true
                }

                @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Same in-view handling for the overload that receives a WebResourceRequest.
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }
            // Pages may rely on JavaScript and localStorage, which WebView keeps off by default.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.defaultTextEncodingName = "utf-8"
        }

    }


    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Clear the night-mode bits on older devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // The !! throws if a null configuration arrives on these older versions.
            // UI_MODE_NIGHT_MASK is 0x30, so a uiMode of 0x21 (normal type plus night yes) becomes
            // 0x01, leaving the type bits untouched.
            overrideConfiguration!!.uiMode =
                overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    private fun checkStoragePermissions(isPermissionGranted: (Boolean) -> Unit) {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The callback receives true only when every requested permission was granted,
                    // and false otherwise.
                    if (report.areAllPermissionsGranted()) {
                        isPermissionGranted(true)
                    } else {
                        isPermissionGranted(false)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Proceeds straight to the system prompt without first showing any explanation
                    // to the user.
                    token.continuePermissionRequest()
                }

            }).check()
    }

    private fun downloadTheApk() {
        // Both guards must pass: no download already running and a non-empty URL; otherwise the
        // call does nothing.
        if (downloadFileWithProgress == null) {
            if (downloadUrl.isNotEmpty()) {
                // A title of "Rules" gives "Rules.apk" inside the app-specific Downloads
                // directory.
                val abcd = "$activityTitle.apk"
                val apkToSave =
                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + File.separator + abcd
                val file = File(apkToSave)
                // A leftover file from an earlier download is removed so the new download starts
                // from an empty file.
                if (file.exists()) file.delete()
                val uri = Uri.fromFile(file)
                showUpdatePopup()
                downloadFileWithProgress = DownloadFileWithProgress(
                    WeakReference(this),
                    downloadUrl,
                    uri,
                    false,
                    updateProgressListener = {
                        downloadResourceLayout?.let { view ->
                            view.findViewById<ProgressBar>(R.id.update_progressBar).progress = it
                            // A progress value of 42 shows "Downloading 42%" and fills the bar to
                            // 42.
                            view.findViewById<TextView>(R.id.tv_updatePercentage).text =
                                "Downloading $it%"
                        }
                    },
                    isCompleted = {
                        if (it) {
                            val intent: Intent
                            if (Build.VERSION.SDK_INT >= 24) { // Build.VERSION_CODES.N for API 24+ devices
                                val apkUri = FileProvider.getUriForFile(
                                    this,
                                    "com.quareren.rummy.provider",
                                    file
                                )
                                intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                                intent.data = apkUri
                                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            } else {
                                intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(
                                    uri,
                                    "application/vnd.android.package-archive"
                                )
                            }
                            startActivity(intent)
                            // The screen closes once the installer has been launched.
                            finish()
                        } else {
                            // Clearing the field lets a later call start a fresh download after a
                            // failure.
                            downloadFileWithProgress = null
                            downloadResourceBottomSheet?.dismiss()
                        }
                    })
                downloadFileWithProgress?.start()
            }
        }
    }

    private fun showUpdatePopup() {
        // Inflated without a parent because the bottom sheet becomes its container.
        downloadResourceLayout =
            LayoutInflater.from(this@WebViewActivity)
                .inflate(R.layout.banner_resources_downloader_bottom_sheet, null)
        downloadResourceBottomSheet =
            BottomSheetDialog(this@WebViewActivity, R.style.Theme_Transparent)
        downloadResourceBottomSheet!!.setContentView(downloadResourceLayout!!)
        // The sheet cannot be dismissed by the user; only a failed download dismisses it.
        downloadResourceBottomSheet?.setCancelable(false)
        // The sheet is built either way, but it is shown only when isRunning reports true for this
        // activity.
        if (!isRunning(this)) return
        downloadResourceBottomSheet?.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        downloadResourceBottomSheet?.show()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back steps through the WebView's history first, and closes the screen only
                    // when no earlier page remains.
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                    // The back press is consumed here, so the default back handling never runs for
                    // it.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
