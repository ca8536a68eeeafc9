/*
 * Integer flags for three states: on, off, and nothing as zero.
 */
package com.quareren.rummy.components

object Mode {
    const val ON = 1
    const val OFF = -1
    const val NOTHING = 0
}
