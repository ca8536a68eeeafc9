/*
 * Gson TypeToken that keeps the JaxClubConfig.Info type for parsing.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class JaxStatusInfoToken1 : TypeToken<JaxClubConfig.Info>()
