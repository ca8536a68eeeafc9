/*
 * Shows this sheet with the right-side window animation instead of the default.
 */
package com.quareren.rummy.base

import android.os.Bundle
import com.quareren.rummy.R

open class RightSheetFragment : SheetFragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, once the dialog exists; a null dialog or window skips it.
        dialog?.window?.attributes?.windowAnimations = R.style.RightDialogAnimation
    }
}
