/*
 * Describes an upcoming tournament round with mutable fields that are all nullable and all default
 * to null. It implements Serializable so instances can go through Java serialization.
 */
package com.quareren.rummy.ui.tournys.models

import java.io.Serializable

data class NextTourney(
    var _id: String? = null,
    var canRejoin: Boolean? = null,
    var groupId: String? = null,
    var isPaymentSettled: Boolean? = null,
    var joinedUsers: Int? = null,
    var planId: String? = null,
    var promotedPerTable: Int? = null,
    var rejoinEntryFee: Int? = null,
    var rejoinOpenTime: Int? = null,
    var rejoinsCount: Int? = null,
    var round: Int? = null,
    var startTime: Long? = null,
    var status: String? = null,
    var tournamentUID: String? = null
) : Serializable
