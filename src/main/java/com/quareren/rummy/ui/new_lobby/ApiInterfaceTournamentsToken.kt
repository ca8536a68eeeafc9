/*
 * Subclasses Kodein's TypeReference to capture ApiInterfaceTournaments as a generic type token.
 */
package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.retrofit.ApiInterfaceTournaments
import org.kodein.di.TypeReference

class ApiInterfaceTournamentsToken : TypeReference<ApiInterfaceTournaments>()
