/*
 * Five ordered states, from FIRST through LAST, plus RESET.
 */
package com.quareren.rummy.common.utils

enum class SUPPORT_STATE {
    FIRST,
    SECOND,
    THIRD,
    LAST,
    RESET
}
