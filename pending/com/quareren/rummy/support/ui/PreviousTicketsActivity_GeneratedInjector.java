/*
 * Hilt_PreviousTicketsActivity casts its component to this type and calls it once.
 */
package com.quareren.rummy.support.ui;

public interface PreviousTicketsActivity_GeneratedInjector {
    void injectPreviousTicketsActivity(PreviousTicketsActivity previousTicketsActivity);
}
