/*
 * Holds a tournament group's data: counts of eliminated and joined users, group and plan details,
 * and the lists of tournaments and stages in the group. Tourney and Stage are Parcelable, so they
 * can be passed between Android components. Each writes its fields one by one in writeToParcel,
 * and its CREATOR reads them back in the same order. Tourney also builds display text from its
 * start time, format code and rejoin entry, using shared formatters and string resources from the
 * current activity.
 */
package com.quareren.rummy.ui.tournys.models

import android.os.Parcel
import android.os.Parcelable
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.timeMtsFormat
import com.quareren.rummy.extensions.toDecimalFormat
import java.util.Locale

class TourneyGroupInfo(
    val info: Info
) : BaseModel() {

    class Info(
        val eliminatedUsers: Int,
        val joinedUsers: Int,
        val groupDetails: GroupDetails,
        val planDetails: PlanDetails,
        val tournaments: List<Tourney>,
        val stages: List<Stage>
    )

    data class Tourney(
        val _id: String,
        val canRejoin: Boolean,
        val groupId: String,
        val format: String,
        val isPaymentSettled: Boolean,
        val planId: String,
        val players: Int,
        val promotedPerTable: Int,
        val promotedPlayers: Int,
        val rejoinEntry: Double,
        val rejoinOpenTime: Int,
        val round: Int,
        val startTime: Long,
        val status: String,
        val tables: Int,
        val tournamentUID: String,
        val inPlayAmount: Double,
        val deals: Int
    ) : Parcelable {
        /**
         * Formats the epoch value with the shared timeMtsFormat pattern, then removes every "|"
         * and trims the whitespace left at either end.
         */
        val startTimeFormatted: String
            get() {
                val time = timeMtsFormat.format(startTime).replace("|", "")
                return time.trim()
            }

        val formatDisplay: String
            get() {
                // The four known format codes map to localized resource strings, so
                // currentActivity must be non-null when they are read; the else branch does not
                // need it. For example, "6p-deals" with deals = 2 gives "2 " followed by the deals
                // string, and an unknown "freeroll" gives "Freeroll".
                return when (format) {
                    "ko" -> currentActivity!!.getString(R.string.ko)
                    "points" -> currentActivity!!.getString(R.string.points)
                    "6p-deals" -> "$deals ${currentActivity!!.getString(R.string.deals)}"
                    "pools" -> "101 ${currentActivity!!.getString(R.string.pool)}"
                    else -> format.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                }
            }

        /**
         * Prefixes the Indian rupee sign to the shared decimal formatting of rejoinEntry.
         */
        val rejoinEntryFormatted: String
            get() = "\u20B9" + rejoinEntry.toDecimalFormat()

        /**
         * The order and type of each write must match the reads in createFromParcel exactly;
         * adding, removing or reordering a field here without the same change there makes every
         * later field read the wrong bytes. Booleans are stored as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeInt(if (canRejoin) 1 else 0)
            parcel.writeString(groupId)
            parcel.writeString(format)
            parcel.writeInt(if (isPaymentSettled) 1 else 0)
            parcel.writeString(planId)
            parcel.writeInt(players)
            parcel.writeInt(promotedPerTable)
            parcel.writeInt(promotedPlayers)
            parcel.writeDouble(rejoinEntry)
            parcel.writeInt(rejoinOpenTime)
            parcel.writeInt(round)
            parcel.writeLong(startTime)
            parcel.writeString(status)
            parcel.writeInt(tables)
            parcel.writeString(tournamentUID)
            parcel.writeDouble(inPlayAmount)
            parcel.writeInt(deals)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tourney> {
            override fun createFromParcel(parcel: Parcel): Tourney {
                // Arguments are read positionally in the order writeToParcel wrote them; any
                // nonzero int becomes true, and a null string throws because of the non-null
                // assertion.
                return Tourney(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt()
                )
            }

            /**
             * Used by the framework to unparcel arrays; the slots start null.
             */
            override fun newArray(size: Int): Array<Tourney?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Stage(
        val _id: String,
        val breakTime: Int,
        val canRejoin: Boolean,
        val format: String,
        val gameDuration: Int,
        val minQualify: Int,
        val pointValue: Int,
        val rejoinAmount: Double,
        val rejoinStack: Int,
        val round: Int,
        val startTime: Long
    ) : Parcelable {
        /**
         * Unlike Tourney's rejoin entry, this adds no currency sign.
         */
        val rejoinAmountFormatted: String
            get() = rejoinAmount.toDecimalFormat()

        /**
         * The field order here is the contract with Stage.createFromParcel and must stay in step
         * with it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeInt(breakTime)
            parcel.writeInt(if (canRejoin) 1 else 0)
            parcel.writeString(format)
            parcel.writeInt(gameDuration)
            parcel.writeInt(minQualify)
            parcel.writeInt(pointValue)
            parcel.writeDouble(rejoinAmount)
            parcel.writeInt(rejoinStack)
            parcel.writeInt(round)
            parcel.writeLong(startTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Stage> {
            /**
             * Reads the same sequence writeToParcel writes: one string, then ints and a boolean, a
             * double, two ints and the long start time.
             */
            override fun createFromParcel(parcel: Parcel): Stage {
                return Stage(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Stage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
