package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken

import java.util.List

/**
 * Subclassing keeps List<List<Card>> after erasure, so Gson builds Card elements.
 */
class PointsCardGroupsToken : TypeToken<List<List<Card>>>()
