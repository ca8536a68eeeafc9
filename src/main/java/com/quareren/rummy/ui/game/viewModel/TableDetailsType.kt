/*
 * Gson type token for deserializing TableDetails.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.TableDetails

class TableDetailsType : TypeToken<TableDetails>() {

}
