/*
 * No-argument callback that runs one of thirteen static helpers for the captured LobbyActivity,
 * selected by an index fixed at construction, and returns whatever that helper returns.
 */
package com.quareren.rummy.lobby.ui.activity;

public final class LobbyActivitySupplier2 implements callbacks.NoArgCallback {
    /**
     * Indexes 0 to 11 map to setupObservers handlers in ascending lambda order, from 9 up to 63.
     * Any other value, such as 12, goes to the timer-event helper.
     */
    public final int $switch_field$0;
    public final LobbyActivity f$0;

    public LobbyActivitySupplier2(LobbyActivity lobbyActivity, int i) {
        this.$switch_field$0 = i;
        this.f$0 = lobbyActivity;
    }

    @Override
    public final Object invoke() {
        LobbyActivity lobbyActivity = this.f$0;
        switch (this.$switch_field$0) {
            case 0:
                return LobbyActivity.setupObservers$lambda$9(lobbyActivity);
            case 1:
                return LobbyActivity.setupObservers$lambda$11(lobbyActivity);
            case 2:
                return LobbyActivity.setupObservers$lambda$17(lobbyActivity);
            case 3:
                return LobbyActivity.setupObservers$lambda$29(lobbyActivity);
            case 4:
                return LobbyActivity.setupObservers$lambda$32(lobbyActivity);
            case 5:
                return LobbyActivity.setupObservers$lambda$40(lobbyActivity);
            case 6:
                return LobbyActivity.setupObservers$lambda$43(lobbyActivity);
            case 7:
                return LobbyActivity.setupObservers$lambda$46(lobbyActivity);
            case 8:
                return LobbyActivity.setupObservers$lambda$50(lobbyActivity);
            case 9:
                return LobbyActivity.setupObservers$lambda$57(lobbyActivity);
            case 10:
                return LobbyActivity.setupObservers$lambda$60(lobbyActivity);
            case 11:
                return LobbyActivity.setupObservers$lambda$63(lobbyActivity);
            default:
                // The only case that calls outside LobbyActivity, passing the activity to the
                // timer callback's static onTimerEvent.
                return LobbyActivity$startTimer$1.onTimerEvent(lobbyActivity);
        }
    }
}
