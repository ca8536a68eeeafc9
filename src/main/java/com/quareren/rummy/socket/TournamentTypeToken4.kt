/*
 * Gson type token that lets Gson parse JSON into Tournament objects.
 */
package com.quareren.rummy.socket

import com.google.gson.reflect.TypeToken

class TournamentTypeToken4 : TypeToken<Tournament>()
