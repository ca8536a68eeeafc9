/*
 * Bundles up to three untyped arguments with a kind number, so one NoArgCallback class can later
 * call any of eight static helpers in dialog, game and lobby classes. The creator must put each
 * argument in the slot that the chosen case casts it from. A mismatch shows up only when invoke
 * runs, as a ClassCastException. invoke returns whatever the chosen helper returns.
 */
package com.quareren.rummy.common.utils.extensions;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quareren.rummy.databinding.ItemMyLbsBinding;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.game.ui.activity.GameActivity$showAnimation$2$1;
import com.quareren.rummy.game.viewmodel.GameViewModel;
import com.quareren.rummy.lobby.data.BuyInData;
import com.quareren.rummy.lobby.data.Leaderboard;
import com.quareren.rummy.lobby.data.Table;
import com.quareren.rummy.lobby.ui.adapters.GameTablesAdapter;
import com.quareren.rummy.lobby.ui.adapters.LobbyAdapterNew;
import com.quareren.rummy.lobby.ui.adapters.MyLeaderboardsAdapter;

import java.util.List;

import callbacks.NoArgCallback;

// Runs one of several callback bodies, chosen by kind, with the captured arguments.
public final class ExtensionDispatchInvoker implements NoArgCallback {
   /**
    * Selects the case in invoke; any value outside 0 to 6, including negatives, falls through to
    * the leaderboard helper.
    */
   public final int kind;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   /**
    * Shortcut that fixes kind 3. The callback goes into arg2 and the activity into arg3, which is
    * the slot order case 3 reads, not the parameter order.
    */
   public ExtensionDispatchInvoker(AppCompatImageView imageView, GameActivity activity, NoArgCallback callback) {
      this.kind = 3;
      this.arg1 = imageView;
      this.arg3 = activity;
      this.arg2 = callback;
   }

   /**
    * General form; which slot each argument belongs in depends on kind, as shown by the casts in
    * invoke.
    */
   public ExtensionDispatchInvoker(Object arg1, int kind, Object arg2, Object arg3) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            // Case 0 reads the activity, the callback and the dialog from slots 1, 2 and 3, in
            // that order.
            return DialogExtensionsKt.onBottomSheetAction((Activity) this.arg1, (NoArgCallback) this.arg2, (BottomSheetDialog) this.arg3);
         case 1:
            return GameActivity.onAnimatorsAction((ObjectAnimator) this.arg1, (ObjectAnimator) this.arg2, (GameActivity) this.arg3);
         case 2:
            return GameActivity.onViewsAction((GameActivity) this.arg1, (View) this.arg2, (View) this.arg3);
         case 3:
            return GameActivity$showAnimation$2$1.onShowAnimation((AppCompatImageView) this.arg1, (GameActivity) this.arg3, (NoArgCallback) this.arg2);
         case 4:
            return GameViewModel.onListAction((List) this.arg1, (GameViewModel) this.arg2, (String) this.arg3);
         case 5:
            return GameTablesAdapter.onTableBuyIn((GameTablesAdapter) this.arg1, (Table) this.arg2, (BuyInData) this.arg3);
         case 6:
            return LobbyAdapterNew.onBuyInTable((BuyInData) this.arg1, (LobbyAdapterNew) this.arg2, (Table) this.arg3);
         default:
            return MyLeaderboardsAdapter.onLeaderboardItem((Leaderboard) this.arg1, (ItemMyLbsBinding) this.arg2, (MyLeaderboardsAdapter) this.arg3);
      }
   }
}
