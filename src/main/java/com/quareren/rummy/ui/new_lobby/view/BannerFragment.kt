package com.quareren.rummy.ui.new_lobby.view

/**
 * Top-level mutable vars, so one change affects every reader in the process.
 */
var autoSwipeTime: Int = 5000

var rightViewVisibility: Int = 150
