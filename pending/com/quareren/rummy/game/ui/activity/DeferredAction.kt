/*
 * Holds four untyped arguments and an integer selector as a no-argument function, so a callback
 * can be stored and run later. invoke casts the arguments for the chosen target and forwards them
 * in order.
 */
package com.quareren.rummy.game.ui.activity

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.databinding.TableBuyinPopupBinding
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.lobby.data.Table
import com.quareren.rummy.lobby.ui.activity.LobbyActivity
import kotlin.jvm.internal.Ref

// Runs one of several deferred callbacks, selected by kind
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * A mismatched argument throws ClassCastException when invoke runs. The function-type cast in
     * kind 0 is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> CardsDistributionFragment.finishDistribution(
                first as Ref.BooleanRef,
                second as CardsDistributionFragment,
                third as ViewGroup,
                fourth as () -> Unit
            )

            // Any kind other than 0 or 1, not just 2, falls through to the buy-in branch.
            1 -> LobbyActivity.onTableJoinConfirmed(
                first as LobbyActivity,
                second as Table,
                third as String,
                fourth as String
            )

            else -> LobbyActivity.onJoinBuyInClicked(
                first as TableBuyinPopupBinding,
                second as LobbyActivity,
                third as Leaderboard,
                fourth as BottomSheetDialog
            )
        }
}
