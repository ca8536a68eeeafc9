/*
 * Groups a list of memes with a separate list of order strings.
 */
package com.quareren.rummy.ui.game.model

data class MemesInfo(
    val order:List<String>,
    val memes: List<Memes>
)
