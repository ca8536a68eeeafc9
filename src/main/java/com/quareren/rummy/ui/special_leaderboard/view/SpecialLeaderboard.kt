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
     * The card is inflated into this FrameLayout and attached to it, keeping its root layout
     * params.
     */
    private var view: View = LayoutInflater.from(context).inflate(R.layout.special_leaderboard_card
        ,this, true)
}
