package com.quareren.rummy.base

import com.quareren.rummy.retrofit.ApiInterfaceGame
import ve.e0_2

/**
 * The concrete subclass keeps ApiInterfaceGame in its superclass signature despite erasure.
 */
class ApiInterfaceGameToken : e0_2<ApiInterfaceGame>()
