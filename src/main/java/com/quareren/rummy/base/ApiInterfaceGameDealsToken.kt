/*
 * Kodein type token that captures ApiInterfaceGameDeals for binding and lookup.
 */
package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import org.kodein.di.TypeReference

class ApiInterfaceGameDealsToken : TypeReference<ApiInterfaceGameDeals>()
