/*
 * Captures a RecyclerView adapter, an item position and a kind, so one m2.a_2 action can either
 * toggle expansion of a bonus row or run the attached-file action of a support row.
 */
package com.quareren.rummy.profile.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.support.ui.SupportAttachedFilesAdapter;

// Dispatches to the adapter callback selected by kind, for the item at position.
public final class AdapterItemSupplier implements m2.a_2 {
    public final int kind;
    /**
     * Stored as the general adapter type. invoke casts it to the concrete adapter the kind
     * expects, so a mismatched kind and adapter throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * Unlike the sibling suppliers, kind comes last here, after the position.
     */
    public AdapterItemSupplier(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                return BonusTransactionsAdapter.toggleExpanded((BonusTransactionsAdapter) adapter, position);
            default:
                return SupportAttachedFilesAdapter.onAttachedFileAction((SupportAttachedFilesAdapter) adapter, position);
        }
    }
}
