/*
 * Dialog counterpart of BaseFragment: on attach it records the nearest enclosing
 * ContainerFragment, taking the parent itself if it is one, or else inheriting the parent's
 * already resolved reference.
 */
package com.quareren.rummy.common.base

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Base DialogFragment class for dialog fragments in this application.
 */
abstract class BaseDialogFragment : DialogFragment(), ContainerFragmentUtils {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // With no parent fragment, or one that does not implement ContainerFragmentUtils, the
        // reference stays null.
        if (parent != null && parent is ContainerFragmentUtils) {
            if (parent is ContainerFragment)
                parentContainerFragment = parent
            else
                parentContainerFragment = parent.parentContainerFragment
        }
    }

    override var parentContainerFragment: ContainerFragment? = null
}
