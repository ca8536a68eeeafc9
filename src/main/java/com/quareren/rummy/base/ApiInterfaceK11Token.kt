/*
 * Kodein type token that captures ApiInterfaceK11 for binding and lookup.
 */
package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceK11
import org.kodein.di.TypeReference

class ApiInterfaceK11Token : TypeReference<ApiInterfaceK11>()
