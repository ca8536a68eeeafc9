/*
 * Hilt_SupportFragment casts its component to this type and calls it once.
 */
package com.quareren.rummy.support.ui;

public interface SupportFragment_GeneratedInjector {
    void injectSupportFragment(SupportFragment supportFragment);
}
