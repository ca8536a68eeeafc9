package com.quareren.rummy.ui.game.view

/**
 * Stands in where a Function0 is required but nothing should happen.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
