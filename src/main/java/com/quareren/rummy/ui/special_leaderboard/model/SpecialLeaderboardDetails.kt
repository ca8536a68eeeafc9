/*
 * Data classes that Gson fills from a leaderboard response: a list of items, each holding the
 * user's rank entry, a list of prize bands and a file reference. JSON keys reach Kotlin properties
 * through @SerializedName, so renamed fields such as "_id" → Id or "rules_hindi" → rulesHindi
 * follow the annotation rather than the property name. Every class is java.io.Serializable, so a
 * whole tree can be written with Java serialization once parsed. The computed getters put a
 * currency symbol in front of toDecimalFormat output. They are not constructor properties, so they
 * take no part in data-class equals, hashCode or copy.
 */
package com.quareren.rummy.ui.special_leaderboard.model

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * info has no default value, so this class has no no-argument constructor. Unlike the nested
 * classes, it gets no default values filled in when a key is missing.
 */
data class SpecialLeaderboardDetails(val info : List<SpecialLeaderboardItem>) : BaseModel(), Serializable {

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
     * call. A key absent from the JSON therefore keeps its default: an empty list, File(),
     * UserRankDetails() or "" for title. A key sent as explicit null still writes null, even into
     * the non-null ArrayList properties.
     */
    data class SpecialLeaderboardItem(@SerializedName("_id")

                                       var Id : String? = null,
                                      @SerializedName("bannerUrl")

                                       var bannerUrl : String? = null,
                                      @SerializedName("categories")

                                       var categories : ArrayList<String> = arrayListOf(),
                                      @SerializedName("endTime")

                                       var endTime : Long? = null,
                                      @SerializedName("file")

                                       var file : File? = File(),
                                      @SerializedName("groupUID")

                                       var groupUID : String? = null,
                                      @SerializedName("isActive")

                                       var isActive : Boolean? = null,
                                      @SerializedName("isPaymentSettled")

                                       var isPaymentSettled : Boolean? = null,
                                      @SerializedName("startTime")

                                       var startTime : Long? = null,
                                      @SerializedName("status")

                                       var status : String? = null,
                                      @SerializedName("title")

                                       var title : String? = "",
                                      @SerializedName("totalPrizePool")

                                       var totalPrizePool : Double? = null,
                                      @SerializedName("totalWinners")

                                       var totalWinners : Double? = null,
                                      @SerializedName("joinedUsers")

                                       var joinedUsers : Int? = null,
                                      @SerializedName("userRankDetails")

                                       var userRankDetails : UserRankDetails? = UserRankDetails(),
                                      @SerializedName("winDistribution")

                                       var winDistribution : ArrayList<WinDistribution> = arrayListOf(),
                                      @SerializedName("rules")

                                       var rules : String? = null,
                                      @SerializedName("rules_hindi")

                                       var rulesHindi : String? = null,
                                      @SerializedName("lbElgibImage")

                                       var lbElgibImage : String? = null,
                                      @SerializedName("lbCalcImage")

                                       var lbCalcImage : String? = null,
                                      @SerializedName("lbTandCImage")

                                       var lbTandCImage : String? = null,
                                      @SerializedName("lbTipsImage")

                                       var lbTipsImage : String? = null,
                                      @SerializedName("description")

                                       var description : String? = null,
                                      @SerializedName("eligibility")

                                       var eligibility : ArrayList<String> = arrayListOf(),
                                      @SerializedName("eligiblePlans")

                                       var eligiblePlans : ArrayList<String> = arrayListOf()) : Serializable {
        // Built each time it is read, with no caching. If totalPrizePool is null, the safe call
        // yields null and the string template renders the symbol followed by the text "null". For
        // a non-null value, the text after the symbol is whatever toDecimalFormat returns.
        val prizePoolFormatted: String
            get() = "\u20b9${totalPrizePool?.toDecimalFormat()}"
    }
    /**
     * The default UserRankDetails() on each item means a response without this key still gives an
     * object whose fields are all null. That object is not a null reference.
     */
    data class UserRankDetails(@SerializedName("_id")

                                var Id : String? = null,
                               @SerializedName("createdAt")

                                var createdAt : String? = null,
                               @SerializedName("rank")

                                var rank : Int? = null,
                               @SerializedName("refTxnId")

                                var refTxnId : String? = null,
                               @SerializedName("status")

                                var status : String? = null,
                               @SerializedName("timeJoined")

                                var timeJoined : String? = null,
                               @SerializedName("totalPoints")

                                var totalPoints : Double? = null,
                               @SerializedName("tournamentId")

                                var tournamentId : String? = null,
                               @SerializedName("updatedAt")

                                var updatedAt : String? = null,
                               @SerializedName("userCategory")

                                var userCategory : String? = null,
                               @SerializedName("userName")

                                var userName : String? = null,
                               @SerializedName("userProfilePic")

                                var userProfilePic : String? = null,
                               @SerializedName("userUniqueId")

                                var userUniqueId : String? = null,
                               @SerializedName("wonAmt")

                               var wonAmt : Double? = null,
                               @SerializedName("tournamentWinnings")

                                var tournamentWinnings : Double? = null) : Serializable {
        // Same pattern as prizePoolFormatted: a null wonAmt produces the symbol followed by
        // "null", not an empty string.
        val wonAmtFormatted: String
            get() = "\u20b9${wonAmt?.toDecimalFormat()}"
        // Kept separate from wonAmtFormatted because tournamentWinnings is its own JSON field.
        // Each getter formats only its own value.
        val tournamentWinningsFormatted: String
            get() = "\u20b9${tournamentWinnings?.toDecimalFormat()}"
    }
    /**
     * One entry of an item's winDistribution list. endRank and rankIndex are stored exactly as
     * received. This class does not check that they form a valid range. The inner winDistribution
     * property is a String mapped from a key of the same name inside each entry, distinct from the
     * outer list.
     */
    data class WinDistribution(@SerializedName("endRank")

                                var endRank : Int? = null,
                               @SerializedName("prizeMoney")

                                var prizeMoney : Double? = null,
                               @SerializedName("rankIndex")

                                var rankIndex : Int? = null,
                               @SerializedName("rankString")

                                var rankString : String? = null,
                               @SerializedName("winDistribution")

                                var winDistribution : String? = null) : Serializable {

    }
    /**
     * Holds only the "_id" key. Inside SpecialLeaderboardDetails the simple name File resolves to
     * this nested class, since java.io.File is not imported here.
     */
    data class File(@SerializedName("_id")

                var Id : String? = null): Serializable

}
