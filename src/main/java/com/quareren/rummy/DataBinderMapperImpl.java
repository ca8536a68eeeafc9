package com.quareren.rummy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Maps the 188 data-bound layouts to their binding classes. A layout's root must carry the tag
 * "layout/<name>_0". The binding class is looked up by name, so a binding still waiting in pending/
 * leaves this table compiling (inflating its layout then fails with IllegalStateException).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Layout names and their binding classes, in the order of INTERNAL_LAYOUT_ID_LOOKUP's values (from 1). */
  private static final String[][] LAYOUTS = {
    {"activity_authentication", "ActivityAuthenticationBindingImpl"},
    {"activity_claim_levels", "ActivityClaimLevelsBindingImpl"},
    {"activity_decentro_kyc", "ActivityDecentroKycBindingImpl"},
    {"activity_experiment_withdraw", "ActivityExperimentWithdrawBindingImpl"},
    {"activity_game_details", "ActivityGameDetailsBindingImpl"},
    {"activity_home", "ActivityHomeBindingImpl"},
    {"activity_indroduction", "ActivityIndroductionBindingImpl"},
    {"activity_jax_club_details", "ActivityJaxClubDetailsBindingImpl"},
    {"activity_jax_leaderboard", "ActivityJaxLeaderboardBindingImpl"},
    {"activity_jax_leaderboard_history", "ActivityJaxLeaderboardHistoryBindingImpl"},
    {"activity_kycstatus", "ActivityKycstatusBindingImpl"},
    {"activity_new_add_balance", "ActivityNewAddBalanceBindingImpl"},
    {"activity_not_subscribed_dashboard", "ActivityNotSubscribedDashboardBindingImpl"},
    {"activity_payment", "ActivityPaymentBindingImpl"},
    {"activity_player_bonus", "ActivityPlayerBonusBindingImpl"},
    {"activity_recent_transactions", "ActivityRecentTransactionsBindingImpl"},
    {"activity_refer_and_earn_previous_leaderboard", "ActivityReferAndEarnPreviousLeaderboardBindingImpl"},
    {"activity_refer_and_earn_referral_history", "ActivityReferAndEarnReferralHistoryBindingImpl"},
    {"activity_reward_history", "ActivityRewardHistoryBindingImpl"},
    {"activity_scratch_card", "ActivityScratchCardBindingImpl"},
    {"activity_single_round_tourney", "ActivitySingleRoundTourneyBindingImpl"},
    {"activity_subscription_billing", "ActivitySubscriptionBillingBindingImpl"},
    {"activity_subscription_history", "ActivitySubscriptionHistoryBindingImpl"},
    {"activity_subscription_history_details", "ActivitySubscriptionHistoryDetailsBindingImpl"},
    {"activity_tdscertificate", "ActivityTdscertificateBindingImpl"},
    {"activity_tourney", "ActivityTourneyBindingImpl"},
    {"activity_upi_waiting_timer", "ActivityUpiWaitingTimerBindingImpl"},
    {"activity_wallet_history", "ActivityWalletHistoryBindingImpl"},
    {"activity_withdraw", "ActivityWithdrawBindingImpl"},
    {"all_bonus_history_items", "AllBonusHistoryItemsBindingImpl"},
    {"all_referral_items", "AllReferralItemsBindingImpl"},
    {"all_scratch_card_items", "AllScratchCardItemsBindingImpl"},
    {"attatched_files", "AttatchedFilesBindingImpl"},
    {"avatar_pic_placeholder", "AvatarPicPlaceholderBindingImpl"},
    {"back_account_view", "BackAccountViewBindingImpl"},
    {"bank_accounts_items", "BankAccountsItemsBindingImpl"},
    {"bonus_details_item", "BonusDetailsItemBindingImpl"},
    {"bonus_info_items", "BonusInfoItemsBindingImpl"},
    {"card_layout", "CardLayoutBindingImpl"},
    {"cardview_image_and_text", "CardviewImageAndTextBindingImpl"},
    {"cash_games_filter", "CashGamesFilterBindingImpl"},
    {"cash_games_header", "CashGamesHeaderBindingImpl"},
    {"cash_games_item", "CashGamesItemBindingImpl"},
    {"cash_games_new_itemview", "CashGamesNewItemviewBindingImpl"},
    {"cash_games_players_vp_item", "CashGamesPlayersVpItemBindingImpl"},
    {"cash_win_distribution_item", "CashWinDistributionItemBindingImpl"},
    {"chat_items", "ChatItemsBindingImpl"},
    {"contact_list_item", "ContactListItemBindingImpl"},
    {"content_layout", "ContentLayoutBindingImpl"},
    {"coupon_list_item", "CouponListItemBindingImpl"},
    {"deals_dynamic_table_item", "DealsDynamicTableItemBindingImpl"},
    {"deals_table_item", "DealsTableItemBindingImpl"},
    {"dialog_web_image_view", "DialogWebImageViewBindingImpl"},
    {"documents_item", "DocumentsItemBindingImpl"},
    {"existing_bank_accounts_items", "ExistingBankAccountsItemsBindingImpl"},
    {"fragment_jax_club_offers", "FragmentJaxClubOffersBindingImpl"},
    {"fragment_jax_leaderboard_lobby_bottom_sheet", "FragmentJaxLeaderboardLobbyBottomSheetBindingImpl"},
    {"fragment_jax_status_new", "FragmentJaxStatusNewBindingImpl"},
    {"fragment_jax_status_new2", "FragmentJaxStatusNew2BindingImpl"},
    {"fragment_lobby_cash_games", "FragmentLobbyCashGamesBindingImpl"},
    {"fragment_lobby_tournaments", "FragmentLobbyTournamentsBindingImpl"},
    {"fragment_new_offers", "FragmentNewOffersBindingImpl"},
    {"fragment_new_upi_ui", "FragmentNewUpiUiBindingImpl"},
    {"fragment_offers", "FragmentOffersBindingImpl"},
    {"fragment_opponent_profile_new", "FragmentOpponentProfileNewBindingImpl"},
    {"fragment_opponent_profile_new2", "FragmentOpponentProfileNew2BindingImpl"},
    {"fragment_profile_new", "FragmentProfileNewBindingImpl"},
    {"fragment_profile_new_rewamp", "FragmentProfileNewRewampBindingImpl"},
    {"fragment_refer_and_earn", "FragmentReferAndEarnBindingImpl"},
    {"fragment_refer_and_earn_leaderboard", "FragmentReferAndEarnLeaderboardBindingImpl"},
    {"fragment_refer_and_earn_leaderboard_view", "FragmentReferAndEarnLeaderboardViewBindingImpl"},
    {"fragment_refer_and_earn_my_referrals", "FragmentReferAndEarnMyReferralsBindingImpl"},
    {"fragment_refer_and_earn_prizes", "FragmentReferAndEarnPrizesBindingImpl"},
    {"fragment_scratch_card", "FragmentScratchCardBindingImpl"},
    {"fragment_select_theme", "FragmentSelectThemeBindingImpl"},
    {"fragment_speciallb_userlist", "FragmentSpeciallbUserlistBindingImpl"},
    {"fragment_tournament_points", "FragmentTournamentPointsBindingImpl"},
    {"game_player_view", "GamePlayerViewBindingImpl"},
    {"game_popup", "GamePopupBindingImpl"},
    {"gametype_lobby_banner_card", "GametypeLobbyBannerCardBindingImpl"},
    {"image_popup_layout", "ImagePopupLayoutBindingImpl"},
    {"item_game_history", "ItemGameHistoryBindingImpl"},
    {"item_jax_leaderboard", "ItemJaxLeaderboardBindingImpl"},
    {"item_jax_points_history", "ItemJaxPointsHistoryBindingImpl"},
    {"item_level", "ItemLevelBindingImpl"},
    {"item_reward_history", "ItemRewardHistoryBindingImpl"},
    {"item_upgrade", "ItemUpgradeBindingImpl"},
    {"jax_cash_itemview", "JaxCashItemviewBindingImpl"},
    {"jax_club_benefit_item_rewamp_2", "JaxClubBenefitItemRewamp2BindingImpl"},
    {"jax_club_completed_activity", "JaxClubCompletedActivityBindingImpl"},
    {"jax_club_items_old", "JaxClubItemsOldBindingImpl"},
    {"jax_club_itemview", "JaxClubItemviewBindingImpl"},
    {"jax_club_itemview_rewamp", "JaxClubItemviewRewampBindingImpl"},
    {"jax_club_itemview_upcoming", "JaxClubItemviewUpcomingBindingImpl"},
    {"jax_club_leaderboard", "JaxClubLeaderboardBindingImpl"},
    {"jax_club_leaderboard_item", "JaxClubLeaderboardItemBindingImpl"},
    {"jax_club_plan_item_rewamp_2", "JaxClubPlanItemRewamp2BindingImpl"},
    {"jax_club_tokens_history_activity", "JaxClubTokensHistoryActivityBindingImpl"},
    {"jax_club_tournament_item", "JaxClubTournamentItemBindingImpl"},
    {"jax_club_upgrade_benefits_item_rewamp_2", "JaxClubUpgradeBenefitsItemRewamp2BindingImpl"},
    {"jax_club_upgrade_benefits_item_rewamp_2_thin", "JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl"},
    {"jax_club_win_distribution_item", "JaxClubWinDistributionItemBindingImpl"},
    {"jax_config_joined", "JaxConfigJoinedBindingImpl"},
    {"jax_details_header", "JaxDetailsHeaderBindingImpl"},
    {"jax_membership_status_popup", "JaxMembershipStatusPopupBindingImpl"},
    {"jax_round_item", "JaxRoundItemBindingImpl"},
    {"jax_subscription_item", "JaxSubscriptionItemBindingImpl"},
    {"jax_tokens_history_rvitem", "JaxTokensHistoryRvitemBindingImpl"},
    {"jax_tpass_itemview", "JaxTpassItemviewBindingImpl"},
    {"layout_package_view", "LayoutPackageViewBindingImpl"},
    {"leaderboard_frag_tabitem", "LeaderboardFragTabitemBindingImpl"},
    {"leaderboard_item_new", "LeaderboardItemNewBindingImpl"},
    {"leadrboard_item", "LeadrboardItemBindingImpl"},
    {"level_up_claim_popup", "LevelUpClaimPopupBindingImpl"},
    {"meme_filter_rvlayout", "MemeFilterRvlayoutBindingImpl"},
    {"meme_rvlayout", "MemeRvlayoutBindingImpl"},
    {"multi_level_tourney_item", "MultiLevelTourneyItemBindingImpl"},
    {"multi_level_tourney_user_item", "MultiLevelTourneyUserItemBindingImpl"},
    {"new_leraderboard_cards_group_item", "NewLeraderboardCardsGroupItemBindingImpl"},
    {"new_tourney_item", "NewTourneyItemBindingImpl"},
    {"new_tourney_item_upcoming", "NewTourneyItemUpcomingBindingImpl"},
    {"new_user_promo_code_item", "NewUserPromoCodeItemBindingImpl"},
    {"new_wallet_bonus_cards", "NewWalletBonusCardsBindingImpl"},
    {"new_wallet_bonus_cards_rewamp_2", "NewWalletBonusCardsRewamp2BindingImpl"},
    {"normal_ticket_active_history_rv_item", "NormalTicketActiveHistoryRvItemBindingImpl"},
    {"offers_items", "OffersItemsBindingImpl"},
    {"offers_items_new", "OffersItemsNewBindingImpl"},
    {"offers_items_new_user", "OffersItemsNewUserBindingImpl"},
    {"package_item", "PackageItemBindingImpl"},
    {"package_view_detail", "PackageViewDetailBindingImpl"},
    {"payment_failed_popup", "PaymentFailedPopupBindingImpl"},
    {"payment_status_popup_rewamp2", "PaymentStatusPopupRewamp2BindingImpl"},
    {"pending_withdrawal_item", "PendingWithdrawalItemBindingImpl"},
    {"pending_withdrawal_new_rvl", "PendingWithdrawalNewRvlBindingImpl"},
    {"point_chip_item", "PointChipItemBindingImpl"},
    {"point_table_item", "PointTableItemBindingImpl"},
    {"pools_dynamic_table_item", "PoolsDynamicTableItemBindingImpl"},
    {"pools_table_item", "PoolsTableItemBindingImpl"},
    {"popup_notify", "PopupNotifyBindingImpl"},
    {"popup_total_earnings", "PopupTotalEarningsBindingImpl"},
    {"positive_negative_popup_layout", "PositiveNegativePopupLayoutBindingImpl"},
    {"quick_chat_items", "QuickChatItemsBindingImpl"},
    {"quick_chat_items2", "QuickChatItems2BindingImpl"},
    {"recent_distrobution_header", "RecentDistrobutionHeaderBindingImpl"},
    {"recent_distrobution_items", "RecentDistrobutionItemsBindingImpl"},
    {"referral_items", "ReferralItemsBindingImpl"},
    {"referral_leaderboard_items", "ReferralLeaderboardItemsBindingImpl"},
    {"referral_leaderboard_itemview", "ReferralLeaderboardItemviewBindingImpl"},
    {"referral_levels_details_rv_layout", "ReferralLevelsDetailsRvLayoutBindingImpl"},
    {"referral_levels_rv_layout", "ReferralLevelsRvLayoutBindingImpl"},
    {"referral_my_referral_itemview", "ReferralMyReferralItemviewBindingImpl"},
    {"referral_previous_leaderboard_itemview", "ReferralPreviousLeaderboardItemviewBindingImpl"},
    {"referral_prize_pool_rank_items", "ReferralPrizePoolRankItemsBindingImpl"},
    {"referral_prizes_itemview", "ReferralPrizesItemviewBindingImpl"},
    {"referral_referral_history_itemview", "ReferralReferralHistoryItemviewBindingImpl"},
    {"scratch_card_items", "ScratchCardItemsBindingImpl"},
    {"section_header", "SectionHeaderBindingImpl"},
    {"special_lb_active_completed_rv_item", "SpecialLbActiveCompletedRvItemBindingImpl"},
    {"special_lb_winner_list_items", "SpecialLbWinnerListItemsBindingImpl"},
    {"special_leaderboard_card", "SpecialLeaderboardCardBindingImpl"},
    {"special_leaderboard_card_small", "SpecialLeaderboardCardSmallBindingImpl"},
    {"special_tourney_leaderboard_item", "SpecialTourneyLeaderboardItemBindingImpl"},
    {"spl_lb_rules_rv_layout", "SplLbRulesRvLayoutBindingImpl"},
    {"subscription_buy_status_popup_rewamp2", "SubscriptionBuyStatusPopupRewamp2BindingImpl"},
    {"subscription_expire_popup", "SubscriptionExpirePopupBindingImpl"},
    {"subscription_item", "SubscriptionItemBindingImpl"},
    {"ticket_transaction_header", "TicketTransactionHeaderBindingImpl"},
    {"ticket_transaction_item", "TicketTransactionItemBindingImpl"},
    {"tickets_items", "TicketsItemsBindingImpl"},
    {"tokens_history_jax_rvlayout", "TokensHistoryJaxRvlayoutBindingImpl"},
    {"tournament_point_itemview", "TournamentPointItemviewBindingImpl"},
    {"tournament_table_items", "TournamentTableItemsBindingImpl"},
    {"tourney_drop_go_stage_item", "TourneyDropGoStageItemBindingImpl"},
    {"tourney_round", "TourneyRoundBindingImpl"},
    {"tournys_leaderboard_items", "TournysLeaderboardItemsBindingImpl"},
    {"tournys_list_items", "TournysListItemsBindingImpl"},
    {"tournys_players_joined_items", "TournysPlayersJoinedItemsBindingImpl"},
    {"tournys_tables_items", "TournysTablesItemsBindingImpl"},
    {"tournys_winner_list_items", "TournysWinnerListItemsBindingImpl"},
    {"transaction_header", "TransactionHeaderBindingImpl"},
    {"transaction_item", "TransactionItemBindingImpl"},
    {"upi_apps_icon_rv_layout", "UpiAppsIconRvLayoutBindingImpl"},
    {"vp_grid_view_item", "VpGridViewItemBindingImpl"},
    {"wallet_bonus_cards", "WalletBonusCardsBindingImpl"},
    {"wallet_recent_transaction_rv_item", "WalletRecentTransactionRvItemBindingImpl"},
    {"welcome_rummy_jacks_pop_up_rewamp_2", "WelcomeRummyJacksPopUpRewamp2BindingImpl"},
    {"withdrawl_popup", "WithdrawlPopupBindingImpl"},
    {"zero_commision_layout", "ZeroCommisionLayoutBindingImpl"},
  };

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(188);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claim_levels, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decentro_kyc, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experiment_withdraw, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_details, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_indroduction, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jax_club_details, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jax_leaderboard, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jax_leaderboard_history, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kycstatus, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_add_balance, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_subscribed_dashboard, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_bonus, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_transactions, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_previous_leaderboard, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_referral_history, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_history, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scratch_card, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_round_tourney, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_billing, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_history, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_history_details, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tdscertificate, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tourney, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upi_waiting_timer, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_history, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_bonus_history_items, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_referral_items, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_scratch_card_items, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attatched_files, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_pic_placeholder, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_account_view, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_accounts_items, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bonus_details_item, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bonus_info_items, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_image_and_text, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_games_filter, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_games_header, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_games_item, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_games_new_itemview, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_games_players_vp_item, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_win_distribution_item, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_items, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_item, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_layout, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_list_item, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_dynamic_table_item, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_table_item, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_image_view, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.existing_bank_accounts_items, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_club_offers, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_leaderboard_lobby_bottom_sheet, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_status_new, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_status_new2, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lobby_cash_games, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lobby_tournaments, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_offers, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_upi_ui, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opponent_profile_new, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opponent_profile_new2, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_new, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_new_rewamp, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_and_earn, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_and_earn_leaderboard, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_and_earn_leaderboard_view, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_and_earn_my_referrals, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_and_earn_prizes, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scratch_card, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_theme, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speciallb_userlist, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_points, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_player_view, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_popup, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gametype_lobby_banner_card, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_popup_layout, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_history, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jax_leaderboard, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jax_points_history, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_history, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upgrade, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_cash_itemview, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_benefit_item_rewamp_2, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_completed_activity, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_items_old, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_itemview, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_itemview_rewamp, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_itemview_upcoming, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_leaderboard, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_leaderboard_item, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_plan_item_rewamp_2, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_tokens_history_activity, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_tournament_item, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_upgrade_benefits_item_rewamp_2, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_upgrade_benefits_item_rewamp_2_thin, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_win_distribution_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_config_joined, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_details_header, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_membership_status_popup, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_round_item, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_subscription_item, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_tokens_history_rvitem, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_tpass_itemview, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_view, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_frag_tabitem, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_item_new, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leadrboard_item, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_up_claim_popup, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_filter_rvlayout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_rvlayout, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_level_tourney_item, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_level_tourney_user_item, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_leraderboard_cards_group_item, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_tourney_item, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_tourney_item_upcoming, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_user_promo_code_item, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_wallet_bonus_cards, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_wallet_bonus_cards_rewamp_2, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_ticket_active_history_rv_item, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_items, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_items_new, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_items_new_user, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_item, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_view_detail, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_failed_popup, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_status_popup_rewamp2, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_withdrawal_item, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_withdrawal_new_rvl, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_chip_item, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_table_item, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pools_dynamic_table_item, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pools_table_item, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notify, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_total_earnings, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.positive_negative_popup_layout, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_chat_items, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_chat_items2, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_distrobution_header, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_distrobution_items, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_items, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_leaderboard_items, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_leaderboard_itemview, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_levels_details_rv_layout, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_levels_rv_layout, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_my_referral_itemview, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_previous_leaderboard_itemview, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_prize_pool_rank_items, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_prizes_itemview, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_referral_history_itemview, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scratch_card_items, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_header, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_lb_active_completed_rv_item, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_lb_winner_list_items, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_leaderboard_card, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_leaderboard_card_small, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_tourney_leaderboard_item, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spl_lb_rules_rv_layout, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_buy_status_popup_rewamp2, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_expire_popup, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_item, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_transaction_header, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_transaction_item, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tickets_items, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tokens_history_jax_rvlayout, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournament_point_itemview, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournament_table_items, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tourney_drop_go_stage_item, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tourney_round, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_leaderboard_items, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_list_items, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_players_joined_items, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_tables_items, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_winner_list_items, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_header, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_item, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upi_apps_icon_rv_layout, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_grid_view_item, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_bonus_cards, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recent_transaction_rv_item, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_rummy_jacks_pop_up_rewamp_2, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawl_popup, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zero_commision_layout, 188);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      String[] entry = LAYOUTS[localizedLayoutId - 1];
      if (("layout/" + entry[0] + "_0").equals(tag)) {
        return newBinding(entry[1], bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for " + entry[0] + " is invalid. Received: " + tag);
    }
    return null;
  }

  private static ViewDataBinding newBinding(String implName, DataBindingComponent bindingComponent, View view) {
    try {
      return (ViewDataBinding) Class.forName("com.quareren.rummy.databinding." + implName)
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(bindingComponent, view);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("binding class not built: " + implName, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here has a merge root, so a group of views is never bound.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.balance, "balance");
      sKeys.put(BR.canBuy, "canBuy");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.distribution, "distribution");
      sKeys.put(BR.dynamicPlan, "dynamicPlan");
      sKeys.put(BR.gameHistoryInfo, "gameHistoryInfo");
      sKeys.put(BR.host, "host");
      sKeys.put(BR.host2, "host2");
      sKeys.put(BR.isLive, "isLive");
      sKeys.put(BR.jaxConfig, "jaxConfig");
      sKeys.put(BR.jaxStatus, "jaxStatus");
      sKeys.put(BR.lostAmt, "lostAmt");
      sKeys.put(BR.ownUserData, "ownUserData");
      sKeys.put(BR.plan, "plan");
      sKeys.put(BR.poolPrice, "poolPrice");
      sKeys.put(BR.rank, "rank");
      sKeys.put(BR.round, "round");
      sKeys.put(BR.stage, "stage");
      sKeys.put(BR.ticketTransaction, "ticketTransaction");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.tourney, "tourney");
      sKeys.put(BR.transaction, "transaction");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.wonAmt, "wonAmt");
      sKeys.put(BR.player, "player");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(188);

    static {
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_claim_levels_0", R.layout.activity_claim_levels);
      sKeys.put("layout/activity_decentro_kyc_0", R.layout.activity_decentro_kyc);
      sKeys.put("layout/activity_experiment_withdraw_0", R.layout.activity_experiment_withdraw);
      sKeys.put("layout/activity_game_details_0", R.layout.activity_game_details);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_indroduction_0", R.layout.activity_indroduction);
      sKeys.put("layout/activity_jax_club_details_0", R.layout.activity_jax_club_details);
      sKeys.put("layout/activity_jax_leaderboard_0", R.layout.activity_jax_leaderboard);
      sKeys.put("layout/activity_jax_leaderboard_history_0", R.layout.activity_jax_leaderboard_history);
      sKeys.put("layout/activity_kycstatus_0", R.layout.activity_kycstatus);
      sKeys.put("layout/activity_new_add_balance_0", R.layout.activity_new_add_balance);
      sKeys.put("layout/activity_not_subscribed_dashboard_0", R.layout.activity_not_subscribed_dashboard);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_player_bonus_0", R.layout.activity_player_bonus);
      sKeys.put("layout/activity_recent_transactions_0", R.layout.activity_recent_transactions);
      sKeys.put("layout/activity_refer_and_earn_previous_leaderboard_0", R.layout.activity_refer_and_earn_previous_leaderboard);
      sKeys.put("layout/activity_refer_and_earn_referral_history_0", R.layout.activity_refer_and_earn_referral_history);
      sKeys.put("layout/activity_reward_history_0", R.layout.activity_reward_history);
      sKeys.put("layout/activity_scratch_card_0", R.layout.activity_scratch_card);
      sKeys.put("layout/activity_single_round_tourney_0", R.layout.activity_single_round_tourney);
      sKeys.put("layout/activity_subscription_billing_0", R.layout.activity_subscription_billing);
      sKeys.put("layout/activity_subscription_history_0", R.layout.activity_subscription_history);
      sKeys.put("layout/activity_subscription_history_details_0", R.layout.activity_subscription_history_details);
      sKeys.put("layout/activity_tdscertificate_0", R.layout.activity_tdscertificate);
      sKeys.put("layout/activity_tourney_0", R.layout.activity_tourney);
      sKeys.put("layout/activity_upi_waiting_timer_0", R.layout.activity_upi_waiting_timer);
      sKeys.put("layout/activity_wallet_history_0", R.layout.activity_wallet_history);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/all_bonus_history_items_0", R.layout.all_bonus_history_items);
      sKeys.put("layout/all_referral_items_0", R.layout.all_referral_items);
      sKeys.put("layout/all_scratch_card_items_0", R.layout.all_scratch_card_items);
      sKeys.put("layout/attatched_files_0", R.layout.attatched_files);
      sKeys.put("layout/avatar_pic_placeholder_0", R.layout.avatar_pic_placeholder);
      sKeys.put("layout/back_account_view_0", R.layout.back_account_view);
      sKeys.put("layout/bank_accounts_items_0", R.layout.bank_accounts_items);
      sKeys.put("layout/bonus_details_item_0", R.layout.bonus_details_item);
      sKeys.put("layout/bonus_info_items_0", R.layout.bonus_info_items);
      sKeys.put("layout/card_layout_0", R.layout.card_layout);
      sKeys.put("layout/cardview_image_and_text_0", R.layout.cardview_image_and_text);
      sKeys.put("layout/cash_games_filter_0", R.layout.cash_games_filter);
      sKeys.put("layout/cash_games_header_0", R.layout.cash_games_header);
      sKeys.put("layout/cash_games_item_0", R.layout.cash_games_item);
      sKeys.put("layout/cash_games_new_itemview_0", R.layout.cash_games_new_itemview);
      sKeys.put("layout/cash_games_players_vp_item_0", R.layout.cash_games_players_vp_item);
      sKeys.put("layout/cash_win_distribution_item_0", R.layout.cash_win_distribution_item);
      sKeys.put("layout/chat_items_0", R.layout.chat_items);
      sKeys.put("layout/contact_list_item_0", R.layout.contact_list_item);
      sKeys.put("layout/content_layout_0", R.layout.content_layout);
      sKeys.put("layout/coupon_list_item_0", R.layout.coupon_list_item);
      sKeys.put("layout/deals_dynamic_table_item_0", R.layout.deals_dynamic_table_item);
      sKeys.put("layout/deals_table_item_0", R.layout.deals_table_item);
      sKeys.put("layout/dialog_web_image_view_0", R.layout.dialog_web_image_view);
      sKeys.put("layout/documents_item_0", R.layout.documents_item);
      sKeys.put("layout/existing_bank_accounts_items_0", R.layout.existing_bank_accounts_items);
      sKeys.put("layout/fragment_jax_club_offers_0", R.layout.fragment_jax_club_offers);
      sKeys.put("layout/fragment_jax_leaderboard_lobby_bottom_sheet_0", R.layout.fragment_jax_leaderboard_lobby_bottom_sheet);
      sKeys.put("layout/fragment_jax_status_new_0", R.layout.fragment_jax_status_new);
      sKeys.put("layout/fragment_jax_status_new2_0", R.layout.fragment_jax_status_new2);
      sKeys.put("layout/fragment_lobby_cash_games_0", R.layout.fragment_lobby_cash_games);
      sKeys.put("layout/fragment_lobby_tournaments_0", R.layout.fragment_lobby_tournaments);
      sKeys.put("layout/fragment_new_offers_0", R.layout.fragment_new_offers);
      sKeys.put("layout/fragment_new_upi_ui_0", R.layout.fragment_new_upi_ui);
      sKeys.put("layout/fragment_offers_0", R.layout.fragment_offers);
      sKeys.put("layout/fragment_opponent_profile_new_0", R.layout.fragment_opponent_profile_new);
      sKeys.put("layout/fragment_opponent_profile_new2_0", R.layout.fragment_opponent_profile_new2);
      sKeys.put("layout/fragment_profile_new_0", R.layout.fragment_profile_new);
      sKeys.put("layout/fragment_profile_new_rewamp_0", R.layout.fragment_profile_new_rewamp);
      sKeys.put("layout/fragment_refer_and_earn_0", R.layout.fragment_refer_and_earn);
      sKeys.put("layout/fragment_refer_and_earn_leaderboard_0", R.layout.fragment_refer_and_earn_leaderboard);
      sKeys.put("layout/fragment_refer_and_earn_leaderboard_view_0", R.layout.fragment_refer_and_earn_leaderboard_view);
      sKeys.put("layout/fragment_refer_and_earn_my_referrals_0", R.layout.fragment_refer_and_earn_my_referrals);
      sKeys.put("layout/fragment_refer_and_earn_prizes_0", R.layout.fragment_refer_and_earn_prizes);
      sKeys.put("layout/fragment_scratch_card_0", R.layout.fragment_scratch_card);
      sKeys.put("layout/fragment_select_theme_0", R.layout.fragment_select_theme);
      sKeys.put("layout/fragment_speciallb_userlist_0", R.layout.fragment_speciallb_userlist);
      sKeys.put("layout/fragment_tournament_points_0", R.layout.fragment_tournament_points);
      sKeys.put("layout/game_player_view_0", R.layout.game_player_view);
      sKeys.put("layout/game_popup_0", R.layout.game_popup);
      sKeys.put("layout/gametype_lobby_banner_card_0", R.layout.gametype_lobby_banner_card);
      sKeys.put("layout/image_popup_layout_0", R.layout.image_popup_layout);
      sKeys.put("layout/item_game_history_0", R.layout.item_game_history);
      sKeys.put("layout/item_jax_leaderboard_0", R.layout.item_jax_leaderboard);
      sKeys.put("layout/item_jax_points_history_0", R.layout.item_jax_points_history);
      sKeys.put("layout/item_level_0", R.layout.item_level);
      sKeys.put("layout/item_reward_history_0", R.layout.item_reward_history);
      sKeys.put("layout/item_upgrade_0", R.layout.item_upgrade);
      sKeys.put("layout/jax_cash_itemview_0", R.layout.jax_cash_itemview);
      sKeys.put("layout/jax_club_benefit_item_rewamp_2_0", R.layout.jax_club_benefit_item_rewamp_2);
      sKeys.put("layout/jax_club_completed_activity_0", R.layout.jax_club_completed_activity);
      sKeys.put("layout/jax_club_items_old_0", R.layout.jax_club_items_old);
      sKeys.put("layout/jax_club_itemview_0", R.layout.jax_club_itemview);
      sKeys.put("layout/jax_club_itemview_rewamp_0", R.layout.jax_club_itemview_rewamp);
      sKeys.put("layout/jax_club_itemview_upcoming_0", R.layout.jax_club_itemview_upcoming);
      sKeys.put("layout/jax_club_leaderboard_0", R.layout.jax_club_leaderboard);
      sKeys.put("layout/jax_club_leaderboard_item_0", R.layout.jax_club_leaderboard_item);
      sKeys.put("layout/jax_club_plan_item_rewamp_2_0", R.layout.jax_club_plan_item_rewamp_2);
      sKeys.put("layout/jax_club_tokens_history_activity_0", R.layout.jax_club_tokens_history_activity);
      sKeys.put("layout/jax_club_tournament_item_0", R.layout.jax_club_tournament_item);
      sKeys.put("layout/jax_club_upgrade_benefits_item_rewamp_2_0", R.layout.jax_club_upgrade_benefits_item_rewamp_2);
      sKeys.put("layout/jax_club_upgrade_benefits_item_rewamp_2_thin_0", R.layout.jax_club_upgrade_benefits_item_rewamp_2_thin);
      sKeys.put("layout/jax_club_win_distribution_item_0", R.layout.jax_club_win_distribution_item);
      sKeys.put("layout/jax_config_joined_0", R.layout.jax_config_joined);
      sKeys.put("layout/jax_details_header_0", R.layout.jax_details_header);
      sKeys.put("layout/jax_membership_status_popup_0", R.layout.jax_membership_status_popup);
      sKeys.put("layout/jax_round_item_0", R.layout.jax_round_item);
      sKeys.put("layout/jax_subscription_item_0", R.layout.jax_subscription_item);
      sKeys.put("layout/jax_tokens_history_rvitem_0", R.layout.jax_tokens_history_rvitem);
      sKeys.put("layout/jax_tpass_itemview_0", R.layout.jax_tpass_itemview);
      sKeys.put("layout/layout_package_view_0", R.layout.layout_package_view);
      sKeys.put("layout/leaderboard_frag_tabitem_0", R.layout.leaderboard_frag_tabitem);
      sKeys.put("layout/leaderboard_item_new_0", R.layout.leaderboard_item_new);
      sKeys.put("layout/leadrboard_item_0", R.layout.leadrboard_item);
      sKeys.put("layout/level_up_claim_popup_0", R.layout.level_up_claim_popup);
      sKeys.put("layout/meme_filter_rvlayout_0", R.layout.meme_filter_rvlayout);
      sKeys.put("layout/meme_rvlayout_0", R.layout.meme_rvlayout);
      sKeys.put("layout/multi_level_tourney_item_0", R.layout.multi_level_tourney_item);
      sKeys.put("layout/multi_level_tourney_user_item_0", R.layout.multi_level_tourney_user_item);
      sKeys.put("layout/new_leraderboard_cards_group_item_0", R.layout.new_leraderboard_cards_group_item);
      sKeys.put("layout/new_tourney_item_0", R.layout.new_tourney_item);
      sKeys.put("layout/new_tourney_item_upcoming_0", R.layout.new_tourney_item_upcoming);
      sKeys.put("layout/new_user_promo_code_item_0", R.layout.new_user_promo_code_item);
      sKeys.put("layout/new_wallet_bonus_cards_0", R.layout.new_wallet_bonus_cards);
      sKeys.put("layout/new_wallet_bonus_cards_rewamp_2_0", R.layout.new_wallet_bonus_cards_rewamp_2);
      sKeys.put("layout/normal_ticket_active_history_rv_item_0", R.layout.normal_ticket_active_history_rv_item);
      sKeys.put("layout/offers_items_0", R.layout.offers_items);
      sKeys.put("layout/offers_items_new_0", R.layout.offers_items_new);
      sKeys.put("layout/offers_items_new_user_0", R.layout.offers_items_new_user);
      sKeys.put("layout/package_item_0", R.layout.package_item);
      sKeys.put("layout/package_view_detail_0", R.layout.package_view_detail);
      sKeys.put("layout/payment_failed_popup_0", R.layout.payment_failed_popup);
      sKeys.put("layout/payment_status_popup_rewamp2_0", R.layout.payment_status_popup_rewamp2);
      sKeys.put("layout/pending_withdrawal_item_0", R.layout.pending_withdrawal_item);
      sKeys.put("layout/pending_withdrawal_new_rvl_0", R.layout.pending_withdrawal_new_rvl);
      sKeys.put("layout/point_chip_item_0", R.layout.point_chip_item);
      sKeys.put("layout/point_table_item_0", R.layout.point_table_item);
      sKeys.put("layout/pools_dynamic_table_item_0", R.layout.pools_dynamic_table_item);
      sKeys.put("layout/pools_table_item_0", R.layout.pools_table_item);
      sKeys.put("layout/popup_notify_0", R.layout.popup_notify);
      sKeys.put("layout/popup_total_earnings_0", R.layout.popup_total_earnings);
      sKeys.put("layout/positive_negative_popup_layout_0", R.layout.positive_negative_popup_layout);
      sKeys.put("layout/quick_chat_items_0", R.layout.quick_chat_items);
      sKeys.put("layout/quick_chat_items2_0", R.layout.quick_chat_items2);
      sKeys.put("layout/recent_distrobution_header_0", R.layout.recent_distrobution_header);
      sKeys.put("layout/recent_distrobution_items_0", R.layout.recent_distrobution_items);
      sKeys.put("layout/referral_items_0", R.layout.referral_items);
      sKeys.put("layout/referral_leaderboard_items_0", R.layout.referral_leaderboard_items);
      sKeys.put("layout/referral_leaderboard_itemview_0", R.layout.referral_leaderboard_itemview);
      sKeys.put("layout/referral_levels_details_rv_layout_0", R.layout.referral_levels_details_rv_layout);
      sKeys.put("layout/referral_levels_rv_layout_0", R.layout.referral_levels_rv_layout);
      sKeys.put("layout/referral_my_referral_itemview_0", R.layout.referral_my_referral_itemview);
      sKeys.put("layout/referral_previous_leaderboard_itemview_0", R.layout.referral_previous_leaderboard_itemview);
      sKeys.put("layout/referral_prize_pool_rank_items_0", R.layout.referral_prize_pool_rank_items);
      sKeys.put("layout/referral_prizes_itemview_0", R.layout.referral_prizes_itemview);
      sKeys.put("layout/referral_referral_history_itemview_0", R.layout.referral_referral_history_itemview);
      sKeys.put("layout/scratch_card_items_0", R.layout.scratch_card_items);
      sKeys.put("layout/section_header_0", R.layout.section_header);
      sKeys.put("layout/special_lb_active_completed_rv_item_0", R.layout.special_lb_active_completed_rv_item);
      sKeys.put("layout/special_lb_winner_list_items_0", R.layout.special_lb_winner_list_items);
      sKeys.put("layout/special_leaderboard_card_0", R.layout.special_leaderboard_card);
      sKeys.put("layout/special_leaderboard_card_small_0", R.layout.special_leaderboard_card_small);
      sKeys.put("layout/special_tourney_leaderboard_item_0", R.layout.special_tourney_leaderboard_item);
      sKeys.put("layout/spl_lb_rules_rv_layout_0", R.layout.spl_lb_rules_rv_layout);
      sKeys.put("layout/subscription_buy_status_popup_rewamp2_0", R.layout.subscription_buy_status_popup_rewamp2);
      sKeys.put("layout/subscription_expire_popup_0", R.layout.subscription_expire_popup);
      sKeys.put("layout/subscription_item_0", R.layout.subscription_item);
      sKeys.put("layout/ticket_transaction_header_0", R.layout.ticket_transaction_header);
      sKeys.put("layout/ticket_transaction_item_0", R.layout.ticket_transaction_item);
      sKeys.put("layout/tickets_items_0", R.layout.tickets_items);
      sKeys.put("layout/tokens_history_jax_rvlayout_0", R.layout.tokens_history_jax_rvlayout);
      sKeys.put("layout/tournament_point_itemview_0", R.layout.tournament_point_itemview);
      sKeys.put("layout/tournament_table_items_0", R.layout.tournament_table_items);
      sKeys.put("layout/tourney_drop_go_stage_item_0", R.layout.tourney_drop_go_stage_item);
      sKeys.put("layout/tourney_round_0", R.layout.tourney_round);
      sKeys.put("layout/tournys_leaderboard_items_0", R.layout.tournys_leaderboard_items);
      sKeys.put("layout/tournys_list_items_0", R.layout.tournys_list_items);
      sKeys.put("layout/tournys_players_joined_items_0", R.layout.tournys_players_joined_items);
      sKeys.put("layout/tournys_tables_items_0", R.layout.tournys_tables_items);
      sKeys.put("layout/tournys_winner_list_items_0", R.layout.tournys_winner_list_items);
      sKeys.put("layout/transaction_header_0", R.layout.transaction_header);
      sKeys.put("layout/transaction_item_0", R.layout.transaction_item);
      sKeys.put("layout/upi_apps_icon_rv_layout_0", R.layout.upi_apps_icon_rv_layout);
      sKeys.put("layout/vp_grid_view_item_0", R.layout.vp_grid_view_item);
      sKeys.put("layout/wallet_bonus_cards_0", R.layout.wallet_bonus_cards);
      sKeys.put("layout/wallet_recent_transaction_rv_item_0", R.layout.wallet_recent_transaction_rv_item);
      sKeys.put("layout/welcome_rummy_jacks_pop_up_rewamp_2_0", R.layout.welcome_rummy_jacks_pop_up_rewamp_2);
      sKeys.put("layout/withdrawl_popup_0", R.layout.withdrawl_popup);
      sKeys.put("layout/zero_commision_layout_0", R.layout.zero_commision_layout);
    }
  }
}
