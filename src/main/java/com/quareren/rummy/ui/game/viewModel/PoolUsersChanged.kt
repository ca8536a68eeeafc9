/*
 * Reports whether two pool-user lists differ in length or, at any index, in user id, status, seat,
 * total points or in-play amount; a null new list always counts as a change.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PoolUsers

object PoolUsersChanged : (List<PoolUsers>?, List<PoolUsers>?) -> Boolean {
    /**
     * The size check runs before vc[index], so a longer new list never indexes past vc. When
     * nothing differs, or nc is empty, firstOrNull gives null and the fallback decides: two empty
     * lists give false.
     */
    override fun invoke(vc: List<PoolUsers>?,nc:List<PoolUsers>?)=nc?.mapIndexed { index, it->vc==null ||vc.size!=nc.size ||(vc[index].userUniqueId != it.userUniqueId
            ||vc[index].status != it.status||vc[index].seatNo != it.seatNo||vc[index].totalPoints != it.totalPoints || vc[index].inPlayAmount != it.inPlayAmount )

    }?.firstOrNull{it} ?: (vc == null || nc == null || vc.size != nc.size)
}
