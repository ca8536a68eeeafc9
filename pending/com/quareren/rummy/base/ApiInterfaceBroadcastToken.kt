package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceBroadcast
import ve.e0_2

/**
 * The concrete subclass keeps ApiInterfaceBroadcast in its superclass signature despite erasure.
 */
class ApiInterfaceBroadcastToken : e0_2<ApiInterfaceBroadcast>()
