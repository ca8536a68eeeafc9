/*
 * Kodein type token that captures ApiInterfaceBroadcast for binding and lookup.
 */
package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceBroadcast
import org.kodein.di.TypeReference

class ApiInterfaceBroadcastToken : TypeReference<ApiInterfaceBroadcast>()
