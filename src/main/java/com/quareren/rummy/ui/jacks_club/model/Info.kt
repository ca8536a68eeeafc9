/*
 * Pairs a list of pass entries with an optional user pass record that may be null.
 */
package com.quareren.rummy.ui.jacks_club.model

data class Info(
    val passInfo: ArrayList<PassInfo>,
    val userPassInfo: UserPassInfo?
)
