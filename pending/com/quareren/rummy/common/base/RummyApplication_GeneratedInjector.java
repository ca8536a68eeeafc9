/*
 * Single-method injector for RummyApplication; Hilt_RummyApplication casts its root component to
 * this type and calls it from onCreate.
 */
package com.quareren.rummy.common.base;

public interface RummyApplication_GeneratedInjector {
  void injectRummyApplication(RummyApplication rummyApplication);
}
