package com.quareren.rummy

import af.c_2
import af.m_2

@m_2(name = "reversegeocode", strict = false)
class GetLocationInfoResponse @JvmOverloads constructor(
    @field:c_2
    var channel: AddressParts? = null,
    @field:c_2
    var error: String? = null
)
