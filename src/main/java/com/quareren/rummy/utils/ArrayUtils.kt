/*
 * Lists the integers between the smallest and largest values that the list lacks; the list needs
 * at least one element.
 */
package com.quareren.rummy.utils

fun missingElements(arr: List<Int>): List<Int> {

    // Sort the array arr[]
    val unsortedArray = arr.sorted().distinct()

    val missingElement: MutableList<Int> = ArrayList<Int>()
    var i = 0
    var j = unsortedArray.get(i)
    // Example: [7,2,5] gives [3,4,6].
    while (j < unsortedArray.get(unsortedArray.size - 1)) {
        if (j != unsortedArray.get(i)) {
            missingElement.add(j)
        } else {
            i = i + 1
        }
        j = j + 1
    }
    return missingElement
}
