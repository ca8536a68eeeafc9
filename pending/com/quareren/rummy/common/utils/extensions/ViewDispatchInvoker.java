/*
 * Pairs one untyped argument with a kind number, so one NoArgCallback class can call any of six
 * static helpers across dialog, card, lobby, profile and support code. invoke casts arg to the
 * type the chosen case expects, so the creator must pass a matching object or invoke fails with a
 * ClassCastException. The helper's return value is passed straight through.
 */
package com.quareren.rummy.common.utils.extensions;

import android.app.Dialog;

import com.quareren.rummy.databinding.LbMembersBottomSheetBinding;
import com.quareren.rummy.game.ui.views.CardView;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.profile.ui.ImageProcessActivity;
import com.quareren.rummy.profile.ui.ImageProcessActivity$takeCameraImage$1;
import com.quareren.rummy.support.ui.PreviousTicketsActivity;
import com.quareren.rummy.support.viewmodel.SupportViewModel;

import callbacks.NoArgCallback;

// Runs one of several callback bodies, chosen by kind, with the captured argument.
public final class ViewDispatchInvoker implements NoArgCallback {
   public final int kind;
   public final Object arg;

   public ViewDispatchInvoker(Object arg, int kind) {
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public Object invoke() {
      // Kinds 0 to 4 each pick their own case; any other value, including negatives, reaches the
      // SupportViewModel helper.
      switch (this.kind) {
         case 0:
            return DialogExtensionsKt.onDialogAction((Dialog) this.arg);
         case 1:
            return CardView.onCardAction((CardView) this.arg);
         case 2:
            return LobbyActivity.onMembersSheet((LbMembersBottomSheetBinding) this.arg);
         case 3:
            return ImageProcessActivity$takeCameraImage$1.onTakeCameraImage((ImageProcessActivity) this.arg);
         case 4:
            return PreviousTicketsActivity.onPreviousTickets((PreviousTicketsActivity) this.arg);
         default:
            return SupportViewModel.onSupportAction((SupportViewModel) this.arg);
      }
   }
}
