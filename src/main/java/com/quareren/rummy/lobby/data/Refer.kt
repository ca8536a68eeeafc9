/*
 * Serializable holder for a referral link and two bonus strings, each defaulting to empty.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

class Refer(
    val referral_link: String = "",
    val inviter_bonus: String = "",
    val invitee_bonus: String = "",
) : Serializable
