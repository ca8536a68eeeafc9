/*
 * Base activity that gets one picture for a subclass through ImageProcessActivity and hands it
 * back as a Bitmap via onImagePicked. A subclass calls choosePicture, which either opens the
 * gallery flow directly or shows the camera/gallery options dialog. Both flows start
 * ImageProcessActivity for a result with request code 100 and a 1:1 aspect ratio. onActivityResult
 * reads the returned Uri from the "path" extra and normalizes it with ImageUtils, falling back to
 * MediaStore if that throws. Cancelled or unrelated results are ignored.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import com.quareren.rummy.profile.ui.ImageProcessActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.utils.ImageUtils
import java.io.IOException

abstract class ImagePickerActivity : BaseActivity() {
    /**
     * Read each time a flow is launched, so a subclass must set it before calling choosePicture.
     */
    var INTENT_LOCK_ASPECT_RATIO = true // default fixed aspect ratio (1/1)
    /**
     * One code serves both the camera and gallery flows, so onActivityResult cannot tell which one
     * produced the image.
     */
    private val REQUEST_IMAGE = 100

    /**
     * Gets null only when the fallback read throws IOException. A null bitmap from either load
     * path means no call at all.
     */
    abstract fun onImagePicked(list: Bitmap?)

    /**
     * Camera flow. Besides the 1:1 ratio, it asks ImageProcessActivity to cap the bitmap at 1000
     * by 1000, which the gallery flow does not request.
     */
    private fun launchCameraIntent() {
        val intent = Intent(this, ImageProcessActivity::class.java)
        intent.putExtra(
            ImageProcessActivity.INTENT_IMAGE_PICKER_OPTION,
            ImageProcessActivity.REQUEST_IMAGE_CAPTURE
        )

        intent.putExtra(ImageProcessActivity.INTENT_LOCK_ASPECT_RATIO, INTENT_LOCK_ASPECT_RATIO)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_X, 1)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_Y, 1)

        intent.putExtra(ImageProcessActivity.INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT,true)
        intent.putExtra(ImageProcessActivity.INTENT_BITMAP_MAX_WIDTH,1000)
        intent.putExtra(ImageProcessActivity.INTENT_BITMAP_MAX_HEIGHT,1000)

        startActivityForResult(intent, REQUEST_IMAGE)
    }

    private fun launchGalleryIntent() {
        val intent = Intent(this, ImageProcessActivity::class.java)
        intent.putExtra(
            ImageProcessActivity.INTENT_IMAGE_PICKER_OPTION,
            ImageProcessActivity.REQUEST_GALLERY_IMAGE
        )

        intent.putExtra(ImageProcessActivity.INTENT_LOCK_ASPECT_RATIO, INTENT_LOCK_ASPECT_RATIO)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_X, 1)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_Y, 1)

        startActivityForResult(intent, REQUEST_IMAGE)
    }

    private fun showImagePickerOptions() {
        ImageProcessActivity.showImagePickerOptions(
            this,
            object : ImageProcessActivity.PickerOptionsListener {
                override fun getPicFromCamera() {
                    launchCameraIntent()
                }

                override fun getPicFromGallery() {
                    launchGalleryIntent()
                }
            }
        )
    }

    /**
     * With the default false, the user chooses the source in the options dialog; true skips the
     * dialog and opens the gallery flow.
     */
    fun choosePicture(isOpenGallery: Boolean = false) {
        if (isOpenGallery) {
            launchGalleryIntent()
        } else {
            showImagePickerOptions()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the result intent must be present, since !! throws on null.
                val uri = intent!!.getParcelableExtra<Uri>("path")
                // Without a Uri, nothing is delivered to onImagePicked.
                if (this.applicationContext != null && uri != null) {
                    try {
                        val bitmapNormalize: Bitmap? = ImageUtils.normalizeImageForUri(this, uri)
                        if (bitmapNormalize != null) {
                            onImagePicked(bitmapNormalize)
                        }
                    } catch (e: Exception) {
                        // If normalizing throws, the bitmap is loaded unnormalized from the
                        // content resolver. An IOException there is logged, and onImagePicked
                        // is called with null.
                        try {
                            val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(
                                this.contentResolver,
                                uri
                            )
                            if (bitmap != null) {
                                onImagePicked(bitmap)
                            }
                        } catch (e: IOException) {
                            e.printTrace()
                            onImagePicked(null)
                        }
                    }
                }
            }
        }
    }
}
