package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceGameDeals
import ve.e0_2

/**
 * The concrete subclass keeps ApiInterfaceGameDeals in its superclass signature despite erasure.
 */
class ApiInterfaceGameDealsToken : e0_2<ApiInterfaceGameDeals>()
