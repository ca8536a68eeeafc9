/*
 * Lets the user pick a front and a back document image, preview each one, and pass accepted
 * bitmaps to the host activity. Each picker tile calls choosePicture with its own request code.
 * The picked result comes back through onImagePicked, which uses that code to choose the front or
 * back views and the "front_doc" or "back_doc" key for exchangeData. The clear icons undo a pick
 * by calling clearBitmap on the host and hiding the preview. The host is cached in ref_variable
 * during onViewCreated, so it is set before any pick or clear arrives.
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

class FrontBackDocumentUploaderFragment : ImagePickerFragment() {

    private val frontImageRequestCode = 200
    private val backImageRequestCode = 300

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_front_back_document_uploader, container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must implement NewSendFragmentDataToActivity; any other host makes
        // this cast throw, and the view never gets its click handlers.
        ref_variable=activity as NewSendFragmentDataToActivity


        requireView().findViewById<FrameLayout>(R.id.flFrontPicker)
            .onOneClick {
                // A tap is acted on only while no front preview is shown, so replacing a picture
                // needs a clear first.
                if (requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic).isVisible) {

                } else
                    choosePicture(frontImageRequestCode)
            }

        requireView().findViewById<FrameLayout>(R.id.flBackPicker)
            .onOneClick {
                if (requireView().findViewById<ImageView>(R.id.ivSelectedBackPic).isVisible) {

                } else
                    choosePicture(backImageRequestCode)
            }
        requireView().findViewById<ImageView>(R.id.ivClearFrontPick)
            .onOneClick {
                // true selects the front image on the host; the back clear icon below passes
                // false.
                ref_variable?.clearBitmap(true)
                requireView().findViewById<ImageView>(R.id.ivClearFrontPick).isVisible = false
                requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic).isVisible = false
                requireView().findViewById<FrameLayout>(R.id.flFrontPicker)
                    .setBackgroundResource(R.drawable.gray_border_5dp_new)
            }
        requireView().findViewById<ImageView>(R.id.ivClearBackPic)
            .onOneClick {
                ref_variable?.clearBitmap(false)
                requireView().findViewById<ImageView>(R.id.ivClearBackPic).isVisible = false
                requireView().findViewById<ImageView>(R.id.ivSelectedBackPic).isVisible = false
                requireView().findViewById<FrameLayout>(R.id.flBackPicker)
                    .setBackgroundResource(R.drawable.gray_border_5dp_new)
            }
    }

    /**
     * Only a non-null bitmap whose getBitmapSize is at most 10 is shown and forwarded; a larger
     * one leaves the views unchanged and shows a snack. Any request code other than 200 is handled
     * as the back side. Exceptions thrown inside, for example by requireView once the view is
     * gone, are printed and swallowed.
     */
    override fun onImagePicked(bitmap: Bitmap?, requestCode: Int) {
        try {

            bitmap?.let {
                if (requestCode == frontImageRequestCode) {
                    if (it.getBitmapSize() <= 10) {
                        requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic).isVisible =
                            true
                        requireView().findViewById<ImageView>(R.id.ivClearFrontPick).isVisible =
                            true
                        requireView().findViewById<ImageView>(R.id.ivSelectedFrontPic)
                            .loadBitmap(
                                it
                            )
                        // The key tells the host which side of the document this bitmap belongs
                        // to.
                        ref_variable!!.exchangeData("front_doc", it)
                    } else {
                        showSnack(getString(R.string.image_too_large_error_msg))
                    }
                } else {
                    if (it.getBitmapSize() <= 10) {
                        requireView().findViewById<ImageView>(R.id.ivSelectedBackPic).isVisible =
                            true
                        requireView().findViewById<ImageView>(R.id.ivClearBackPic).isVisible =
                            true
                        requireView().findViewById<ImageView>(R.id.ivSelectedBackPic)
                            .loadBitmap(
                                it
                            )
                        ref_variable!!.exchangeData("back_doc", it)
                    } else {
                        showSnack(getString(R.string.image_too_large_error_msg))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Null until onViewCreated assigns the host; the clear handlers skip the host call while it is
     * null.
     */
    var ref_variable: NewSendFragmentDataToActivity ?= null
}
