/*
 * Formats a duration given in whole seconds as hours, minutes and seconds; hours are not wrapped,
 * while minutes and seconds are reduced modulo 60.
 */
package com.quareren.rummy.utils

object TimeConversionHelper {
    fun convertSecondsToHMm(seconds: Long): String {
        val m = seconds / 60 % 60
        val h = seconds / (60 * 60)
        return String.format("%dh:%02dm", h, m)
    }

    /**
     * Example: 3725 gives h 1, m 62 % 60 = 2 and s 5, so the result is "1h:02m:05s".
     */
    fun convertSecondsToHMmSs(seconds: Long): String {
        val s = seconds % 60
        val m = seconds / 60 % 60
        val h = seconds / (60 * 60)
        return String.format("%dh:%02dm:%02ds", h, m, s)
    }

    fun convertSecondsToHMmSsWithoutInitials(seconds: Long): String {
        val s = seconds % 60
        val m = seconds / 60 % 60
        val h = seconds / (60 * 60)
        return String.format("%d : %02d : %02d", h, m, s)
    }

    /**
     * Hours are dropped, so 3725 seconds yields "02m:05s".
     */
    fun convertSecondsToMmSs(seconds: Long): CharSequence {
        val s = seconds % 60
        val m = seconds / 60 % 60
        return String.format("%02dm:%02ds", m, s)
    }
}
