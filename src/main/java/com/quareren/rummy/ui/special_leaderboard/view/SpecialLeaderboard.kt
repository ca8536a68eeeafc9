package com.quareren.rummy.ui.special_leaderboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.quareren.rummy.R

class SpecialLeaderboard(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * With a null parent the card is not attached to this FrameLayout and its root layout params
     * are dropped.
     */
    private var view: View = LayoutInflater.from(context).inflate(R.layout.special_leaderboard_card
        ,null)
}
