/*
 * Type token that lets Gson parse a response into JoinTable.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.JoinTable

class JoinTableResponseToken  : TypeToken<JoinTable>() {}
