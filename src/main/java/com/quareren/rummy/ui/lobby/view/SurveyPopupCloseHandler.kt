/*
 * A stateless popup-close callback that records SURVEY_POPUP_CLOSED through a freshly created
 * BranchHelper.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.utils.BranchHelper
import com.quareren.rummy.utils.Constants

internal object SurveyPopupCloseHandler : () -> Unit {

    override fun invoke() {
        BranchHelper().addEvent(Constants.CommonEvents.SURVEY_POPUP_CLOSED)
    }
}
