/*
 * Contract letting fragments expose and pass down their nearest enclosing ContainerFragment, which
 * may be null.
 */
package com.quareren.rummy.common.base

interface ContainerFragmentUtils {
    var parentContainerFragment: ContainerFragment?
}
