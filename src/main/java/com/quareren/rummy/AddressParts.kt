/*
 * Holds the state and country read from an XML addressparts element, ignoring other child
 * elements.
 */
package com.quareren.rummy

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "addressparts", strict = false)
class AddressParts @JvmOverloads constructor(
    @field:Element
    var state: String = "",
    @field:Element
    var country: String = "",
)
