/*
 * Holds three string lists, one per jax_ property, without behaviour.
 */
package com.quareren.rummy.ui.jacks_club.model

data class JaxRules(
    val jax_10: List<String>,
    val jax_5: List<String>,
    val jax_20: List<String>
)
