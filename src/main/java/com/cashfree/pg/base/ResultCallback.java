/*
 * Callback that receives one result as a Serializable, whatever T is declared as.
 */
package com.cashfree.pg.base;

import java.io.Serializable;

public interface ResultCallback<T> {

    void onResult(Serializable data);

}
