/*
 * Kodein type token that captures ApiInterfaceGame for binding and lookup.
 */
package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceGame
import org.kodein.di.TypeReference

class ApiInterfaceGameToken : TypeReference<ApiInterfaceGame>()
