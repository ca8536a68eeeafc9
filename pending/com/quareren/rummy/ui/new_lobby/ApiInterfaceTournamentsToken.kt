package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.retrofit.ApiInterfaceTournaments
import ve.e0_2

/**
 * Exists only to fix ApiInterfaceTournaments as the type argument; adds no members.
 */
class ApiInterfaceTournamentsToken : e0_2<ApiInterfaceTournaments>()
