package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceGamePools
import ve.e0_2

/**
 * The concrete subclass keeps ApiInterfaceGamePools in its superclass signature despite erasure.
 */
class ApiInterfaceGamePoolsToken : e0_2<ApiInterfaceGamePools>()
