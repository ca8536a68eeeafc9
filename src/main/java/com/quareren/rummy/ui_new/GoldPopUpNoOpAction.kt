/*
 * Empty action for callers that must pass a () -> Unit.
 */
package com.quareren.rummy.ui_new

val GoldPopUpNoOpAction: () -> Unit = {}
