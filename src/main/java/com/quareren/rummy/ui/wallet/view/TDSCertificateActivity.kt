/*
 * Shows the user's TDS certificates by quarter and lets them download each one. On creation,
 * onCreate sets up the toolbar and banner, then reads a JSON-encoded flag from preferences. Only
 * when that flag parses to true does setupCertificateViews run. It fetches the certificates,
 * stores the response in tdsCertificates and unlocks the matching quarter views. It also wires
 * each quarter's download text to downloadCertificate. That method reads the stored response, so a
 * download depends on the fetch having succeeded first.
 */
package com.quareren.rummy.ui.wallet.view

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivityTdscertificateBinding
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.new_lobby.view.BannerFragment
import com.quareren.rummy.ui.payment.model.TdsCertificateResponse
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel

class TDSCertificateActivity : BaseActivity() {

    lateinit var binding: ActivityTdscertificateBinding
    /**
     * Null until the certificate fetch succeeds. Written by the fetch callback and read by
     * downloadCertificate.
     */
    private var tdsCertificates: TdsCertificateResponse? = null

    /**
     * Relies on tdsCertificates already being stored by a successful fetch, because the !!
     * dereferences info directly.
     */
    private fun downloadCertificate(q: Int) {
        // Every entry whose quarter equals q is enqueued, so duplicate entries for one quarter
        // start one download each.
        tdsCertificates?.info!!.forEach { item ->
            if (item.quarter == q) {
                showToast("Download started")
                // The title and file name come from the quarter, so quarter 3 is saved as
                // TdsCertificateQ3.pdf in the public Downloads directory. The download manager
                // notifies the user when it finishes.
                val request = DownloadManager.Request(Uri.parse(item.certificate))
                    .setTitle("TdsCertificateQ${item.quarter}")
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setAllowedOverMetered(true).setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "TdsCertificateQ${item.quarter}.pdf"
                )
                val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
            }
        }
    }

    private fun setupCertificateViews() {
        // Index i holds quarter i+1, so quarter 1 maps to index 0 and quarter 4 to index 3.
        val textViews = arrayOf(
            binding.tvDownloadQ1,
            binding.tvDownloadQ2,
            binding.tvDownloadQ3,
            binding.tvDownloadQ4
        )

        val linearLayouts = arrayOf(
            binding.llCertificateLockedQ1,
            binding.llCertificateLockedQ2,
            binding.llCertificateLockedQ3,
            binding.llCertificateLockedQ4
        )

        // Fetch TDS certificates and unlock the quarters that have one
        PaymentViewModel().getTdsCertificates {
            if (it.success) {
                this.tdsCertificates = it
                it.info.forEach { item ->
                    linearLayouts[item.quarter - 1].visibility = View.GONE
                    textViews[item.quarter - 1].visibility = View.VISIBLE
                }
            }
        }

        // Set OnClickListener for each TextView using onOneClick
        binding.tvDownloadQ1.onOneClick {
            downloadCertificate(1)
        }
        binding.tvDownloadQ2.onOneClick {
            downloadCertificate(2)
        }
        binding.tvDownloadQ3.onOneClick {
            downloadCertificate(3)
        }
        binding.tvDownloadQ4.onOneClick {
            downloadCertificate(4)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTdscertificateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        binding.toolbar.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            finish()
        }
        binding.toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = "TDS Certificate"

        replaceFragment(BannerFragment(), R.id.bannerLayout)

        // The flag is stored as a JSON string. A missing key yields null, and the certificate
        // section then stays in its layout's default state.
        val showCertificateJson =
            MyApplication.sharedPreferencesDontClear.getString("SHOW_TDS_CERTIFICATE", null)
        val showCertificate: Boolean? = showCertificateJson?.let {
            getGson().fromJson<Boolean>(it, object : TypeToken<Boolean>() {}.type)
        }
        // Only an explicit true enables the section; both false and null skip it.
        if (showCertificate == true) {
            setupCertificateViews()
        }
    }
}
