/*
 * An empty final class that declares no fields or methods, so its name is all it contributes.
 */
package com.quareren.rummy.common.base;

public final class RummyApplication_ComponentTreeDeps {
}
