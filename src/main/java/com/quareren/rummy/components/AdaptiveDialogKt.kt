/*
 * Shared list of AdaptiveDialog instances appended by show and removed by dismiss.
 */
package com.quareren.rummy.components

val activeAdaptivePopups = mutableListOf<AdaptiveDialog>()
