/*
 * Callback interface with a single no-argument completion method.
 */
package com.cashfree.pg.cf_analytics;

public interface Flushable {

    void onComplete();

}
