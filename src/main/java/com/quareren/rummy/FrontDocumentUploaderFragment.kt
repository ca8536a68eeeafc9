/*
 * Single-side version of the front/back uploader. One tile opens the picker with request code 200,
 * and onImagePicked previews the bitmap and hands it to the host activity under "front_doc". The
 * clear icon calls clearBitmap(true) and hides the preview. The host is cached in ref_variable in
 * onViewCreated.
 */
package com.quareren.rummy

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.quareren.rummy.extensions.getBitmapSize
import com.quareren.rummy.extensions.loadBitmap
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.kyc_related_classes.view.ImagePickerFragment
import com.quareren.rummy.ui.kyc_related_classes.view.NewSendFragmentDataToActivity

class FrontDocumentUploaderFragment : ImagePickerFragment() {

    private val frontImageRequestCode = 200

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_front_document_uploader, container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a host activity implementing NewSendFragmentDataToActivity; otherwise the cast
        // throws.
        ref_variable=activity as NewSendFragmentDataToActivity


        requireView().findViewById<FrameLayout>(R.id.flFrontPicker)
            .onOneClick {
                // Ignored while a preview is visible; the clear icon must hide it first.
                if (requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic).isVisible) {

                } else
                    choosePicture(frontImageRequestCode)
            }

        requireView().findViewById<ImageView>(R.id.ivClearFrontPick)
            .onOneClick {
                ref_variable?.clearBitmap(true)
                requireView().findViewById<ImageView>(R.id.ivClearFrontPick).isVisible = false
                requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic).isVisible = false
                // Restores the unselected border on the tile.
                requireView().findViewById<FrameLayout>(R.id.flFrontPicker)
                    .setBackgroundResource(R.drawable.gray_border_5dp)
            }
    }

    /**
     * The request code is not checked, so any picked bitmap is treated as the front image. One
     * whose getBitmapSize is over 10 only shows a snack. Exceptions thrown inside are printed and
     * swallowed.
     */
    override fun onImagePicked(bitmap: Bitmap?, requestCode: Int) {
        try {

            bitmap?.let {

                if (it.getBitmapSize() <= 10) {
                    requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic).isVisible =
                        true
                    requireView().findViewById<ImageView>(R.id.ivClearFrontPick).isVisible =
                        true
                    requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic)
                        .loadBitmap(
                            it
                        )
                    ref_variable!!.exchangeData("front_doc", it)
                } else {
                    showSnack(getString(R.string.image_too_large_error_msg))
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Null until onViewCreated runs.
     */
    var ref_variable: NewSendFragmentDataToActivity ?= null
}
