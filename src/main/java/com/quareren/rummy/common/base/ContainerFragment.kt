package com.quareren.rummy.common.base

/**
 * Base Fragment that makes up the containers of various fragments.
 */
abstract class ContainerFragment : BaseFragment()
