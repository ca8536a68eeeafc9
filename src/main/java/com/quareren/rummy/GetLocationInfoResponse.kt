/*
 * Maps an XML reversegeocode response onto channel and error elements, ignoring any other elements
 * because strict is false.
 */
package com.quareren.rummy

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "reversegeocode", strict = false)
class GetLocationInfoResponse @JvmOverloads constructor(
    @field:Element
    var channel: AddressParts? = null,
    @field:Element
    var error: String? = null
)
