/*
 * Plain view binding, without the data-binding runtime, for the wallet-history selector sheet:
 * inflate always inflates detached, adds the root to the parent when asked, then hands it to bind.
 * bind looks up the close button and the list by id and builds the holder. A missing view stops
 * binding with a NullPointerException naming that view's resource.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quareren.rummy.R;

/**
 * Holds typed references to the views of fragment_wallet_transaction_history_selector_bottom_sheet
 * (the subscription-period picker of the wallet history). Once bind returns, every field is non-null.
 */
public final class FragmentWalletTransactionHistorySelectorBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView closeBtn;
   public final RecyclerView rvFragmentWalletHistoryRecyclerview;

   private FragmentWalletTransactionHistorySelectorBottomSheetBinding(LinearLayout rootView, ImageView closeBtn, RecyclerView rvFragmentWalletHistoryRecyclerview) {
      this.rootView = rootView;
      this.closeBtn = closeBtn;
      this.rvFragmentWalletHistoryRecyclerview = rvFragmentWalletHistoryRecyclerview;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentWalletTransactionHistorySelectorBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentWalletTransactionHistorySelectorBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false and adding afterwards still gives the root the parent's layout
      // parameters, and returns the layout root itself rather than the parent.
      View root = inflater.inflate(R.layout.fragment_wallet_transaction_history_selector_bottom_sheet, parent, false);
      if (attachToParent) parent.addView(root);
      return bind(root);
   }

   public static FragmentWalletTransactionHistorySelectorBottomSheetBinding bind(View view) {
      // id always holds the id being looked up, so a failed lookup names that view; if close_btn
      // is missing, the list is never searched.
      int id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(view, id);
      if (closeBtn != null) {
         id = R.id.rv_fragment_wallet_history_recyclerview;
         RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, id);
         if (rv != null) {
            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentWalletTransactionHistorySelectorBottomSheetBinding((LinearLayout) view, closeBtn, rv);
         }
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
