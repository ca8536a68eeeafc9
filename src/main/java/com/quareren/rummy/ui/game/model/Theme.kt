/*
 * Defines visual palettes for the game screen and turns their colors into GradientDrawable
 * backgrounds on demand. A Theme holds drawable resource ids and color ints, plus nested
 * Leaderboard and DP palettes. Every drawable property is a getter that either calls gradientBg or
 * builds a GradientDrawable directly, so each read returns a new instance that the caller can
 * change without affecting other reads. The top-level themes list holds the available palettes,
 * and gradientBg is the shared builder for vertical linear gradients with rounded corners.
 */
package com.quareren.rummy.ui.game.model

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.dpToPxFloat

/**
 * The bg, table and thumbnail fields hold R.drawable ids, while the other Int fields hold color
 * ints from Color.parseColor; secondaryTextColor is the only parameter with a default.
 */
class Theme(
    val name : String,
    val bg : Int, // background image
    val table : Int, // cards table image
    val thumbnail : Int,
    val gradientStart : Int,
    val gradientEnd : Int,
    val light : Int,
    val dark : Int,
    val btn1 : Int,
    val btn2 : Int,
    val secondaryTextColor : Int = Color.parseColor("#FFFFFF"),
    val leaderboard : Leaderboard,
    val dp : DP
) {
    /**
     * Each getter below runs again on every access, so read it once and keep the result if the
     * same drawable is needed several times; the third gradientBg argument is the corner radius,
     * which is 0 when omitted, as it is here.
     */
    val bgDrawable get() = gradientBg(gradientStart,gradientEnd)
    val btnDrawable get() = gradientBg(btn1,btn2,5)
    val iconSolidDrawable get() = gradientBg(btn1,btn2,17)
    val bgCurvedDrawable get() = gradientBg(leaderboard.header1,leaderboard.header2,17)

    val bgDrawable2 get() = gradientBg(gradientStart,gradientEnd,5)

    /**
     * Uses the same fill as darkDrawable but adds a one-unit stroke; apply changes the fresh
     * drawable and then returns it.
     */
    val popupBtn get() = gradientBg(dark,dark,5).apply {
        setStroke(1.dpToPx(), Color.parseColor("#4DFFFFFF"))
    }

    val popupGradientBtn get() = gradientBg(dark,light,5).apply {
        setStroke(1.dpToPx(), Color.parseColor("#4DFFFFFF"))
    }

    val darkDrawable get() = gradientBg(dark,dark,5)

    val popupDrawable get() = gradientBg(gradientStart,gradientEnd,10)

    /**
     * Both gradient stops are transparent, so only the rounded outline drawn in btn2 is visible.
     */
    val textDrawable get() = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.TRANSPARENT,Color.TRANSPARENT)).apply {
        cornerRadius = dpToPxFloat(6)
        setStroke(1.dpToPx(), btn2)
    }



    class Leaderboard(
        val header1 : Int,
        val header2 : Int,
        val background : Int,
        val timer : Int
    ) {
        /**
         * Draws a top-to-bottom gradient from header1 to header2, with no stroke, unlike
         * labelDrawable.
         */
        val stripDrawable get() = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(header1,header2)).apply {
            cornerRadius = dpToPxFloat(10)
        }
        /**
         * Passing header2 for both stops gives a flat fill; backgroundDrawable and timerDrawable
         * use the same pattern with their own colors.
         */
        val labelDrawable get() = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(header2,header2)).apply {
            cornerRadius = dpToPxFloat(5)
            setStroke(1.dpToPx(), Color.parseColor("#7f7f7f"))
        }
        val backgroundDrawable get() = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(background,background)).apply {
            cornerRadius = dpToPxFloat(10)
        }
        val timerDrawable get() = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(timer,timer)).apply {
            cornerRadius = dpToPxFloat(10)
        }

    }

    class DP(val g1:Int,val g2:Int,val plain:Int){
        /**
         * myDPDrawable is a vertical gradient from g1 to g2, whereas opponentDPDrawable is a flat
         * fill in plain; both use radius 8.
         */
        val myDPDrawable get() = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(g1,g2)).apply {
            cornerRadius = dpToPxFloat(8)
        }
        val opponentDPDrawable get() = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(plain,plain)).apply {
            cornerRadius = dpToPxFloat(8)
        }
    }
}


/**
 * The two entries differ only in name and table image; every color and the bg and thumbnail ids
 * are the same in both.
 */
val themes = listOf(
    Theme(
        "new_classic_green",
        bg = R.drawable.new_classic_green_theme_bg,
        table = R.drawable.new_classic_green_theme_table,
        thumbnail = R.drawable.new_classic_green_theme_thumbnail,
        gradientStart = Color.parseColor("#F6F6F6"),
        gradientEnd = Color.parseColor("#F6F6F6"),
        light = Color.parseColor("#F6F6F6"),
        dark = Color.parseColor("#FFFFFF"),
        btn1 = Color.parseColor("#E9BC42"),
        btn2 = Color.parseColor("#E9BC42"),
        leaderboard = Theme.Leaderboard(
            header1 = Color.parseColor("#4A6280"),
            header2 = Color.parseColor("#2C4058"),
            background = Color.parseColor("#232F3E"),
            timer = Color.parseColor("#18222E")
        ),
        dp = Theme.DP(
            g1 = Color.parseColor("#434343"),
            g2 = Color.parseColor("#575757"),
            plain = Color.parseColor("#333333")
        )
    ),
    Theme(
        "new_classic_green_tournament",
        bg = R.drawable.new_classic_green_theme_bg,
        table = R.drawable.new_classic_green_tourney_table,
        thumbnail = R.drawable.new_classic_green_theme_thumbnail,
        gradientStart = Color.parseColor("#F6F6F6"),
        gradientEnd = Color.parseColor("#F6F6F6"),
        light = Color.parseColor("#F6F6F6"),
        dark = Color.parseColor("#FFFFFF"),
        btn1 = Color.parseColor("#E9BC42"),
        btn2 = Color.parseColor("#E9BC42"),
        leaderboard = Theme.Leaderboard(
            header1 = Color.parseColor("#4A6280"),
            header2 = Color.parseColor("#2C4058"),
            background = Color.parseColor("#232F3E"),
            timer = Color.parseColor("#18222E")
        ),
        dp = Theme.DP(
            g1 = Color.parseColor("#434343"),
            g2 = Color.parseColor("#575757"),
            plain = Color.parseColor("#333333")
        )
    )
)

val activeTableTitleColor : Int
get() = Color.parseColor("#3c7641")

/**
 * This is top-level rather than part of Theme, so it looks the same whichever theme is active, and
 * like the Theme getters it is rebuilt on each access.
 */
val activeTablePreviewBG : GradientDrawable
get() = gradientBg(Color.parseColor("#45b24f"),Color.parseColor("#0f5c16"),5).apply {
    setStroke(1.dpToPx(), Color.parseColor("#01ba14"))
}

/**
 * Builds a RECTANGLE with a LINEAR_GRADIENT running from start at the top to end at the bottom;
 * passing the same color for start and end gives a solid fill.
 */
fun gradientBg(start : Int,end : Int, radius : Int = 0): GradientDrawable{
    return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, arrayOf(
        start,end
    ).toIntArray()).apply {
        shape = GradientDrawable.RECTANGLE
        gradientType = GradientDrawable.LINEAR_GRADIENT
        // The radius is passed through dpToPxFloat, so callers give it in the same unit as the
        // literal radii above, not as a raw pixel value.
        cornerRadius = dpToPxFloat(radius)
    }
}
