/*
 * Bank branch details (name, branch, IFSC, state), with every field defaulting to empty.
 */
package com.quareren.rummy.wallet.data

class Data(
    val _id: String = "",
    val bank_name: String = "",
    val branch: String = "",
    val ifsc: String = "",
    val state: String = ""
)
