/*
 * Gets an image from the camera or the gallery, crops it with UCrop, and returns the cropped
 * image's Uri to the caller under the "path" extra. The caller can first ask the user for a source
 * with showImagePickerOptions, then start this activity with INTENT_IMAGE_PICKER_OPTION and
 * optional crop extras. onCreate copies those extras into companion fields and launches the chosen
 * source. onActivityResult sends camera and gallery results to cropImage and the crop result to
 * setResultOk. Cancelled results and caught exceptions finish through setResultCancelled.
 */
package com.quareren.rummy.profile.ui

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.quareren.rummy.R
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeOut
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.yalantis.ucrop.UCrop
import java.io.File

class ImageProcessActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds a two-item dialog under a styled custom title. Item index 0 calls
         * getPicFromCamera and index 1 calls getPicFromGallery, so the order of pictureDialogItems
         * must match the when branches.
         */
        fun showImagePickerOptions(context: Context, listener: PickerOptionsListener) {
            val tvTitle = TextView(context).apply {
                text = context.getString(R.string.set_profile_photo_title)
                setTextColor(Color.parseColor("#E9BC42"))
                textSize = 18f
                gravity = Gravity.CENTER_HORIZONTAL
                typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
                padding(0, 0, 56, 0, 20)
            }
            val pictureDialog = AlertDialog.Builder(context)
            pictureDialog.setCustomTitle(tvTitle)
            val pictureDialogItems =
                arrayOf(context.getString(R.string.take_picture_title), context.getString(R.string.choose_frm_gallery_title))
            pictureDialog.setItems(pictureDialogItems) { _, which ->
                when (which) {
                    0 -> listener.getPicFromCamera()
                    1 -> listener.getPicFromGallery()
                }
            }
            pictureDialog.show()
        }

        /**
         * Name of the camera output file. It is set just before the capture intent starts and read
         * again in onActivityResult to rebuild the same cache Uri. It lives in the companion, so
         * all instances share it, and if it is null when the capture result arrives, the !! throws
         * and the catch cancels.
         */
        var fileName: String? = null
        /**
         * These request codes must differ from UCrop.REQUEST_CROP so the when in onActivityResult
         * can tell the three results apart.
         */
        const val REQUEST_IMAGE_CAPTURE = 0
        const val REQUEST_GALLERY_IMAGE = 1

        /**
         * Intent extra keys that onCreate reads to configure cropping and to pick the source.
         */
        const val INTENT_LOCK_ASPECT_RATIO = "lock_aspect_ratio"
        const val INTENT_ASPECT_RATIO_X = "aspect_ratio_x"
        const val INTENT_ASPECT_RATIO_Y = "aspect_ratio_Y"
        const val INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT = "set_bitmap_max_width_height"
        const val INTENT_BITMAP_MAX_WIDTH = "max_width"
        const val INTENT_BITMAP_MAX_HEIGHT = "max_height"
        const val INTENT_IMAGE_COMPRESSION_QUALITY = "compression_quality"
        const val INTENT_IMAGE_PICKER_OPTION = "image_picker_option"


        /**
         * Crop settings with defaults of 16:9, 1000 by 1000 and quality 90. Because they sit in
         * the companion and onCreate uses the current value as the fallback, a value set by one
         * launch carries over to a later launch that omits that extra.
         */
        private var lockAspectRatio = false
        private var setBitmapMaxWidthHeight = false
        private var ASPECT_RATIO_X = 16
        private var ASPECT_RATIO_Y = 9
        private var bitmapMaxWidth = 1000
        private var bitmapMaxHeight = 1000
        private var IMAGE_COMPRESSION = 90
    }

    /**
     * Implemented by the caller of showImagePickerOptions to react to the user's choice of source.
     */
    interface PickerOptionsListener {
        fun getPicFromCamera()
        fun getPicFromGallery()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_process)
        supportActionBar?.hide()
        // Light status bar icons on the primary-dark bar.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        intent?.let {
            ASPECT_RATIO_X = it.getIntExtra(INTENT_ASPECT_RATIO_X, ASPECT_RATIO_X)
            ASPECT_RATIO_Y = it.getIntExtra(INTENT_ASPECT_RATIO_Y, ASPECT_RATIO_Y)
            lockAspectRatio = it.getBooleanExtra(INTENT_LOCK_ASPECT_RATIO, lockAspectRatio)
            IMAGE_COMPRESSION =
                it.getIntExtra(INTENT_IMAGE_COMPRESSION_QUALITY, IMAGE_COMPRESSION)
            // Unlike the other settings, this one falls back to false on every launch, so the max
            // size applies only when the extra is sent each time.
            setBitmapMaxWidthHeight = it.getBooleanExtra(INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, false)
            bitmapMaxWidth = it.getIntExtra(INTENT_BITMAP_MAX_WIDTH, bitmapMaxWidth)
            bitmapMaxHeight = it.getIntExtra(INTENT_BITMAP_MAX_HEIGHT, bitmapMaxHeight)
            // Any value other than 0, including the -1 used when the extra is missing, opens the
            // gallery.
            if (it.getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1) == 0) {
                takeCameraImage()
            } else {
                chooseImageFromGallery()
            }
        }
    }

    private fun chooseImageFromGallery() {
        val galleryIntent = Intent().apply {
            setTypeAndNormalize("image/*")
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Choose Picture"),
            REQUEST_GALLERY_IMAGE
        )
    }

    /**
     * Requests the CAMERA permission through Dexter before capturing. On grant, the camera app is
     * told to write to a FileProvider Uri in the external cache. Otherwise the user is offered the
     * settings page or shown a toast, and the activity cancels.
     */
    private fun takeCameraImage() {
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        // A timestamp name gives each capture its own file. It is stored because
                        // onActivityResult reads the photo back from this file, not from the
                        // result intent.
                        fileName = System.currentTimeMillis().toString() + " .jpg"
                        val takePictureIntent = Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE
                        )
                        takePictureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            getCacheImagePath(fileName!!)
                        )
                        if (takePictureIntent.resolveActivity(packageManager) != null) {
                            startActivityForResult(
                                takePictureIntent,
                                REQUEST_IMAGE_CAPTURE
                            )
                        }
                    }
                    // check for permanent denial of any permission
                    else if (report.isAnyPermissionPermanentlyDenied) {
                        // After a permanent denial Dexter cannot show the system prompt again, so
                        // this dialog offers the app's settings page. Both buttons finish the
                        // activity as cancelled, so the user must restart the flow after granting.
                        AlertDialog.Builder(this@ImageProcessActivity).setTitle("Permissions Required")
                            .setMessage("Permission required. Please enable from Settings")
                            .setPositiveButton(
                                "Go to Settings",
                                DialogInterface.OnClickListener { p0, p1 ->
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri: Uri = Uri.parse("package:" + this@ImageProcessActivity.packageName)
                                    intent.data = uri
                                    startActivity(intent)
                                    setResultCancelled()
                                }).setNegativeButton(
                                "Cancel",
                                DialogInterface.OnClickListener { p0, p1 -> setResultCancelled() }).show()

                    } else {
                        // For a plain denial the toast is shown first, and the cancel runs inside
                        // timeOut(3000) instead of at once.
                        showToast(this@ImageProcessActivity, "Permission is required to pick images")
                        timeOut(3000) {
                            setResultCancelled()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Skips any custom rationale and lets the system permission prompt go ahead.
                    token!!.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Returns a content Uri for a file under externalCacheDir/camera and creates the folder if
     * needed. The authority "<packageName>.provider" must match a FileProvider declared for the
     * app, or getUriForFile throws. The same fileName always gives the same Uri, which is how the
     * capture target and the crop source line up.
     */
    fun getCacheImagePath(fileName: String): Uri {
        val path = File(externalCacheDir, "camera")

        if (!path.exists()) path.mkdirs()
        val image = File(path, fileName)
        return FileProvider.getUriForFile(this, "${packageName}.provider", image)
    }

    /**
     * The try turns any exception from these branches into a cancelled result instead of a crash.
     * This covers a !! failure on fileName or on gallery data, and errors thrown by queryName or
     * cacheFileFor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                REQUEST_IMAGE_CAPTURE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        val imageUri = getCacheImagePath(fileName!!)
                        cropImage(imageUri)
                    } else {
                        setResultCancelled()
                    }
                }
                REQUEST_GALLERY_IMAGE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // A successful gallery pick must carry the chosen Uri in data.data.
                        // Otherwise the !! throws and the catch cancels.
                        val imageUri = data!!.data!!
                        cropImage(imageUri)
                    } else {
                        setResultCancelled()
                    }
                }
                // UCrop reports under its own request code and sets EXTRA_OUTPUT_URI on success.
                UCrop.REQUEST_CROP -> {
                    if (resultCode == Activity.RESULT_OK) {
                        handleUCropResult(data)
                    } else {
                        setResultCancelled()
                    }
                }
                UCrop.RESULT_ERROR -> {
                    val cropError: Throwable? = data!!.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
                    setResultCancelled()
                }
                else -> {
                    setResultCancelled()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setResultCancelled()
        }
    }

    /**
     * Starts UCrop from sourceUri to a file in the internal cache named after the source's display
     * name. Repeated crops of images with the same name therefore reuse one destination file. The
     * aspect ratio is locked only when lockAspectRatio is set, and the max size only when
     * setBitmapMaxWidthHeight is set.
     */
    private fun cropImage(sourceUri: Uri) {
        val file = cacheFileFor(queryName(this.contentResolver, sourceUri))
        val destinationUri = Uri.fromFile(file)
        val options = UCrop.Options()
        options.setCompressionQuality(IMAGE_COMPRESSION)
        // UI
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary))
        options.setCropFrameColor(ContextCompat.getColor(this, R.color.colorPrimary))
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.black))
        // This makes the source's ratio the starting default, and withAspectRatio below replaces
        // it when the ratio is locked.
        options.useSourceImageAspectRatio()
        options.setCompressionQuality(IMAGE_COMPRESSION)

        if (lockAspectRatio) options.withAspectRatio(
            ASPECT_RATIO_X.toFloat(),
            ASPECT_RATIO_Y.toFloat()
        )
        if (setBitmapMaxWidthHeight) options.withMaxResultSize(bitmapMaxWidth, bitmapMaxHeight)
        UCrop.of(sourceUri, destinationUri).withOptions(options)
            .start(this)
    }

    /**
     * Keeps only the last path segment of displayName, canonicalizes it, and rejects any result
     * whose parent is not the canonical cacheDir. For example, "a/b.jpg" becomes cacheDir/b.jpg,
     * while ".." resolves to cacheDir's parent and throws IllegalArgumentException.
     */
    private fun cacheFileFor(displayName: String): File {
        val base = cacheDir.canonicalFile
        val file = File(base, File(displayName).name).canonicalFile
        if (file.parentFile != base) throw IllegalArgumentException("Invalid file name: $displayName")
        return file
    }

    /**
     * Reads DISPLAY_NAME from the first row of the provider's answer. A null cursor fails the !!,
     * and a null name fails the non-null String assignment, and both throw into onActivityResult's
     * catch.
     */
    private fun queryName(resolver: ContentResolver, uri: Uri): String {
        val returnCursor: Cursor = resolver.query(uri, null, null, null, null)!!
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name: String = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }


    /**
     * A null result intent cancels. Otherwise the cropped file's Uri is passed on, and it can be
     * null if the extra is absent.
     */
    private fun handleUCropResult(data: Intent?) {
        if (data == null) {
            setResultCancelled()
            return
        }
        val resultUri = data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        setResultOk(resultUri)
    }


    /**
     * Puts the Uri as a Parcelable extra under "path", the key callers must read, then finishes.
     */
    private fun setResultOk(imagePath: Uri?) {
        val intent = Intent()
        intent.putExtra("path", imagePath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Shared exit for the cancel and error branches: it finishes with RESULT_CANCELED and an empty
     * intent.
     */
    fun setResultCancelled() {
        val intent = Intent()
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
}
