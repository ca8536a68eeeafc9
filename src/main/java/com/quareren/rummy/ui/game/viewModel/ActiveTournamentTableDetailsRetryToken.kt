/*
 * Gson type token for TableDetails, used for the fallback parse of active-games data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TableDetails

class ActiveTournamentTableDetailsRetryToken : TypeToken<TableDetails>()
