/*
 * Adapts a RelativeLayout to the NoArgCallback interface, so the layout can be handed to code
 * expecting a no-argument callback. invoke calls onLayoutStart when kind is 0 and onLayoutEnd for
 * any other kind, returning the helper's result.
 */
package com.quareren.rummy.common.utils.extensions;

import android.widget.RelativeLayout;

import callbacks.NoArgCallback;

// Runs one of two layout callback bodies, chosen by kind.
public final class LayoutDispatchInvoker implements NoArgCallback {
   public final int kind;
   public final RelativeLayout layout;

   public LayoutDispatchInvoker(RelativeLayout layout, int kind) {
      this.kind = kind;
      this.layout = layout;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            return ExtensionsKt.onLayoutStart(this.layout);
         default:
            return ExtensionsKt.onLayoutEnd(this.layout);
      }
   }
}
