/*
 * Returns true, meaning changed, when either player list is null, the sizes differ, or any
 * same-index pair differs in a compared field.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.LeaderboardPlayer

internal object LeaderboardPlayersChange : LeaderboardPlayersDeduper {
    override fun invoke(a: List<LeaderboardPlayer>?, b: List<LeaderboardPlayer>?): Boolean {
        var flag = false
        val size1 = b?.size ?: 0
        if (a == null || b == null || a.size != size1) {
            flag = true
        }
        if (!flag) {
            // Players are matched by position, so the same players in a different order count as
            // changed.
            for (i in 0 until size1) {
                val x = a!![i]
                val y = b!![i]
                // splitUser, rejoinUser and inPlayAmount are compared only by hash code, so equal
                // hashes count as equal; the rest use ==.
                flag = !(x.userUniqueId == y.userUniqueId && x.status == y.status && x.seatNo == y.seatNo && x.wonAmt == y.wonAmt && x.splitAmount == y.splitAmount && x.winningAmount == y.winningAmount && x.totalPoints == y.totalPoints && x.poolPoints == y.poolPoints && x.poolStatus == y.poolStatus && x.splitUser?.hashCode() == y.splitUser?.hashCode() && x.rejoinUser?.hashCode() == y.rejoinUser?.hashCode() && x.inPlayAmount?.hashCode() == y.inPlayAmount?.hashCode() && x.tossCard == y.tossCard && x.openJoker == y.openJoker)
                if (flag) {
                    break
                }
            }
        }
        return flag
    }
}
