package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfacePlatform
import ve.e0_2

/**
 * The concrete subclass keeps ApiInterfacePlatform in its superclass signature despite erasure.
 */
class ApiInterfacePlatformToken : e0_2<ApiInterfacePlatform>()
