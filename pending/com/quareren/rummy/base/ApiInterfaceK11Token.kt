package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceK11
import ve.e0_2

/**
 * The concrete subclass keeps ApiInterfaceK11 in its superclass signature despite erasure.
 */
class ApiInterfaceK11Token : e0_2<ApiInterfaceK11>()
