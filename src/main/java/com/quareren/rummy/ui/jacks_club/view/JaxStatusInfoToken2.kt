/*
 * A second Gson TypeToken for the same JaxClubConfig.Info type.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class JaxStatusInfoToken2 : TypeToken<JaxClubConfig.Info>()
