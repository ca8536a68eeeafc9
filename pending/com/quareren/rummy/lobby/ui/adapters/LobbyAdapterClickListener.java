/*
 * Click listener whose onClick passes every clicked view straight to LobbyAdapterNew.noOpClick.
 */
package com.quareren.rummy.lobby.ui.adapters;

import android.view.View;

public final class LobbyAdapterClickListener implements android.view.View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LobbyAdapterNew.noOpClick(view);
    }
}
