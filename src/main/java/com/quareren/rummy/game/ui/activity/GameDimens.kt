/*
 * Holds shared, mutable device and scale sizes for the whole process, each zero until assigned.
 */
package com.quareren.rummy.game.ui.activity

object GameDimens {
    var deviceWidth = 0
    var deviceHeight = 0

    var width = 0
    var height = 0

    var scaleTo = 0f
}
