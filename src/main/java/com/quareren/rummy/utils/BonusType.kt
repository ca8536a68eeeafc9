/*
 * Holds one bonus type, paired with its readable label text.
 */
package com.quareren.rummy.utils

enum class BonusType(val value:String){
    Bonus_Released("Bonus Released")
}
