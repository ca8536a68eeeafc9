package com.quareren.rummy.common.utils

/** A callback without arguments, as Wheel types its finish callback. */
typealias NoArgCallback = () -> Unit
