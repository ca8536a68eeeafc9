/*
 * Carries the popup list and a token-refresh flag, and finds the image of the popup targeting
 * JAXCLUB_ACTION.
 */
package com.quareren.rummy.ui

import com.quareren.rummy.utils.Constants

data class PopupResponeInfo(
    val token_refresh_needed: Boolean = false,
    val popups: MutableList<PopupInfo>?

) {
    /**
     * The first match in list order wins; returns null if popups is null, empty or has no match.
     */
    fun getUnsubscribedPopUpInfoImageUrl(): String? {
        popups?.forEach {
            if (it.popUpTargetName == Constants.PopupEvents.JAXCLUB_ACTION.name) {
                // display_small picks small_image; otherwise big_image is returned.
                return if (it.display_small)  it.small_image else   it.big_image
            }
        }
        return null
    }
}
