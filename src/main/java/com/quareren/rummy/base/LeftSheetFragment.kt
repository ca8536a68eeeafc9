/*
 * Sheet fragment whose dialog window uses the LeftDialogAnimation style for its enter and exit
 * animations.
 */
package com.quareren.rummy.base

import android.os.Bundle
import com.quareren.rummy.R

open class LeftSheetFragment(): SheetFragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.LeftDialogAnimation
    }
}
