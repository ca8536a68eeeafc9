/*
 * Runnable that stores data.eventTimer from the model's info, read as a Long, into the view
 * model's show-time data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel

class PointsGameShowTimeRunnable(private val viewModel: PointsGameViewModel, private val anyModel: AnyModel): Runnable{

    override fun run(){
        viewModel._showTime.data=anyModel.info["data"]["eventTimer"].asLong
    }

}
