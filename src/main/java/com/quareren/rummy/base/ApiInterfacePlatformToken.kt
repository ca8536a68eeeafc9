/*
 * Kodein type token that captures ApiInterfacePlatform for binding and lookup.
 */
package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfacePlatform
import org.kodein.di.TypeReference

class ApiInterfacePlatformToken : TypeReference<ApiInterfacePlatform>()
