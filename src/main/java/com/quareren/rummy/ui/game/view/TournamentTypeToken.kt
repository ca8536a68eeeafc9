/*
 * Captures Tournament as a Gson TypeToken so its reflected type can drive deserialization.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.socket.Tournament

class TournamentTypeToken : TypeToken<Tournament>()
