/*
 * Lets an implementer expose the ContainerFragment holding it, or null.
 */
package com.quareren.rummy.base

interface ContainerFragmentUtils {
    var parentContainerFragment: ContainerFragment?
}
