/*
 * Lets a NoArgCallback be scheduled as a Runnable: run forwards the stored callback unchanged to
 * one of four ExtensionsKt helpers. Kinds 0, 1 and 2 select the first three, and any other value,
 * including negatives, selects runQueuedCallback.
 */
package com.quareren.rummy.common.utils.extensions;

import callbacks.NoArgCallback;

// Hands the callback to one of several helpers, chosen by kind.
public final class ExtensionDispatchRunnable implements Runnable {
   public final int kind;
   public final NoArgCallback callback;

   public ExtensionDispatchRunnable(NoArgCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            ExtensionsKt.runPostedCallback(this.callback);
            break;
         case 1:
            ExtensionsKt.runDelayedCallback(this.callback);
            break;
         case 2:
            ExtensionsKt.runMainCallback(this.callback);
            break;
         default:
            ExtensionsKt.runQueuedCallback(this.callback);
      }

   }
}
