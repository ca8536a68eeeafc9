/*
 * Holds the 30 dp padding FocusView adds around its holes.
 */
@file:JvmName("FocusViewKt")

package com.quareren.rummy.components

import com.quareren.rummy.extensions.dpToPx

internal val focusPadding = 30.dpToPx()
