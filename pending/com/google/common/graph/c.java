/*
 * Guava Function that holds a target and a case number; apply passes the target and its argument
 * to one of two static DirectedGraphConnections methods chosen by the number.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class c implements Function {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.a;
        Object target = this.b;
        switch (i) {
            case 0:
                return DirectedGraphConnections.c(target, obj);
            // Any number but 0 comes here.
            default:
                return DirectedGraphConnections.a(target, (DirectedGraphConnections.NodeConnection) obj);
        }
    }
}
