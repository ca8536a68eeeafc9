/*
 * Packs a target object and a case number into one Guava Function, whose apply hands its argument
 * and that target to one of three static methods picked by the number.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class a_2 implements Function {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.a;
        Object target = this.b;
        switch (i) {
            case 0:
                return AbstractBaseGraph$2.a((AbstractBaseGraph$2) target, obj);
            case 1:
                return AbstractBaseGraph$2.c((AbstractBaseGraph$2) target, obj);
            // Every number other than 0 and 1 takes this branch.
            default:
                return ImmutableNetwork.c((Network) target, obj);
        }
    }
}
