/*
 * Turns an inflated layout's root view into its ViewDataBinding: INTERNAL_LAYOUT_ID_LOOKUP
 * converts an R.layout id into a position from 1 to 189, LAYOUTS at that position minus one gives
 * the name used to build the expected root tag, and newBinding's switch on the same position
 * builds the matching binding class. getLayoutId runs the other way, from a root tag back to an
 * R.layout id, and convertBrIdToString turns BR ids back into variable names. The position-keyed
 * tables agree only by matching order, so a layout added or removed in one has to be added or
 * removed at the same position in the others, and its tag in InnerLayoutIdLookup too.
 */
package com.quareren.rummy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.databinding.*;

import java.util.HashMap;

/**
 * Maps the 189 data-bound layouts to their binding classes. A layout's root must carry the tag
 * "layout/<name>_0". game_player_view is not mapped: its binding serves the other version's
 * PlayerView and is not built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Layout names, in the order of INTERNAL_LAYOUT_ID_LOOKUP's values (from 1). */
  private static final String[] LAYOUTS = {
    "activity_authentication",
    "activity_claim_levels",
    "activity_decentro_kyc",
    "activity_experiment_withdraw",
    "activity_game_details",
    "activity_home",
    "activity_indroduction",
    "activity_jax_club_details",
    "activity_jax_leaderboard",
    "activity_jax_leaderboard_history",
    "activity_kycstatus",
    "activity_new_add_balance",
    "activity_not_subscribed_dashboard",
    "activity_payment",
    "activity_player_bonus",
    "activity_recent_transactions",
    "activity_refer_and_earn_previous_leaderboard",
    "activity_refer_and_earn_referral_history",
    "activity_reward_history",
    "activity_scratch_card",
    "activity_single_round_tourney",
    "activity_subscription_billing",
    "activity_subscription_history",
    "activity_subscription_history_details",
    "activity_tdscertificate",
    "activity_tourney",
    "activity_upi_waiting_timer",
    "activity_wallet_history",
    "activity_withdraw",
    "all_bonus_history_items",
    "all_referral_items",
    "all_scratch_card_items",
    "attatched_files",
    "avatar_pic_placeholder",
    "back_account_view",
    "bank_accounts_items",
    "bonus_details_item",
    "bonus_info_items",
    "card_layout",
    "cardview_image_and_text",
    "cash_games_filter",
    "cash_games_header",
    "cash_games_item",
    "cash_games_new_itemview",
    "cash_games_players_vp_item",
    "cash_win_distribution_item",
    "chat_items",
    "contact_list_item",
    "content_layout",
    "coupon_list_item",
    "deals_dynamic_table_item",
    "deals_table_item",
    "dialog_web_image_view",
    "documents_item",
    "existing_bank_accounts_items",
    "fragment_jax_club_offers",
    "fragment_jax_leaderboard_lobby_bottom_sheet",
    "fragment_jax_status_new",
    "fragment_jax_status_new2",
    "fragment_lobby_cash_games",
    "fragment_lobby_tournaments",
    "fragment_new_offers",
    "fragment_new_upi_ui",
    "fragment_offers",
    "fragment_opponent_profile_new",
    "fragment_opponent_profile_new2",
    "fragment_profile_new",
    "fragment_profile_new_rewamp",
    "fragment_refer_and_earn",
    "fragment_refer_and_earn_leaderboard",
    "fragment_refer_and_earn_leaderboard_view",
    "fragment_refer_and_earn_my_referrals",
    "fragment_refer_and_earn_prizes",
    "fragment_scratch_card",
    "fragment_select_theme",
    "fragment_speciallb_userlist",
    "fragment_tournament_points",
    "game_popup",
    "gametype_lobby_banner_card",
    "image_popup_layout",
    "item_game_history",
    "item_jax_leaderboard",
    "item_jax_points_history",
    "item_level",
    "item_reward_history",
    "item_upgrade",
    "jax_cash_itemview",
    "jax_club_benefit_item_rewamp_2",
    "jax_club_completed_activity",
    "jax_club_items_old",
    "jax_club_itemview",
    "jax_club_itemview_rewamp",
    "jax_club_itemview_upcoming",
    "jax_club_leaderboard",
    "jax_club_leaderboard_item",
    "jax_club_plan_item_rewamp_2",
    "jax_club_tokens_history_activity",
    "jax_club_tournament_item",
    "jax_club_upgrade_benefits_item_rewamp_2",
    "jax_club_upgrade_benefits_item_rewamp_2_thin",
    "jax_club_win_distribution_item",
    "jax_config_joined",
    "jax_details_header",
    "jax_membership_status_popup",
    "jax_round_item",
    "jax_subscription_item",
    "jax_tokens_history_rvitem",
    "jax_tpass_itemview",
    "layout_package_view",
    "leaderboard_frag_tabitem",
    "leaderboard_item_new",
    "leadrboard_item",
    "level_up_claim_popup",
    "meme_filter_rvlayout",
    "meme_rvlayout",
    "multi_level_tourney_item",
    "multi_level_tourney_user_item",
    "new_leraderboard_cards_group_item",
    "new_tourney_item",
    "new_tourney_item_upcoming",
    "new_user_promo_code_item",
    "new_wallet_bonus_cards",
    "new_wallet_bonus_cards_rewamp_2",
    "normal_ticket_active_history_rv_item",
    "offers_items",
    "offers_items_new",
    "offers_items_new_user",
    "package_item",
    "package_view_detail",
    "payment_failed_popup",
    "payment_status_popup_rewamp2",
    "pending_withdrawal_item",
    "pending_withdrawal_new_rvl",
    "point_chip_item",
    "point_table_item",
    "pools_dynamic_table_item",
    "pools_table_item",
    "popup_notify",
    "popup_total_earnings",
    "positive_negative_popup_layout",
    "quick_chat_items",
    "quick_chat_items2",
    "recent_distrobution_header",
    "recent_distrobution_items",
    "referral_items",
    "referral_leaderboard_items",
    "referral_leaderboard_itemview",
    "referral_levels_details_rv_layout",
    "referral_levels_rv_layout",
    "referral_my_referral_itemview",
    "referral_previous_leaderboard_itemview",
    "referral_prize_pool_rank_items",
    "referral_prizes_itemview",
    "referral_referral_history_itemview",
    "scratch_card_items",
    "section_header",
    "special_lb_active_completed_rv_item",
    "special_lb_winner_list_items",
    "special_leaderboard_card",
    "special_leaderboard_card_small",
    "special_tourney_leaderboard_item",
    "spl_lb_rules_rv_layout",
    "subscription_buy_status_popup_rewamp2",
    "subscription_expire_popup",
    "subscription_item",
    "ticket_transaction_header",
    "ticket_transaction_item",
    "tickets_items",
    "tokens_history_jax_rvlayout",
    "tournament_point_itemview",
    "tournament_table_items",
    "tourney_drop_go_stage_item",
    "tourney_round",
    "tournys_leaderboard_items",
    "tournys_list_items",
    "tournys_players_joined_items",
    "tournys_tables_items",
    "tournys_winner_list_items",
    "transaction_header",
    "transaction_item",
    "upi_apps_icon_rv_layout",
    "vp_grid_view_item",
    "wallet_bonus_cards",
    "wallet_recent_transaction_rv_item",
    "welcome_rummy_jacks_pop_up_rewamp_2",
    "withdrawl_popup",
    "zero_commision_layout",
    "free_entry_active_history_rv_item",
    "activity_acc_confirmation",
  };

  /**
   * Keyed by R.layout id and valued by a 1-based position shared by LAYOUTS and newBinding; 187 is
   * only a starting capacity, and the array grows to hold all 189 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(187);

  static {
    // Position 1 ties three places together: LAYOUTS[0] gives activity_authentication for the tag
    // check, and newBinding case 1 builds ActivityAuthenticationBindingImpl.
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
    // activity_kycstatus takes 11 and sits at LAYOUTS[10]; every value is one past its array index
    // because SparseIntArray.get returns 0 for an absent key, and 0 has to stay free to mean an
    // unmapped layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kycstatus, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_add_balance, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_subscribed_dashboard, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_bonus, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_transactions, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_previous_leaderboard, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_and_earn_referral_history, 18);
    // activity_reward_history is 19, so the tag getDataBinder expects on its root is
    // layout/activity_reward_history_0.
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
    // activity_withdraw at 29 ends the activity_ run; positions 1 to 187 follow the alphabetical
    // order of the layout names, and only the last two puts break it.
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
    // card_layout is 39: getDataBinder reads LAYOUTS[38] to build layout/card_layout_0, and
    // newBinding case 39 builds CardLayoutBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_image_and_text, 40);
    // cash_games_filter through cash_games_players_vp_item, 41 to 45, share a prefix but are five
    // separate layouts with five binding classes; only the R.layout key tells them apart here.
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
    // deals_dynamic_table_item (51) and deals_table_item (52) are distinct entries, as are
    // pools_dynamic_table_item (136) and pools_table_item (137) further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_dynamic_table_item, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_table_item, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_image_view, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.existing_bank_accounts_items, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_club_offers, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_leaderboard_lobby_bottom_sheet, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_status_new, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jax_status_new2, 59);
    // fragment_lobby_cash_games is 60; positions climb by exactly one per put with no gaps, which
    // is what lets LAYOUTS be a plain array indexed by position minus one.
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
    // game_popup at 78 is the first entry after the fragment_ block; its expected tag is
    // layout/game_popup_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_popup, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gametype_lobby_banner_card, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_popup_layout, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_history, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jax_leaderboard, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jax_points_history, 83);
    // item_level is 84: getDataBinder reads LAYOUTS[83], and newBinding case 84 builds
    // ItemLevelBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_history, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upgrade, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_cash_itemview, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_benefit_item_rewamp_2, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_completed_activity, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_items_old, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_itemview, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_itemview_rewamp, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_itemview_upcoming, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_leaderboard, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_leaderboard_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_plan_item_rewamp_2, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_tokens_history_activity, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_tournament_item, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_upgrade_benefits_item_rewamp_2, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_upgrade_benefits_item_rewamp_2_thin, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_club_win_distribution_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_config_joined, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_details_header, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_membership_status_popup, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_round_item, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_subscription_item, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_tokens_history_rvitem, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jax_tpass_itemview, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_view, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_frag_tabitem, 110);
    // leaderboard_item_new (111) and leadrboard_item (112) are different names with different ids;
    // each spelling has to match its R.layout field, its tag key and its binding class exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_item_new, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leadrboard_item, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_up_claim_popup, 113);
    // meme_filter_rvlayout (114) and meme_rvlayout (115) are separate layouts; the tag check
    // compares the whole name, so neither root tag can pass for the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_filter_rvlayout, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_rvlayout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_level_tourney_item, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_level_tourney_user_item, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_leraderboard_cards_group_item, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_tourney_item, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_tourney_item_upcoming, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_user_promo_code_item, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_wallet_bonus_cards, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_wallet_bonus_cards_rewamp_2, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_ticket_active_history_rv_item, 124);
    // offers_items, offers_items_new and offers_items_new_user take 125 to 127; a root tagged
    // layout/offers_items_0 cannot satisfy the check for 126 or 127, because the whole tag has to
    // be equal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_items, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_items_new, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_items_new_user, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_item, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_view_detail, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_failed_popup, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_status_popup_rewamp2, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_withdrawal_item, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_withdrawal_new_rvl, 133);
    // point_chip_item is 134 and point_table_item 135, so a point_table_item root is checked
    // against LAYOUTS[134].
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_chip_item, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_table_item, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pools_dynamic_table_item, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pools_table_item, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notify, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_total_earnings, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.positive_negative_popup_layout, 140);
    // quick_chat_items and quick_chat_items2, 141 and 142, lead to QuickChatItemsBindingImpl and
    // QuickChatItems2BindingImpl in that order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_chat_items, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_chat_items2, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_distrobution_header, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_distrobution_items, 144);
    // The referral_ entries run from 145 to 154, ten layouts in a row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_items, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_leaderboard_items, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_leaderboard_itemview, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_levels_details_rv_layout, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_levels_rv_layout, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_my_referral_itemview, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_previous_leaderboard_itemview, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_prize_pool_rank_items, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_prizes_itemview, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_referral_history_itemview, 154);
    // scratch_card_items at 155 is a different layout from activity_scratch_card (20),
    // all_scratch_card_items (32) and fragment_scratch_card (74), each with its own position and
    // binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scratch_card_items, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_header, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_lb_active_completed_rv_item, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_lb_winner_list_items, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_leaderboard_card, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_leaderboard_card_small, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_tourney_leaderboard_item, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spl_lb_rules_rv_layout, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_buy_status_popup_rewamp2, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_expire_popup, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_item, 165);
    // ticket_transaction_header (166) sorts before tickets_items (168) because an underscore sorts
    // before the letter s.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_transaction_header, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_transaction_item, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tickets_items, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tokens_history_jax_rvlayout, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournament_point_itemview, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournament_table_items, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tourney_drop_go_stage_item, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tourney_round, 173);
    // The tournys_ entries take 174 to 178, five layouts in a row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_leaderboard_items, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_list_items, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_players_joined_items, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_tables_items, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tournys_winner_list_items, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_header, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_item, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upi_apps_icon_rv_layout, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vp_grid_view_item, 182);
    // wallet_bonus_cards is 183, a separate entry from new_wallet_bonus_cards at 122.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_bonus_cards, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recent_transaction_rv_item, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_rummy_jacks_pop_up_rewamp_2, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawl_popup, 186);
    // zero_commision_layout at 187 is the last entry in alphabetical order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zero_commision_layout, 187);
    // free_entry_active_history_rv_item and activity_acc_confirmation break alphabetical order as
    // 188 and 189; the position is what binds each table to the others, so these two stay last, in
    // the same order, in LAYOUTS, here and in newBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_entry_active_history_rv_item, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_acc_confirmation, 189);
  }

  /**
   * Returns null for a layout id missing from the lookup but throws for a mapped layout with a
   * wrong or missing tag, so a caller can tell an unmapped layout from a mis-tagged root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get answers 0 for a missing key and no position is 0, so this test alone
    // separates mapped ids from unmapped ones.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag at all fails with a plain RuntimeException, a different error from the
      // wrong-tag case below.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The index is one below the position: position 39 reads LAYOUTS[38], card_layout.
      String layout = LAYOUTS[localizedLayoutId - 1];
      // equals is called on the built String, so a tag of another type, such as an Integer, just
      // fails the comparison and reaches the throw rather than a ClassCastException.
      if (("layout/" + layout + "_0").equals(tag)) {
        return newBinding(localizedLayoutId, bindingComponent, view);
      }
      // Example: card_layout's id with a root tagged layout/game_popup_0 throws "The tag for
      // card_layout is invalid. Received: layout/game_popup_0".
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
    // Reached for any layout id not put in the lookup, without reading the view's tag.
    return null;
  }

  /**
   * Only getDataBinder calls this, and only after the tag check has passed, so every view that
   * reaches a constructor carries its layout's expected tag.
   */
  private static ViewDataBinding newBinding(int localizedLayoutId, DataBindingComponent bindingComponent, View view) {
    switch (localizedLayoutId) {
      // Each case's class matches the layout at LAYOUTS[case - 1]; here
      // ActivityAuthenticationBindingImpl goes with activity_authentication.
      case 1: return new ActivityAuthenticationBindingImpl(bindingComponent, view);
      case 2: return new ActivityClaimLevelsBindingImpl(bindingComponent, view);
      case 3: return new ActivityDecentroKycBindingImpl(bindingComponent, view);
      case 4: return new ActivityExperimentWithdrawBindingImpl(bindingComponent, view);
      case 5: return new ActivityGameDetailsBindingImpl(bindingComponent, view);
      case 6: return new ActivityHomeBindingImpl(bindingComponent, view);
      case 7: return new ActivityIndroductionBindingImpl(bindingComponent, view);
      case 8: return new ActivityJaxClubDetailsBindingImpl(bindingComponent, view);
      case 9: return new ActivityJaxLeaderboardBindingImpl(bindingComponent, view);
      case 10: return new ActivityJaxLeaderboardHistoryBindingImpl(bindingComponent, view);
      // Case 11, ActivityKycstatusBindingImpl, matches LAYOUTS[10], activity_kycstatus.
      case 11: return new ActivityKycstatusBindingImpl(bindingComponent, view);
      case 12: return new ActivityNewAddBalanceBindingImpl(bindingComponent, view);
      case 13: return new ActivityNotSubscribedDashboardBindingImpl(bindingComponent, view);
      case 14: return new ActivityPaymentBindingImpl(bindingComponent, view);
      case 15: return new ActivityPlayerBonusBindingImpl(bindingComponent, view);
      case 16: return new ActivityRecentTransactionsBindingImpl(bindingComponent, view);
      case 17: return new ActivityReferAndEarnPreviousLeaderboardBindingImpl(bindingComponent, view);
      case 18: return new ActivityReferAndEarnReferralHistoryBindingImpl(bindingComponent, view);
      case 19: return new ActivityRewardHistoryBindingImpl(bindingComponent, view);
      case 20: return new ActivityScratchCardBindingImpl(bindingComponent, view);
      case 21: return new ActivitySingleRoundTourneyBindingImpl(bindingComponent, view);
      case 22: return new ActivitySubscriptionBillingBindingImpl(bindingComponent, view);
      case 23: return new ActivitySubscriptionHistoryBindingImpl(bindingComponent, view);
      case 24: return new ActivitySubscriptionHistoryDetailsBindingImpl(bindingComponent, view);
      case 25: return new ActivityTdscertificateBindingImpl(bindingComponent, view);
      case 26: return new ActivityTourneyBindingImpl(bindingComponent, view);
      case 27: return new ActivityUpiWaitingTimerBindingImpl(bindingComponent, view);
      case 28: return new ActivityWalletHistoryBindingImpl(bindingComponent, view);
      case 29: return new ActivityWithdrawBindingImpl(bindingComponent, view);
      // Case 30 starts the non-activity layouts with AllBonusHistoryItemsBindingImpl for
      // all_bonus_history_items.
      case 30: return new AllBonusHistoryItemsBindingImpl(bindingComponent, view);
      case 31: return new AllReferralItemsBindingImpl(bindingComponent, view);
      case 32: return new AllScratchCardItemsBindingImpl(bindingComponent, view);
      case 33: return new AttatchedFilesBindingImpl(bindingComponent, view);
      case 34: return new AvatarPicPlaceholderBindingImpl(bindingComponent, view);
      case 35: return new BackAccountViewBindingImpl(bindingComponent, view);
      case 36: return new BankAccountsItemsBindingImpl(bindingComponent, view);
      case 37: return new BonusDetailsItemBindingImpl(bindingComponent, view);
      case 38: return new BonusInfoItemsBindingImpl(bindingComponent, view);
      // Case 39 builds CardLayoutBindingImpl for card_layout, LAYOUTS[38].
      case 39: return new CardLayoutBindingImpl(bindingComponent, view);
      case 40: return new CardviewImageAndTextBindingImpl(bindingComponent, view);
      case 41: return new CashGamesFilterBindingImpl(bindingComponent, view);
      case 42: return new CashGamesHeaderBindingImpl(bindingComponent, view);
      case 43: return new CashGamesItemBindingImpl(bindingComponent, view);
      case 44: return new CashGamesNewItemviewBindingImpl(bindingComponent, view);
      case 45: return new CashGamesPlayersVpItemBindingImpl(bindingComponent, view);
      case 46: return new CashWinDistributionItemBindingImpl(bindingComponent, view);
      case 47: return new ChatItemsBindingImpl(bindingComponent, view);
      case 48: return new ContactListItemBindingImpl(bindingComponent, view);
      case 49: return new ContentLayoutBindingImpl(bindingComponent, view);
      case 50: return new CouponListItemBindingImpl(bindingComponent, view);
      // Cases 51 and 52 differ only by the Dynamic part of the class name; trading them would hand
      // each deals layout the other's binding class.
      case 51: return new DealsDynamicTableItemBindingImpl(bindingComponent, view);
      case 52: return new DealsTableItemBindingImpl(bindingComponent, view);
      case 53: return new DialogWebImageViewBindingImpl(bindingComponent, view);
      case 54: return new DocumentsItemBindingImpl(bindingComponent, view);
      case 55: return new ExistingBankAccountsItemsBindingImpl(bindingComponent, view);
      case 56: return new FragmentJaxClubOffersBindingImpl(bindingComponent, view);
      case 57: return new FragmentJaxLeaderboardLobbyBottomSheetBindingImpl(bindingComponent, view);
      case 58: return new FragmentJaxStatusNewBindingImpl(bindingComponent, view);
      case 59: return new FragmentJaxStatusNew2BindingImpl(bindingComponent, view);
      // Case 60, FragmentLobbyCashGamesBindingImpl, goes with fragment_lobby_cash_games.
      case 60: return new FragmentLobbyCashGamesBindingImpl(bindingComponent, view);
      case 61: return new FragmentLobbyTournamentsBindingImpl(bindingComponent, view);
      case 62: return new FragmentNewOffersBindingImpl(bindingComponent, view);
      case 63: return new FragmentNewUpiUiBindingImpl(bindingComponent, view);
      case 64: return new FragmentOffersBindingImpl(bindingComponent, view);
      case 65: return new FragmentOpponentProfileNewBindingImpl(bindingComponent, view);
      case 66: return new FragmentOpponentProfileNew2BindingImpl(bindingComponent, view);
      case 67: return new FragmentProfileNewBindingImpl(bindingComponent, view);
      case 68: return new FragmentProfileNewRewampBindingImpl(bindingComponent, view);
      case 69: return new FragmentReferAndEarnBindingImpl(bindingComponent, view);
      case 70: return new FragmentReferAndEarnLeaderboardBindingImpl(bindingComponent, view);
      case 71: return new FragmentReferAndEarnLeaderboardViewBindingImpl(bindingComponent, view);
      case 72: return new FragmentReferAndEarnMyReferralsBindingImpl(bindingComponent, view);
      case 73: return new FragmentReferAndEarnPrizesBindingImpl(bindingComponent, view);
      case 74: return new FragmentScratchCardBindingImpl(bindingComponent, view);
      case 75: return new FragmentSelectThemeBindingImpl(bindingComponent, view);
      case 76: return new FragmentSpeciallbUserlistBindingImpl(bindingComponent, view);
      case 77: return new FragmentTournamentPointsBindingImpl(bindingComponent, view);
      // Case 78, GamePopupBindingImpl, follows the last fragment case, 77.
      case 78: return new GamePopupBindingImpl(bindingComponent, view);
      case 79: return new GametypeLobbyBannerCardBindingImpl(bindingComponent, view);
      case 80: return new ImagePopupLayoutBindingImpl(bindingComponent, view);
      case 81: return new ItemGameHistoryBindingImpl(bindingComponent, view);
      case 82: return new ItemJaxLeaderboardBindingImpl(bindingComponent, view);
      case 83: return new ItemJaxPointsHistoryBindingImpl(bindingComponent, view);
      case 84: return new ItemLevelBindingImpl(bindingComponent, view);
      case 85: return new ItemRewardHistoryBindingImpl(bindingComponent, view);
      case 86: return new ItemUpgradeBindingImpl(bindingComponent, view);
      case 87: return new JaxCashItemviewBindingImpl(bindingComponent, view);
      case 88: return new JaxClubBenefitItemRewamp2BindingImpl(bindingComponent, view);
      case 89: return new JaxClubCompletedActivityBindingImpl(bindingComponent, view);
      case 90: return new JaxClubItemsOldBindingImpl(bindingComponent, view);
      case 91: return new JaxClubItemviewBindingImpl(bindingComponent, view);
      case 92: return new JaxClubItemviewRewampBindingImpl(bindingComponent, view);
      case 93: return new JaxClubItemviewUpcomingBindingImpl(bindingComponent, view);
      case 94: return new JaxClubLeaderboardBindingImpl(bindingComponent, view);
      case 95: return new JaxClubLeaderboardItemBindingImpl(bindingComponent, view);
      case 96: return new JaxClubPlanItemRewamp2BindingImpl(bindingComponent, view);
      case 97: return new JaxClubTokensHistoryActivityBindingImpl(bindingComponent, view);
      case 98: return new JaxClubTournamentItemBindingImpl(bindingComponent, view);
      case 99: return new JaxClubUpgradeBenefitsItemRewamp2BindingImpl(bindingComponent, view);
      case 100: return new JaxClubUpgradeBenefitsItemRewamp2ThinBindingImpl(bindingComponent, view);
      case 101: return new JaxClubWinDistributionItemBindingImpl(bindingComponent, view);
      case 102: return new JaxConfigJoinedBindingImpl(bindingComponent, view);
      case 103: return new JaxDetailsHeaderBindingImpl(bindingComponent, view);
      case 104: return new JaxMembershipStatusPopupBindingImpl(bindingComponent, view);
      case 105: return new JaxRoundItemBindingImpl(bindingComponent, view);
      case 106: return new JaxSubscriptionItemBindingImpl(bindingComponent, view);
      case 107: return new JaxTokensHistoryRvitemBindingImpl(bindingComponent, view);
      case 108: return new JaxTpassItemviewBindingImpl(bindingComponent, view);
      case 109: return new LayoutPackageViewBindingImpl(bindingComponent, view);
      case 110: return new LeaderboardFragTabitemBindingImpl(bindingComponent, view);
      // Cases 111 and 112 build LeaderboardItemNewBindingImpl and LeadrboardItemBindingImpl; each
      // class name keeps its layout's spelling.
      case 111: return new LeaderboardItemNewBindingImpl(bindingComponent, view);
      case 112: return new LeadrboardItemBindingImpl(bindingComponent, view);
      case 113: return new LevelUpClaimPopupBindingImpl(bindingComponent, view);
      case 114: return new MemeFilterRvlayoutBindingImpl(bindingComponent, view);
      case 115: return new MemeRvlayoutBindingImpl(bindingComponent, view);
      case 116: return new MultiLevelTourneyItemBindingImpl(bindingComponent, view);
      case 117: return new MultiLevelTourneyUserItemBindingImpl(bindingComponent, view);
      case 118: return new NewLeraderboardCardsGroupItemBindingImpl(bindingComponent, view);
      case 119: return new NewTourneyItemBindingImpl(bindingComponent, view);
      case 120: return new NewTourneyItemUpcomingBindingImpl(bindingComponent, view);
      case 121: return new NewUserPromoCodeItemBindingImpl(bindingComponent, view);
      case 122: return new NewWalletBonusCardsBindingImpl(bindingComponent, view);
      case 123: return new NewWalletBonusCardsRewamp2BindingImpl(bindingComponent, view);
      case 124: return new NormalTicketActiveHistoryRvItemBindingImpl(bindingComponent, view);
      // Cases 125 to 127 follow the three offers_items layouts in the same order as the lookup.
      case 125: return new OffersItemsBindingImpl(bindingComponent, view);
      case 126: return new OffersItemsNewBindingImpl(bindingComponent, view);
      case 127: return new OffersItemsNewUserBindingImpl(bindingComponent, view);
      case 128: return new PackageItemBindingImpl(bindingComponent, view);
      case 129: return new PackageViewDetailBindingImpl(bindingComponent, view);
      case 130: return new PaymentFailedPopupBindingImpl(bindingComponent, view);
      case 131: return new PaymentStatusPopupRewamp2BindingImpl(bindingComponent, view);
      case 132: return new PendingWithdrawalItemBindingImpl(bindingComponent, view);
      case 133: return new PendingWithdrawalNewRvlBindingImpl(bindingComponent, view);
      case 134: return new PointChipItemBindingImpl(bindingComponent, view);
      case 135: return new PointTableItemBindingImpl(bindingComponent, view);
      // Cases 136 and 137 repeat the dynamic-then-plain order of cases 51 and 52, for the pools
      // layouts.
      case 136: return new PoolsDynamicTableItemBindingImpl(bindingComponent, view);
      case 137: return new PoolsTableItemBindingImpl(bindingComponent, view);
      case 138: return new PopupNotifyBindingImpl(bindingComponent, view);
      case 139: return new PopupTotalEarningsBindingImpl(bindingComponent, view);
      case 140: return new PositiveNegativePopupLayoutBindingImpl(bindingComponent, view);
      case 141: return new QuickChatItemsBindingImpl(bindingComponent, view);
      // Case 142 builds QuickChatItems2BindingImpl, one after QuickChatItemsBindingImpl in case
      // 141.
      case 142: return new QuickChatItems2BindingImpl(bindingComponent, view);
      case 143: return new RecentDistrobutionHeaderBindingImpl(bindingComponent, view);
      case 144: return new RecentDistrobutionItemsBindingImpl(bindingComponent, view);
      // Cases 145 to 154 are the ten referral_ bindings.
      case 145: return new ReferralItemsBindingImpl(bindingComponent, view);
      case 146: return new ReferralLeaderboardItemsBindingImpl(bindingComponent, view);
      case 147: return new ReferralLeaderboardItemviewBindingImpl(bindingComponent, view);
      case 148: return new ReferralLevelsDetailsRvLayoutBindingImpl(bindingComponent, view);
      case 149: return new ReferralLevelsRvLayoutBindingImpl(bindingComponent, view);
      case 150: return new ReferralMyReferralItemviewBindingImpl(bindingComponent, view);
      case 151: return new ReferralPreviousLeaderboardItemviewBindingImpl(bindingComponent, view);
      case 152: return new ReferralPrizePoolRankItemsBindingImpl(bindingComponent, view);
      case 153: return new ReferralPrizesItemviewBindingImpl(bindingComponent, view);
      case 154: return new ReferralReferralHistoryItemviewBindingImpl(bindingComponent, view);
      // Case 155 builds ScratchCardItemsBindingImpl, not the scratch-card bindings of cases 20, 32
      // or 74.
      case 155: return new ScratchCardItemsBindingImpl(bindingComponent, view);
      case 156: return new SectionHeaderBindingImpl(bindingComponent, view);
      case 157: return new SpecialLbActiveCompletedRvItemBindingImpl(bindingComponent, view);
      case 158: return new SpecialLbWinnerListItemsBindingImpl(bindingComponent, view);
      case 159: return new SpecialLeaderboardCardBindingImpl(bindingComponent, view);
      case 160: return new SpecialLeaderboardCardSmallBindingImpl(bindingComponent, view);
      case 161: return new SpecialTourneyLeaderboardItemBindingImpl(bindingComponent, view);
      case 162: return new SplLbRulesRvLayoutBindingImpl(bindingComponent, view);
      case 163: return new SubscriptionBuyStatusPopupRewamp2BindingImpl(bindingComponent, view);
      case 164: return new SubscriptionExpirePopupBindingImpl(bindingComponent, view);
      case 165: return new SubscriptionItemBindingImpl(bindingComponent, view);
      case 166: return new TicketTransactionHeaderBindingImpl(bindingComponent, view);
      case 167: return new TicketTransactionItemBindingImpl(bindingComponent, view);
      case 168: return new TicketsItemsBindingImpl(bindingComponent, view);
      case 169: return new TokensHistoryJaxRvlayoutBindingImpl(bindingComponent, view);
      case 170: return new TournamentPointItemviewBindingImpl(bindingComponent, view);
      case 171: return new TournamentTableItemsBindingImpl(bindingComponent, view);
      case 172: return new TourneyDropGoStageItemBindingImpl(bindingComponent, view);
      case 173: return new TourneyRoundBindingImpl(bindingComponent, view);
      // Cases 174 to 178 are the five tournys_ bindings.
      case 174: return new TournysLeaderboardItemsBindingImpl(bindingComponent, view);
      case 175: return new TournysListItemsBindingImpl(bindingComponent, view);
      case 176: return new TournysPlayersJoinedItemsBindingImpl(bindingComponent, view);
      case 177: return new TournysTablesItemsBindingImpl(bindingComponent, view);
      case 178: return new TournysWinnerListItemsBindingImpl(bindingComponent, view);
      case 179: return new TransactionHeaderBindingImpl(bindingComponent, view);
      case 180: return new TransactionItemBindingImpl(bindingComponent, view);
      case 181: return new UpiAppsIconRvLayoutBindingImpl(bindingComponent, view);
      case 182: return new VpGridViewItemBindingImpl(bindingComponent, view);
      // Case 183, WalletBonusCardsBindingImpl, is a different class from case 122's
      // NewWalletBonusCardsBindingImpl.
      case 183: return new WalletBonusCardsBindingImpl(bindingComponent, view);
      case 184: return new WalletRecentTransactionRvItemBindingImpl(bindingComponent, view);
      case 185: return new WelcomeRummyJacksPopUpRewamp2BindingImpl(bindingComponent, view);
      case 186: return new WithdrawlPopupBindingImpl(bindingComponent, view);
      // Case 187 ends the alphabetical run.
      case 187: return new ZeroCommisionLayoutBindingImpl(bindingComponent, view);
      // Cases 188 and 189 follow the lookup's two appended layouts in the same order.
      case 188: return new FreeEntryActiveHistoryRvItemBindingImpl(bindingComponent, view);
      case 189: return new ActivityAccConfirmationBindingImpl(bindingComponent, view);
      // getDataBinder passes only positions 1 to 189 from the lookup, and each has a case, so it
      // never reaches this branch.
      default: return null;
    }
  }

  /**
   * Unlike the single-view overload, it reads neither layoutId nor any view and returns null for
   * every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here has a merge root, so a group of views is never bound.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag back into an R.layout id, and answers 0 for null or
   * an unknown tag such as layout/card_layout_1.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before touching InnerLayoutIdLookup means a null tag never causes its table
    // to be filled.
    if (tag == null) {
      return 0;
    }
    // An Integer, not an int, so a missing key shows as null; the null test below comes before
    // unboxing, which would throw NullPointerException on null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 26 gives "player" while 27 or a
    // negative id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Kept in a nested class, so its table is filled on the first read of sKeys, the first
   * convertBrIdToString call, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * 27 is the exact count of BR ids 0 to 26.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Each key is a BR constant and each value spells that constant's field name, so renaming a
      // BR field means changing its string here too.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.balance, "balance");
      sKeys.put(BR.canBuy, "canBuy");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.distribution, "distribution");
      sKeys.put(BR.dynamicPlan, "dynamicPlan");
      sKeys.put(BR.gameHistoryInfo, "gameHistoryInfo");
      sKeys.put(BR.host, "host");
      sKeys.put(BR.host2, "host2");
      // Keys come from BR, not literals, so a renumbered BR id still pairs with its own name.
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
      // player, id 26, goes in last, matching its place at the end of BR.
      sKeys.put(BR.player, "player");
    }
  }

  /**
   * Also a nested class, filled on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 189 tags go in, one per LAYOUTS entry; 187 is only the starting size, and the map grows past
     * it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(187);

    static {
      // layout/activity_authentication_0 gives R.layout.activity_authentication, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1, so a tag read from a root leads back to the same
      // binding getDataBinder builds.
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
      // layout/activity_kycstatus_0 gives R.layout.activity_kycstatus, whose lookup value is 11,
      // so the tag round-trips to newBinding case 11.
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
      // Keys use the same layout/ prefix and _0 suffix that getDataBinder builds, so each tag it
      // accepts is also a key here.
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
      // layout/card_layout_0 maps to R.layout.card_layout, the key INTERNAL_LAYOUT_ID_LOOKUP turns
      // into 39.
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
      // Keys are matched as whole strings, so getLayoutId("layout/fragment_lobby_cash_games")
      // without the _0 suffix returns 0.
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
        // game_popup's tag leads to position 78 in the lookup.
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
      // layout/leadrboard_item_0 and layout/leaderboard_item_new_0 are separate keys, so each tag
      // finds only its own layout.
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
      // The three offers_items tags are distinct keys for positions 125 to 127; a shared prefix
      // does not make them match.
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
      // In layout/quick_chat_items2_0 the _0 comes after the 2, so this key never collides with
      // layout/quick_chat_items_0.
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
      // layout/scratch_card_items_0 leads to position 155, apart from the other three scratch-card
      // layouts.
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
      // The two ticket_transaction tags lead to positions 166 and 167.
      sKeys.put("layout/ticket_transaction_header_0", R.layout.ticket_transaction_header);
      sKeys.put("layout/ticket_transaction_item_0", R.layout.ticket_transaction_item);
      sKeys.put("layout/tickets_items_0", R.layout.tickets_items);
      sKeys.put("layout/tokens_history_jax_rvlayout_0", R.layout.tokens_history_jax_rvlayout);
      sKeys.put("layout/tournament_point_itemview_0", R.layout.tournament_point_itemview);
      sKeys.put("layout/tournament_table_items_0", R.layout.tournament_table_items);
      sKeys.put("layout/tourney_drop_go_stage_item_0", R.layout.tourney_drop_go_stage_item);
      sKeys.put("layout/tourney_round_0", R.layout.tourney_round);
      // The tournys_ tags lead to positions 174 to 178.
      sKeys.put("layout/tournys_leaderboard_items_0", R.layout.tournys_leaderboard_items);
      sKeys.put("layout/tournys_list_items_0", R.layout.tournys_list_items);
      sKeys.put("layout/tournys_players_joined_items_0", R.layout.tournys_players_joined_items);
      sKeys.put("layout/tournys_tables_items_0", R.layout.tournys_tables_items);
      sKeys.put("layout/tournys_winner_list_items_0", R.layout.tournys_winner_list_items);
      sKeys.put("layout/transaction_header_0", R.layout.transaction_header);
      sKeys.put("layout/transaction_item_0", R.layout.transaction_item);
      sKeys.put("layout/upi_apps_icon_rv_layout_0", R.layout.upi_apps_icon_rv_layout);
      sKeys.put("layout/vp_grid_view_item_0", R.layout.vp_grid_view_item);
      // layout/wallet_bonus_cards_0 leads to 183, not to new_wallet_bonus_cards at 122.
      sKeys.put("layout/wallet_bonus_cards_0", R.layout.wallet_bonus_cards);
      sKeys.put("layout/wallet_recent_transaction_rv_item_0", R.layout.wallet_recent_transaction_rv_item);
      sKeys.put("layout/welcome_rummy_jacks_pop_up_rewamp_2_0", R.layout.welcome_rummy_jacks_pop_up_rewamp_2);
      sKeys.put("layout/withdrawl_popup_0", R.layout.withdrawl_popup);
      // The zero_commision_layout tag leads to 187, the last alphabetical position.
      sKeys.put("layout/zero_commision_layout_0", R.layout.zero_commision_layout);
      // These last two keys mirror positions 188 and 189; order does not matter in a HashMap, but
      // each layout still needs its tag here, or getLayoutId answers 0 for it.
      sKeys.put("layout/free_entry_active_history_rv_item_0", R.layout.free_entry_active_history_rv_item);
      sKeys.put("layout/activity_acc_confirmation_0", R.layout.activity_acc_confirmation);
    }
  }
}
