/*
 * No-argument callback that runs one of twelve static LobbyActivity helpers for the captured
 * activity and returns that helper's result. The helper is chosen by an index fixed at
 * construction, so each instance always runs the same helper.
 */
package com.quareren.rummy.lobby.ui.activity;

public final class LobbyActivitySupplier implements callbacks.NoArgCallback {
    /**
     * Read on every invoke and never changed. 0 to 10 each pick one helper, and any other value,
     * such as 11 or -1, runs the leaderboard-tabs helper.
     */
    public final int $switch_field$0;
    public final LobbyActivity f$0;

    public LobbyActivitySupplier(LobbyActivity lobbyActivity, int i) {
        this.$switch_field$0 = i;
        // The activity is held by a strong reference for as long as this callback is kept.
        this.f$0 = lobbyActivity;
    }

    @Override
    public final Object invoke() {
        LobbyActivity lobbyActivity = this.f$0;
        switch (this.$switch_field$0) {
            case 0:
                return LobbyActivity.lobbyObserver_delegate$lambda$0(lobbyActivity);
            case 1:
                return LobbyActivity.leaderboardAdapter_delegate$lambda$94(lobbyActivity);
            case 2:
                return LobbyActivity.myLeaderboardAdapter_delegate$lambda$95(lobbyActivity);
            case 3:
                return LobbyActivity.roundWiseSklPtsAdapter_delegate$lambda$96(lobbyActivity);
            case 4:
                return LobbyActivity.binding_delegate$lambda$1(lobbyActivity);
            case 5:
                return LobbyActivity.lobbyAdapter_delegate$lambda$125(lobbyActivity);
            case 6:
                return LobbyActivity.myGamesAdapter_delegate$lambda$126(lobbyActivity);
            case 7:
                return LobbyActivity.lbMembersAdapter_delegate$lambda$127(lobbyActivity);
            case 8:
                return LobbyActivity._init_$lambda$2$lambda$0(lobbyActivity);
            case 9:
                return LobbyActivity.setupObservers$lambda$6(lobbyActivity);
            case 10:
                return LobbyActivity.lobbyObserver$lambda$3(lobbyActivity);
            default:
                return LobbyActivity.disableLeaderboardTabsIfMatchMissing$lambda$9(lobbyActivity);
        }
    }
}
