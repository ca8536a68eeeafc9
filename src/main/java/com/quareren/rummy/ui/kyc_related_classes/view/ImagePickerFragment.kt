package com.quareren.rummy.ui.kyc_related_classes.view

import com.quareren.rummy.profile.ui.ImageProcessActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.utils.ImageUtils
import java.io.IOException

/** A [BaseFragment] that provides camera and gallery options for choosing an image. */
abstract class ImagePickerFragment : BaseFragment() {
    private var request_code = 0

    /** Launches the camera for taking and choosing a bitmap. */
    private fun launchCameraIntent() {
        val intent = Intent(context, ImageProcessActivity::class.java)
        intent.putExtra(
            ImageProcessActivity.INTENT_IMAGE_PICKER_OPTION,
            ImageProcessActivity.REQUEST_IMAGE_CAPTURE,
        )

        // setting aspect ratio
        intent.putExtra(ImageProcessActivity.INTENT_LOCK_ASPECT_RATIO, true)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_X, 1)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_Y, 1)

        // setting maximum bitmap width and height
        intent.putExtra(ImageProcessActivity.INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, true)
        intent.putExtra(ImageProcessActivity.INTENT_BITMAP_MAX_WIDTH, 1000)
        intent.putExtra(ImageProcessActivity.INTENT_BITMAP_MAX_HEIGHT, 1000)

        startActivityForResult(intent, request_code)
    }

    /** Launches the gallery for taking and choosing a bitmap. */
    private fun launchGalleryIntent() {
        val intent = Intent(context, ImageProcessActivity::class.java)
        intent.putExtra(
            ImageProcessActivity.INTENT_IMAGE_PICKER_OPTION,
            ImageProcessActivity.REQUEST_GALLERY_IMAGE,
        )

        // setting aspect ratio
        intent.putExtra(ImageProcessActivity.INTENT_LOCK_ASPECT_RATIO, true)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_X, 1)
        intent.putExtra(ImageProcessActivity.INTENT_ASPECT_RATIO_Y, 1)

        // setting maximum bitmap width and height
        intent.putExtra(ImageProcessActivity.INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, true)
        // Gallery images get larger bounds than camera captures: 1200 by 4000 versus 1000 by 1000.
        intent.putExtra(ImageProcessActivity.INTENT_BITMAP_MAX_WIDTH, 1200)
        intent.putExtra(ImageProcessActivity.INTENT_BITMAP_MAX_HEIGHT, 4000)

        startActivityForResult(intent, request_code)
    }

    /** Shows the camera and gallery options for choosing an image. */
    private fun showImagePickerOptions() {
        // Throws if the fragment is not attached to a context.
        val context = requireContext()
        ImageProcessActivity.showImagePickerOptions(
            context,
            object : ImageProcessActivity.PickerOptionsListener {
                override fun getPicFromCamera() {
                    launchCameraIntent()
                }

                override fun getPicFromGallery() {
                    launchGalleryIntent()
                }
            },
        )
    }

    /** Prompts the user to pick an image. */
    fun choosePicture(request_code: Int) {
        // Store the code before showing the options, since both launchers and onActivityResult
        // read it; a later call replaces it, so only the most recent request is matched.
        this.request_code = request_code
        showImagePickerOptions()
    }

    /** Handles the image returned by [ImageProcessActivity]. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results for other request codes, and cancelled picks, are ignored.
        if (requestCode == request_code && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK reply is expected to carry the chosen image's Uri under the "path" key.
            val path = intent!!.getParcelableExtra<Uri>("path")
            val context = context
            // A detached fragment or a missing Uri drops the result without calling onImagePicked.
            if (context == null || path == null) return

            try {
                val bitmap = ImageUtils.normalizeImageForUri(context, path)
                if (bitmap != null) {
                    onImagePicked(bitmap, requestCode)
                }
                // Returns even when normalization yields null; only an exception falls through to
                // the MediaStore attempt below.
                return
            } catch (e: Exception) {
                // Fall back to loading the bitmap through MediaStore
            }

            try {
                val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, path)
                if (bitmap != null) onImagePicked(bitmap, requestCode)
            } catch (e: IOException) {
                e.printTrace()
            }
        }
    }

    /**
     * Handles a [bitmap] picked by the user.
     *
     * @param bitmap The bitmap that was picked.
     * @param requestCode The request code used to pick the bitmap.
     */
    abstract fun onImagePicked(bitmap: Bitmap?, requestCode: Int)
}
