/*
 * Abstract BaseFragment subtype that only adds an explicit no-argument constructor.
 */
package com.quareren.rummy.base


abstract class ContainerFragment : BaseFragment {

    constructor() : super()

}
