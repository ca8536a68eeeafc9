/*
 * Holds an integer id paired with a name as one immutable value.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

data class MyModel(val id: Int, val name: String)
