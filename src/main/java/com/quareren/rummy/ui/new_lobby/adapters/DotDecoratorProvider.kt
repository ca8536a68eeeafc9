/*
 * Returns a new CirclePagerIndicatorDecoration on every call, so no instance is reused.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.utils.CirclePagerIndicatorDecoration

object DotDecoratorProvider : () -> CirclePagerIndicatorDecoration {
    override fun invoke(): CirclePagerIndicatorDecoration = CirclePagerIndicatorDecoration()
}
