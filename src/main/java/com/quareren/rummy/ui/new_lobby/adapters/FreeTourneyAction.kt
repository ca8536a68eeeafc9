/*
 * Handles taps on free tournaments: users already joined reach the unregister handler, and others
 * reach FreeTourneyCallback through checkFraudStatus.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import kotlin.jvm.internal.Ref

/**
 * Passes flFreeOnClickAction on as the same box, so the callback reads whatever value the box
 * holds when it runs.
 */
class FreeTourneyAction(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter,
    private val flFreeOnClickAction: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        if (data.userJoined) {
            adapter.onUnRegisterClicked.invoke(data)
        } else {
            (currentActivity as BaseActivity).checkFraudStatus("JOIN_GAME", FreeTourneyCallback(data, adapter, flFreeOnClickAction))
        }
    }
}
