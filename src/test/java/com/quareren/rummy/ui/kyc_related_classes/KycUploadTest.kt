package com.quareren.rummy.ui.kyc_related_classes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.quareren.rummy.Chain
import com.quareren.rummy.FrontDocumentUploaderFragment
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.profile.ui.ImageProcessActivity
import com.quareren.rummy.ui.kyc_related_classes.view.DecentroKycActivity
import com.quareren.rummy.ui.kyc_related_classes.view.NewKycDocumentUploadActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.wallet.view.WalletFragment
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** KYC from the wallet: an ID proof picked from the gallery is uploaded, and the wallet shows what the server answers. */
@RunWith(RobolectricTestRunner::class)
class KycUploadTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    private fun walletKycRow(home: HomeActivity, id: Int): View? =
        (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? WalletFragment)
            ?.newUpiUiFragment?.view?.findViewById<View>(id)?.takeIf { it.isShown }

    /** The app's AlertDialog shown last. */
    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun uploadedPanCardShowsKycPendingInWallet() {
        val home = Chain.signIn("9800000601") as HomeActivity
        home.onLocationChanged(12.97, 77.59)
        home.findViewById<View>(R.id.nav3)!!.performClicked()
        assertTrue(Chain.waitFor { walletKycRow(home, R.id.kyc_verifyNow) != null })
        walletKycRow(home, R.id.kyc_layout)!!.performClicked()
        val kyc = Chain.nextScreen() as DecentroKycActivity
        // No PAN number at hand: the Aadhaar form, then "not linked to mobile" leads to the document upload.
        kyc.binding.tvNoPan.performClicked()
        kyc.binding.tvAadharMobileNotLinked.performClicked()
        val upload = Chain.nextScreen() as NewKycDocumentUploadActivity
        upload.findViewById<Spinner>(R.id.spinnerDocuments)!!.setSelection(1)
        // A PAN card has one side: the front uploader.
        assertTrue(Chain.waitFor { (upload.supportFragmentManager.findFragmentById(R.id.flDocumentContainer) as? FrontDocumentUploaderFragment)?.view != null })
        val front = upload.supportFragmentManager.findFragmentById(R.id.flDocumentContainer) as FrontDocumentUploaderFragment
        front.requireView().findViewById<View>(R.id.flFrontPicker)!!.performClicked()
        // The picker options: "choose from gallery" opens the app's image screen, which asks the gallery.
        latestDialog().listView.let { it.performItemClick(null, 1, it.adapter.getItemId(1)) }
        val picker = Chain.nextScreen() as ImageProcessActivity
        val gallery = generateSequence { shadowOf(picker).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_CHOOSER }
        // The gallery answers with the image the user chose: a photo of the PAN card the test writes.
        val photo = File(picker.cacheDir, "pan-card.png").apply {
            outputStream().use { Bitmap.createBitmap(600, 380, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val uri = FileProvider.getUriForFile(picker, "com.quareren.rummy.provider", photo)
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The picked image goes through the crop screen (uCrop's stand-in), and back as the image screen's result.
        val crop = Chain.nextScreen()!!
        shadowOf(picker).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        shadowOf(upload).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(Chain.waitFor { upload.frontDocument != null && upload.findViewById<View>(R.id.btn_submit_kyc_new)!!.isEnabled })
        upload.findViewById<View>(R.id.btn_submit_kyc_new)!!.performClicked()
        assertTrue(Chain.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertEquals("Your PAN card is uploaded and under verification",
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // "Okay" leads a new (C1) player on to add cash; back home, the wallet shows the state the server keeps: pending.
        assertTrue(Chain.nextScreen() is NewAddBalanceActivity)
        home.findViewById<View>(R.id.nav1)!!.performClicked()
        home.findViewById<View>(R.id.nav3)!!.performClicked()
        assertTrue(Chain.waitFor { walletKycRow(home, R.id.kyc_pending) != null })
    }
}
