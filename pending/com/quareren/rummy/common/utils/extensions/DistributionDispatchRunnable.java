/*
 * Wraps a NoArgCallback with an integer kind so it can be posted as a Runnable. run passes that
 * same callback to one helper picked by kind: 0 and 1 map to ExtensionsKt helpers, and every other
 * value goes to CardsDistributionFragment.
 */
package com.quareren.rummy.common.utils.extensions;

import com.quareren.rummy.game.ui.activity.CardsDistributionFragment;

import callbacks.NoArgCallback;

// Hands the callback to one of several helpers, chosen by kind.
public final class DistributionDispatchRunnable implements Runnable {
   public final int kind;
   public final NoArgCallback callback;

   public DistributionDispatchRunnable(NoArgCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            ExtensionsKt.runScheduledCallback(this.callback);
            break;
         case 1:
            ExtensionsKt.runDeferredCallback(this.callback);
            break;
         default:
            CardsDistributionFragment.runDistributionCallback(this.callback);
      }

   }
}
