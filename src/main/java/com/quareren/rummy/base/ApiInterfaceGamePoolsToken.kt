/*
 * Kodein type token that captures ApiInterfaceGamePools for binding and lookup.
 */
package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import org.kodein.di.TypeReference

class ApiInterfaceGamePoolsToken : TypeReference<ApiInterfaceGamePools>()
