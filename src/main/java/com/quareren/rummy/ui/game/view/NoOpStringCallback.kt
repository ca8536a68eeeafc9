/*
 * Accepts any string, including null, and ignores it; it stands in where a callback is required.
 */
package com.quareren.rummy.ui.game.view

internal object NoOpStringCallback : (String?) -> Unit {
    override fun invoke(s: String?) {}
}
