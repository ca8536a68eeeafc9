/*
 * Factory whose each call returns a fresh CirclePagerIndicatorDecoration.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.utils.CirclePagerIndicatorDecoration

internal object DotDecoratorFactory : () -> CirclePagerIndicatorDecoration {

    override fun invoke(): CirclePagerIndicatorDecoration {
        return CirclePagerIndicatorDecoration()
    }
}
