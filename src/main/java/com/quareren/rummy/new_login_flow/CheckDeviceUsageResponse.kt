/*
 * BaseModel-derived response model carrying the device-usage details in info.
 */
package com.quareren.rummy.new_login_flow

import com.quareren.rummy.base.BaseModel

data class CheckDeviceUsageResponse(
    val info: CheckDeviceUsageInfo
) : BaseModel()
