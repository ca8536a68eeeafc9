/*
 * Shared mutable screen and game dimensions, each zero until assigned.
 */
package com.quareren.rummy.ui.game.view

object GameDimens {
    //Game Screen Dimensions
    var deviceWidth:Int = 0
    var deviceHeight:Int = 0
    var width:Int = 0
    var height:Int = 0
}
