/*
 * Lets a subclass ask for a square picture and receive it as a Bitmap. choosePicture stores the
 * caller's request code, then shows ImageProcessActivity's camera or gallery chooser. The chosen
 * listener callback starts ImageProcessActivity for a result with that code, a locked 1:1 aspect
 * ratio and size limits. onActivityResult checks the code, reads a Uri from the "path" extra and
 * turns it into a Bitmap through ImageUtils, or through MediaStore if that throws. It then hands
 * the Bitmap to onImagePicked. Only one request code is kept, so a second choosePicture call
 * replaces the first before its result arrives.
 */
package com.quareren.rummy.profile.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.fragment.app.Fragment

import com.quareren.rummy.common.utils.ImageUtils

import java.io.IOException

abstract class ImagePickerFragment : Fragment() {
    /**
     * Request code of the latest choosePicture call; it starts at 0, both launchers reuse it, and
     * onActivityResult matches results against it.
     */
    private var requestCode = 0

    /**
     * Capture image from camera
     */
    private fun launchCameraIntent() {
        val intent = Intent(context, ImageProcessActivity::class.java)
        intent.putExtra("image_picker_option", 0)
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", true)
        // The camera request is capped at 1000 by 1000, while the gallery request below allows
        // 1200 wide by 4000 high.
        intent.putExtra("max_width", 1000)
        intent.putExtra("max_height", 1000)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Capturing Gallery Image
     */
    private fun launchGalleryIntent() {
        val intent = Intent(context, ImageProcessActivity::class.java)
        intent.putExtra("image_picker_option", 1)
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("set_bitmap_max_width_height", true)
        intent.putExtra("max_width", 1200)
        intent.putExtra("max_height", 4000)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Showing camera and gallery picker options
     */
    private fun showImagePickerOptions() {
        val context = requireContext()
        ImageProcessActivity.showImagePickerOptions(
                context, object : ImageProcessActivity.PickerOptionsListener {
            override fun getPicFromCamera() {
                launchCameraIntent()
            }

            override fun getPicFromGallery() {
                launchGalleryIntent()
            }
        })
    }

    fun choosePicture(requestCode: Int) {
        // This must be set before the chooser is shown, because the launchers read the field when
        // they start the activity.
        this.requestCode = requestCode;
        showImagePickerOptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with another code, or cancelled results, get only the super call.
        if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            // The !! throws if RESULT_OK arrives with a null Intent.
            val selectedImageUri = data!!.getParcelableExtra<Uri>("path")
            if (context == null) return
            if (selectedImageUri != null) {
                try {
                    // Any Exception here, not just IOException, sends control to the MediaStore
                    // fallback below.
                    val finalBitmap = ImageUtils.normalizeImageForUri(context!!,
                            selectedImageUri)
                    if (finalBitmap != null) onImagePicked(finalBitmap, requestCode)
                } catch (e: Exception) {
                    // Fall back to loading the bitmap directly from the content resolver
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, selectedImageUri)
                        // A null Bitmap from either path means onImagePicked is never called for
                        // this result.
                        if (bitmap != null) onImagePicked(bitmap, requestCode)
                    } catch (e: IOException) {
                        // Only IOException is caught in the fallback, and it is just printed;
                        // other exceptions from getBitmap propagate.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Receives the request code with the Bitmap, so one fragment can tell apart several pickers.
     */
    abstract fun onImagePicked(bitmap: Bitmap, requestCode: Int)

}
