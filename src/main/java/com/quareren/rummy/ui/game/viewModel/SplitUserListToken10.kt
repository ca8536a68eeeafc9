/*
 * Gson TypeToken keeping the generic type List<SplitUser> for JSON deserialization.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.game.model.SplitUser

object SplitUserListToken10 : TypeToken<List<SplitUser>>()
