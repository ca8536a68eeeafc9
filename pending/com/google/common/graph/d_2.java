/*
 * Guava Function that holds a target and a case number; apply forwards the target and its argument
 * to a DirectedGraphConnections method for 0 and an UndirectedGraphConnections method for any
 * other number.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class d_2 implements Function {
    public final int a;
    public final Object b;

    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.a;
        Object target = this.b;
        switch (i) {
            case 0:
                return DirectedGraphConnections.b(target, obj);
            default:
                return UndirectedGraphConnections.a(target, obj);
        }
    }
}
