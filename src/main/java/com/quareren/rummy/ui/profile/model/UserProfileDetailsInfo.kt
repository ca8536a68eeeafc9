/*
 * Holds a user's profile details, with defaults for many optional fields, and nests the Format and
 * Banner records used by its banner lists. Two helpers read nullable values and substitute a
 * fallback, so callers still get a Boolean or bulleted text when showPopup or fraud_reason is
 * null.
 */
package com.quareren.rummy.ui.profile.model

import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

data class UserProfileDetailsInfo(
    var username: String,
    val mobile: String,
    var email: String?,
    var canSendAudio: Boolean,
    val isUserNameUpdated: Boolean,
    val is_referred_user: Boolean,
    var is_jax_club_member: Boolean = false,
    var user_status: String,
    val unblock_time: String?,
    val is_vip: Boolean,
    val profile_pic_path: String? = "",
    var user_category: String,
    var category: String,
    var jax_club_banner_image: String? = "",
    var jax_club_banner_details_image: String? = "",
    var isRated: Boolean,
    val mem_version : Long = 0,
    val chat_version : Long = 0,
    val enable_gallery_upload: Boolean = false,
    var fraud_reason: FraudReasons? = FraudReasons(ArrayList(), ArrayList()),
    var fraud_status: String? = "",
    var usernameUpdateStatus: String? = "",
    var showPopup: Boolean? = true,
    var canReview: Boolean? = true,
    val display_chat_suggestions: Boolean? = false,
    val display_meme_suggestions: Boolean? = false,
    var last_used_payment_option: String? = "others",
    var format: ArrayList<Format> = ArrayList(),
    var banner: ArrayList<Banner> = ArrayList(),
    val created_date: String?="",
    val creation_date: String?="",
    val landing_page: String = "LOBBY",
    val kyc_banner: String = "",
    val address_status: String = "",
    val kyc_bonus:Int=0,
    var gamePlayed:Boolean = false,
    val idle_time_forTicketPopup:Int=5,
    val subscription_expire_date:String=""
) {

    /**
     * Turns the nullable showPopup into a plain Boolean, treating null as true.
     */
    fun getShowPopup2(): Boolean {
        showPopup?.let {
            return it
        }

        return true
    }

    /**
     * Pairs a format string with one banner, which defaults to an all-null Banner and not to null.
     */
    data class Format(
        var format: String? = null,
        var banner: Banner? = Banner()
    )

    data class Banner(
        var id: Long? = null,
        var likes: Long? = null,
        var banner: String? = null,
        var format: String? = null,
        var type: String? = null,
        var banner_destination: String? = null,
        val banner_swipe_delay : Int = 5000,
        var is_active: Boolean? = null,
        var is_display_like_option : Boolean? = null,
        var web_url: String? = null,

        val tournamentInfo: JaxClubConfig.Info? = null
    )

    /**
     * Builds bullet text from the English list, using an empty FraudReasons when fraud_reason is
     * null. For example, ["A","B"] gives "⬤ A\n\n⬤ B". A null or empty list still returns the bare
     * prefix "⬤ ".
     */
    val fraudReasonBulletedStringEnglish get() = (fraud_reason?: FraudReasons(ArrayList(), ArrayList())).english.orEmpty().joinToString("\n\n⬤ " , "⬤ ")

    /**
     * Applies the same bulleting to the Hindi list, with the same empty-list result.
     */
    val fraudReasonBulletedStringHindi get() = (fraud_reason?: FraudReasons(ArrayList(), ArrayList())).hindi.orEmpty().joinToString("\n\n⬤ " , "⬤ ")
}
