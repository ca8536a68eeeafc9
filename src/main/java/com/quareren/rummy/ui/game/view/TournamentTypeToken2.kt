/*
 * Gson TypeToken subclass that fixes Tournament as the captured type for parsing.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.socket.Tournament

class TournamentTypeToken2 : TypeToken<Tournament>()
