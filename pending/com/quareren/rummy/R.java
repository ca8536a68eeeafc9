package com.quareren.rummy;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int blink = 2130771997;

    public static int fade_in = 2130772014;

    public static int fade_out = 2130772015;

    public static int left_to_right = 2130772017;

    public static int right_to_left = 2130772037;

    public static int slide_left = 2130772038;

    public static int slide_right = 2130772039;
  }

  public static final class attr {
    private attr() {}

    public static int icon = 2130969175;

    public static int max = 2130969438;

    public static int min = 2130969455;

    public static int progress = 2130969585;

    public static int progressBarThickness = 2130969588;

    public static int progressbarColor = 2130969589;

    public static int selected = 2130969635;

    public static int selectedIcon = 2130969636;

    public static int size = 2130969694;

    public static int title = 2130969889;
  }

  public static final class bool {
    private bool() {}

    public static int branch_test_mode = 2131034114;
  }

  public static final class color {
    private color() {}

    public static int background = 2131099678;

    public static int black = 2131099687;

    public static int black_27 = 2131099688;

    public static int colorAccent = 2131099710;

    public static int colorPrimary = 2131099711;

    public static int colorPrimaryDark = 2131099712;

    public static int error_text_color = 2131099770;

    public static int game_pb_color = 2131099773;

    public static int gold = 2131099774;

    public static int gray = 2131099775;

    public static int gray_border = 2131099776;

    public static int green = 2131099777;

    public static int otp_text_color = 2131100438;

    public static int red = 2131100447;

    public static int white = 2131100487;

    public static int yellow = 2131100488;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131166010;
  }

  public static final class drawable {
    private drawable() {}

    public static int applied_coupon_remove_bg = 2131231073;

    public static int black_5dp = 2131231077;

    public static int black_border_radius = 2131231078;

    public static int black_gradient_left_right = 2131231079;

    public static int blue_solid_bg = 2131231080;

    public static int bottom_sheet_background = 2131231081;

    public static int button_disabled_background = 2131231090;

    public static int button_yellow_background = 2131231091;

    public static int buyin_popup_101_pool = 2131231092;

    public static int buyin_popup_201_pool = 2131231093;

    public static int buyin_popup_amount_selection = 2131231094;

    public static int buyin_popup_points = 2131231095;

    public static int buyin_popup_tick_selection = 2131231096;

    public static int c1 = 2131231097;

    public static int c10 = 2131231098;

    public static int c11 = 2131231099;

    public static int c12 = 2131231100;

    public static int c13 = 2131231101;

    public static int c2 = 2131231102;

    public static int c3 = 2131231103;

    public static int c4 = 2131231104;

    public static int c5 = 2131231105;

    public static int c6 = 2131231106;

    public static int c7 = 2131231107;

    public static int c8 = 2131231108;

    public static int c9 = 2131231109;

    public static int card_club_icon = 2131231110;

    public static int card_diamond_icon = 2131231111;

    public static int card_heart_icon = 2131231112;

    public static int card_spade_icon = 2131231113;

    public static int center_text_bg = 2131231114;

    public static int checkbox_not_selected = 2131231158;

    public static int checkbox_selected = 2131231159;

    public static int custom_progress_bar_bg = 2131231179;

    public static int custom_progress_bar_fill = 2131231180;

    public static int custom_progress_bar_thumb = 2131231181;

    public static int custom_seekbar_dummy = 2131231182;

    public static int custom_seekbar_progress = 2131231183;

    public static int custom_seekbar_progress_lobby = 2131231184;

    public static int custom_thumb = 2131231185;

    public static int d1 = 2131231186;

    public static int d10 = 2131231187;

    public static int d11 = 2131231188;

    public static int d12 = 2131231189;

    public static int d13 = 2131231190;

    public static int d2 = 2131231191;

    public static int d3 = 2131231192;

    public static int d4 = 2131231193;

    public static int d5 = 2131231194;

    public static int d6 = 2131231195;

    public static int d7 = 2131231196;

    public static int d8 = 2131231197;

    public static int d9 = 2131231198;

    public static int deck_close_card = 2131231199;

    public static int deck_tag_zero_comm = 2131231200;

    public static int dev = 2131231206;

    public static int dot_golden = 2131231207;

    public static int dot_grey = 2131231208;

    public static int expended_wallet_tooltip = 2131231209;

    public static int game_button_deck_bg = 2131231210;

    public static int game_card_groups_right = 2131231211;

    public static int game_cards_group_left = 2131231212;

    public static int game_checkbox_selector = 2131231213;

    public static int game_close_deck_card_270 = 2131231214;

    public static int game_comm_stroke = 2131231215;

    public static int game_deck_button = 2131231216;

    public static int game_joker_card_joker = 2131231217;

    public static int game_leaderboard_rebuy = 2131231218;

    public static int game_menu_cross = 2131231219;

    public static int game_menu_tick = 2131231220;

    public static int game_open_button_bg = 2131231221;

    public static int game_open_card_bg = 2131231222;

    public static int game_player_active = 2131231223;

    public static int game_player_digital_timer = 2131231224;

    public static int game_race_track = 2131231225;

    public static int game_screen_background_bg = 2131231226;

    public static int game_screen_table_bg = 2131231227;

    public static int game_show_area_bg = 2131231228;

    public static int game_show_area_prize_cup = 2131231229;

    public static int game_table_item_lb_elevation_bg = 2131231230;

    public static int game_table_item_sparkles = 2131231231;

    public static int game_table_main_bg_first = 2131231232;

    public static int game_table_main_bg_second = 2131231233;

    public static int game_table_points_icon = 2131231234;

    public static int game_table_pools_icon = 2131231235;

    public static int game_table_show_area_rounds_bg = 2131231236;

    public static int game_table_spin_wheel_sp = 2131231237;

    public static int game_type_logo_201pool = 2131231238;

    public static int game_winnings_center_bg = 2131231239;

    public static int games_item_no_subscriptions_footer_bg = 2131231240;

    public static int games_item_subscriptions_footer_bg = 2131231241;

    public static int games_type_logo_101pool = 2131231242;

    public static int games_type_logo_201pool_bg = 2131231243;

    public static int gradient_background_with_border = 2131231246;

    public static int gradient_background_with_border_black = 2131231247;

    public static int gradient_vertical_center = 2131231248;

    public static int gray_border_5dp_white_bg = 2131231249;

    public static int gray_bullet_10dp = 2131231250;

    public static int green_border_radius = 2131231251;

    public static int h1 = 2131231252;

    public static int h10 = 2131231253;

    public static int h11 = 2131231254;

    public static int h12 = 2131231255;

    public static int h13 = 2131231256;

    public static int h2 = 2131231257;

    public static int h3 = 2131231258;

    public static int h4 = 2131231259;

    public static int h5 = 2131231260;

    public static int h6 = 2131231261;

    public static int h7 = 2131231262;

    public static int h8 = 2131231263;

    public static int h9 = 2131231264;

    public static int hello = 2131231265;

    public static int ic_aadhar_image = 2131231266;

    public static int ic_active_games_bet = 2131231267;

    public static int ic_active_games_rounds = 2131231268;

    public static int ic_active_games_skill_points = 2131231269;

    public static int ic_active_games_winnings = 2131231270;

    public static int ic_apply_coupon = 2131231271;

    public static int ic_attach = 2131231273;

    public static int ic_attachment = 2131231274;

    public static int ic_back = 2131231275;

    public static int ic_bank = 2131231276;

    public static int ic_bhim_logo = 2131231277;

    public static int ic_blue_button = 2131231278;

    public static int ic_close_bottom_sheet = 2131231289;

    public static int ic_copy = 2131231290;

    public static int ic_cred_logo = 2131231291;

    public static int ic_delete_red = 2131231293;

    public static int ic_dl_image = 2131231294;

    public static int ic_edit = 2131231295;

    public static int ic_game_history = 2131231296;

    public static int ic_game_item_players = 2131231297;

    public static int ic_game_leaderboard = 2131231298;

    public static int ic_game_refresh = 2131231299;

    public static int ic_game_table_packages_bg = 2131231300;

    public static int ic_game_table_skill_points_bg = 2131231301;

    public static int ic_gray_tick_mark = 2131231302;

    public static int ic_green_btn = 2131231303;

    public static int ic_grey_bg = 2131231304;

    public static int ic_grey_bg_yellow_border = 2131231305;

    public static int ic_hamburger_lobby = 2131231306;

    public static int ic_hilow = 2131231307;

    public static int ic_history_selected = 2131231308;

    public static int ic_history_unselected = 2131231309;

    public static int ic_htp = 2131231310;

    public static int ic_info_button = 2131231311;

    public static int ic_invite_your_friend_mail = 2131231312;

    public static int ic_jax_logo = 2131231313;

    public static int ic_kyc = 2131231315;

    public static int ic_launcher_background = 2131231316;

    public static int ic_launcher_foreground = 2131231317;

    public static int ic_lb_my_games = 2131231318;

    public static int ic_list_referr = 2131231319;

    public static int ic_lobby_add_cash = 2131231320;

    public static int ic_lobby_header_add_cash = 2131231321;

    public static int ic_lobby_table_rounds_10 = 2131231322;

    public static int ic_lobby_table_rounds_20 = 2131231323;

    public static int ic_lobby_table_rounds_5 = 2131231324;

    public static int ic_logout = 2131231325;

    public static int ic_meme_icon = 2131231329;

    public static int ic_menu_exit = 2131231330;

    public static int ic_menu_item_bg = 2131231331;

    public static int ic_menu_last_hand = 2131231332;

    public static int ic_menu_report_problem = 2131231333;

    public static int ic_menu_report_users = 2131231334;

    public static int ic_menu_sound = 2131231335;

    public static int ic_menu_vibration = 2131231336;

    public static int ic_my_lbs_next = 2131231341;

    public static int ic_nav_lobby = 2131231342;

    public static int ic_nav_lobby_unselected = 2131231343;

    public static int ic_nav_rewards_selected = 2131231344;

    public static int ic_nav_rewards_unselected = 2131231345;

    public static int ic_nav_wallet = 2131231346;

    public static int ic_nav_wallet_unselected = 2131231347;

    public static int ic_next = 2131231348;

    public static int ic_no_transactions = 2131231349;

    public static int ic_pan_image = 2131231350;

    public static int ic_pending = 2131231351;

    public static int ic_pending_applied_coupon = 2131231352;

    public static int ic_pending_withdrawal = 2131231353;

    public static int ic_players_count = 2131231354;

    public static int ic_popup_warning = 2131231355;

    public static int ic_raf = 2131231356;

    public static int ic_rank_1 = 2131231357;

    public static int ic_rank_2 = 2131231358;

    public static int ic_rank_3 = 2131231359;

    public static int ic_red_button = 2131231360;

    public static int ic_refer_and_earn_speaker = 2131231361;

    public static int ic_resume_button = 2131231362;

    public static int ic_rewards_selected = 2131231363;

    public static int ic_rewards_unselected = 2131231364;

    public static int ic_rg = 2131231365;

    public static int ic_rng = 2131231366;

    public static int ic_server_error = 2131231368;

    public static int ic_settings = 2131231369;

    public static int ic_stat_ixvotor_default = 2131231370;

    public static int ic_storm = 2131231371;

    public static int ic_submit_query = 2131231372;

    public static int ic_support = 2131231373;

    public static int ic_support_image = 2131231374;

    public static int ic_support_selected = 2131231375;

    public static int ic_support_unselected = 2131231376;

    public static int ic_table_item_10_rounds = 2131231377;

    public static int ic_table_item_20_rounds = 2131231378;

    public static int ic_table_item_5_rounds = 2131231379;

    public static int ic_table_item_leaderboard = 2131231380;

    public static int ic_tac = 2131231381;

    public static int ic_time_left = 2131231382;

    public static int ic_time_left_white = 2131231383;

    public static int ic_total_balance_coins = 2131231384;

    public static int ic_upi_logo = 2131231385;

    public static int ic_voter_image = 2131231386;

    public static int ic_white_tick_mark = 2131231387;

    public static int ic_winners_trophy = 2131231388;

    public static int ic_winning_balance = 2131231389;

    public static int ic_withdraw_tds = 2131231390;

    public static int ic_withdraw_yll_get = 2131231391;

    public static int ic_yellow_info = 2131231392;

    public static int ic_yellow_tick_mark = 2131231393;

    public static int icon_glow = 2131231394;

    public static int img = 2131231395;

    public static int item_my_games_bg = 2131231397;

    public static int item_my_games_second_bg = 2131231398;

    public static int itemview_bg = 2131231399;

    public static int iv_jax_logo_with_text = 2131231400;

    public static int jo = 2131231401;

    public static int lb_rank_icon = 2131231402;

    public static int lb_timer_icon = 2131231403;

    public static int lobby_filter_tab_selected = 2131231404;

    public static int lobby_filter_tab_unselected = 2131231405;

    public static int lobby_home_button = 2131231406;

    public static int logout_game = 2131231407;

    public static int memes_list_background = 2131231429;

    public static int message_left = 2131231430;

    public static int message_right = 2131231431;

    public static int opp_zero_comm_tag = 2131231484;

    public static int otp_box_border = 2131231485;

    public static int partial_transparent = 2131231486;

    public static int playbtn_game_lobby = 2131231487;

    public static int player_default_profile_pic = 2131231488;

    public static int player_status_drop = 2131231489;

    public static int player_status_show = 2131231490;

    public static int player_status_wrong_show = 2131231491;

    public static int player_turn_bg = 2131231492;

    public static int player_view_points_bg = 2131231493;

    public static int player_view_username_bg = 2131231494;

    public static int pools_rebuy_bg = 2131231495;

    public static int progress_slbas_value = 2131231496;

    public static int race_track_player_click_bg = 2131231497;

    public static int race_track_skill_points_bg = 2131231498;

    public static int radio_btn_gray = 2131231499;

    public static int radio_btn_yellow = 2131231500;

    public static int radio_button_selector = 2131231501;

    public static int recyclerview_scrollbar = 2131231502;

    public static int result_empty_view_1 = 2131231503;

    public static int result_empty_view_2 = 2131231504;

    public static int result_screen_drop_tag = 2131231505;

    public static int result_screen_footer = 2131231506;

    public static int result_screen_header = 2131231507;

    public static int result_screen_lost_status = 2131231508;

    public static int result_screen_middle_drop_tag = 2131231509;

    public static int result_screen_prize_icon = 2131231510;

    public static int result_screen_split_rejoin_bg = 2131231511;

    public static int result_screen_won_tag = 2131231512;

    public static int result_screen_wrong_show_tag = 2131231513;

    public static int result_status_button_1 = 2131231514;

    public static int result_status_button_2 = 2131231515;

    public static int rl_comm_slabs_end_flag = 2131231516;

    public static int s1 = 2131231517;

    public static int s10 = 2131231518;

    public static int s11 = 2131231519;

    public static int s12 = 2131231520;

    public static int s13 = 2131231521;

    public static int s2 = 2131231522;

    public static int s3 = 2131231523;

    public static int s4 = 2131231524;

    public static int s5 = 2131231525;

    public static int s6 = 2131231526;

    public static int s7 = 2131231527;

    public static int s8 = 2131231528;

    public static int s9 = 2131231529;

    public static int sb_slabs_custom_progress = 2131231530;

    public static int sb_slabs_custom_thumb = 2131231531;

    public static int seekbar_checkpoint_bg_selected = 2131231532;

    public static int seekbar_checkpoint_bg_un_selected = 2131231533;

    public static int seekbar_first_checkpoint = 2131231534;

    public static int show_area_rank_bg = 2131231535;

    public static int signal_0 = 2131231537;

    public static int signal_1 = 2131231538;

    public static int signal_2 = 2131231539;

    public static int signal_3 = 2131231540;

    public static int signal_4 = 2131231541;

    public static int slabs_progress_reached_clip = 2131231542;

    public static int slabs_progress_unreached_clip = 2131231543;

    public static int splash_image = 2131231544;

    public static int stroke_corner_black = 2131231545;

    public static int stroke_corner_green_small = 2131231546;

    public static int stroke_corner_red = 2131231547;

    public static int support_background = 2131231549;

    public static int table_buy_in_amount_active_selected = 2131231550;

    public static int table_buy_in_amount_active_un_selected = 2131231551;

    public static int table_buyin_amount_selected = 2131231552;

    public static int table_buyin_amount_unselected = 2131231553;

    public static int table_buyin_end_selection = 2131231554;

    public static int table_buyin_first_selection = 2131231555;

    public static int table_buyin_middle_selection = 2131231556;

    public static int transparent_rectangle = 2131231560;

    public static int trollface = 2131231561;

    public static int txn_history_unselected = 2131231562;

    public static int txn_hitsory_selected = 2131231563;

    public static int update_bottom_sheet_img = 2131231583;

    public static int upi_logo_gpay = 2131231584;

    public static int upi_logo_paytm = 2131231585;

    public static int upi_logo_phonepe = 2131231586;

    public static int wallet_amount_details_bg = 2131231587;

    public static int wallet_amount_details_gst = 2131231588;

    public static int wallet_amount_details_instant = 2131231589;

    public static int wallet_amount_details_rupee = 2131231590;

    public static int wallet_amount_details_you_get = 2131231591;

    public static int watermark = 2131231592;

    public static int white_bg_8dp_down = 2131231593;

    public static int white_bg_8dp_left = 2131231594;

    public static int white_bg_8dp_radius = 2131231595;

    public static int white_bg_8dp_up = 2131231596;

    public static int white_border_radius = 2131231597;

    public static int white_circle_point = 2131231598;

    public static int yellow_bg_white_border_5dp = 2131231599;

    public static int yellow_bg_white_border_bg = 2131231600;

    public static int yellow_bg_white_border_white = 2131231601;

    public static int yellow_border_radius = 2131231602;

    public static int yellow_circle = 2131231603;

    public static int yellow_curved_border_gradient = 2131231604;

    public static int yellow_gradient_background = 2131231605;

    public static int zero_commission_ic_selected = 2131231606;

    public static int zero_commission_ic_unselected = 2131231607;
  }

  public static final class font {
    private font() {}

    public static int bebasneueregular = 2131296256;

    public static int proxima_nova_alt_bold = 2131296257;

    public static int proxima_nova_alt_light = 2131296258;

    public static int proxima_nova_alt_thin = 2131296259;

    public static int proxima_nova_black = 2131296260;

    public static int proxima_nova_bold = 2131296261;

    public static int proxima_nova_extrabold = 2131296262;

    public static int proxima_nova_semibold = 2131296263;

    public static int proxima_nova_thin = 2131296264;

    public static int proxima_nova_thin_italic = 2131296265;

    public static int proximanova_regular = 2131296266;
  }

  public static final class id {
    private id() {}

    public static int aivPopupClose = 2131361866;

    public static int aivPopupStatus = 2131361867;

    public static int apply_coupon = 2131361886;

    public static int bank_account_number = 2131361902;

    public static int bank_account_title = 2131361903;

    public static int bank_icon = 2131361904;

    public static int bannerImage = 2131361905;

    public static int banner_background = 2131361906;

    public static int bonus = 2131361913;

    public static int btAddbeneficiary = 2131361925;

    public static int btAll = 2131361926;

    public static int btBonus = 2131361927;

    public static int btBoosters = 2131361928;

    public static int btGame = 2131361929;

    public static int btLeaderboard = 2131361930;

    public static int btMyGames = 2131361931;

    public static int btPayNow = 2131361932;

    public static int btPoints = 2131361933;

    public static int btPools = 2131361934;

    public static int btRetry = 2131361935;

    public static int btSelectAvatar = 2131361936;

    public static int btSkillPoints = 2131361937;

    public static int btSubmit = 2131361938;

    public static int btUpdateLater = 2131361939;

    public static int btWallet = 2131361940;

    public static int btnApplyCode = 2131361941;

    public static int btnIgnore = 2131361942;

    public static int btnOk = 2131361943;

    public static int btnPopupButton = 2131361944;

    public static int btnSubmitAadhar = 2131361945;

    public static int btnSubmitOther = 2131361946;

    public static int btnSubmitPan = 2131361947;

    public static int btnWDFlowback = 2131361948;

    public static int btn_locationOk = 2131361954;

    public static int btn_update = 2131361961;

    public static int cardIndex = 2131361970;

    public static int cardValue = 2131361971;

    public static int cardView = 2131361972;

    public static int cardsDistributionArea = 2131361973;

    public static int cardsView = 2131361974;

    public static int cash_game_timer = 2131361976;

    public static int cbAutoReBuy = 2131361977;

    public static int cbAutoRefill = 2131361978;

    public static int cbTAndC = 2131361979;

    public static int cb_addBank = 2131361980;

    public static int change_button = 2131362000;

    public static int chat_iv1 = 2131362001;

    public static int chat_tv1 = 2131362002;

    public static int circular_progress_bar = 2131362009;

    public static int civPlayerPic = 2131362010;

    public static int content = 2131362026;

    public static int cv_avatar_img = 2131362041;

    public static int deposits = 2131362052;

    public static int dev = 2131362058;

    public static int divider = 2131362068;

    public static int drawer_layout = 2131362077;

    public static int etAadhaarNumber = 2131362102;

    public static int etAadhaarOtp = 2131362103;

    public static int etEnterAmount = 2131362104;

    public static int etEnterCoupon = 2131362105;

    public static int etOtherDob = 2131362106;

    public static int etOtherNumber = 2131362107;

    public static int etPanDob = 2131362108;

    public static int etPanNumber = 2131362109;

    public static int etPhoneNumber = 2131362110;

    public static int etQuery = 2131362111;

    public static int etReportProblem = 2131362112;

    public static int et_accNumber = 2131362113;

    public static int et_ifsc = 2131362114;

    public static int et_updateName = 2131362115;

    public static int et_upi = 2131362116;

    public static int fireworks1 = 2131362125;

    public static int fireworks2 = 2131362126;

    public static int flBanners = 2131362133;

    public static int flCardDistribution = 2131362134;

    public static int flCaution = 2131362135;

    public static int flLobby = 2131362136;

    public static int flMainLayout = 2131362137;

    public static int flProgressBar = 2131362138;

    public static int flRejoinSplit = 2131362139;

    public static int flResultScreen = 2131362140;

    public static int flSpinner = 2131362141;

    public static int flTimer = 2131362142;

    public static int fl_progress = 2131362145;

    public static int groupIndex = 2131362167;

    public static int header = 2131362173;

    public static int ibRoundType = 2131362184;

    public static int ibRoundTypePool = 2131362185;

    public static int icon = 2131362187;

    public static int imageView = 2131362194;

    public static int introGif = 2131362204;

    public static int introVideo = 2131362205;

    public static int is_timer_attached = 2131362209;

    public static int ivAadhaar = 2131362212;

    public static int ivActiveGlow = 2131362213;

    public static int ivAddCash = 2131362214;

    public static int ivAmount1Selected = 2131362215;

    public static int ivAmount2Selected = 2131362216;

    public static int ivAmount3Selected = 2131362217;

    public static int ivAmount4Selected = 2131362218;

    public static int ivAmount5Selected = 2131362219;

    public static int ivAmountsIcon = 2131362220;

    public static int ivAttach = 2131362221;

    public static int ivAttachFile = 2131362222;

    public static int ivBack = 2131362223;

    public static int ivBanner = 2131362224;

    public static int ivBeforeUpdate = 2131362225;

    public static int ivCardImage = 2131362226;

    public static int ivCaution = 2131362227;

    public static int ivCenterShowCard = 2131362228;

    public static int ivChange = 2131362229;

    public static int ivClose = 2131362230;

    public static int ivCloseDeck = 2131362231;

    public static int ivCouponClose = 2131362232;

    public static int ivCouponSelection = 2131362233;

    public static int ivCoupons = 2131362234;

    public static int ivDelete = 2131362235;

    public static int ivDocument = 2131362236;

    public static int ivDroppedWS = 2131362237;

    public static int ivDummyLobby = 2131362238;

    public static int ivEditIcon = 2131362239;

    public static int ivEditUserName = 2131362240;

    public static int ivExit = 2131362241;

    public static int ivGSTInfo = 2131362242;

    public static int ivGameHistory = 2131362243;

    public static int ivGameInfo = 2131362244;

    public static int ivGameType = 2131362245;

    public static int ivGroupLeft = 2131362246;

    public static int ivGroupRight = 2131362247;

    public static int ivGstIcon = 2131362248;

    public static int ivHome = 2131362249;

    public static int ivHtp = 2131362250;

    public static int ivImage = 2131362251;

    public static int ivInfoButton = 2131362252;

    public static int ivInfoButton1 = 2131362253;

    public static int ivInfoIcon = 2131362254;

    public static int ivJaxLogo = 2131362255;

    public static int ivJoker = 2131362256;

    public static int ivJokerCard = 2131362257;

    public static int ivJokerCardIcon = 2131362258;

    public static int ivKyc = 2131362259;

    public static int ivLastHands = 2131362260;

    public static int ivLbBack = 2131362261;

    public static int ivLbClose = 2131362262;

    public static int ivLbIcon = 2131362263;

    public static int ivLeaderboardTimer = 2131362264;

    public static int ivLogo = 2131362265;

    public static int ivLogout = 2131362266;

    public static int ivMainMenu = 2131362267;

    public static int ivMemeIcon = 2131362268;

    public static int ivMenu = 2131362269;

    public static int ivMyGames = 2131362270;

    public static int ivMyGamesNext = 2131362271;

    public static int ivNavHistory = 2131362272;

    public static int ivNavHistorySelected = 2131362273;

    public static int ivNavLobby = 2131362274;

    public static int ivNavProfile = 2131362275;

    public static int ivNavSupport = 2131362276;

    public static int ivNavWallet = 2131362277;

    public static int ivNetworkBar = 2131362278;

    public static int ivNext = 2131362279;

    public static int ivNoNetwork = 2131362280;

    public static int ivOpenDeck = 2131362281;

    public static int ivOther = 2131362282;

    public static int ivPan = 2131362283;

    public static int ivPaymentStatus = 2131362284;

    public static int ivPendingWD = 2131362285;

    public static int ivPendingWDHint = 2131362286;

    public static int ivPlayerStatus = 2131362287;

    public static int ivPoolTimer = 2131362288;

    public static int ivPopupClose = 2131362289;

    public static int ivPrizePool = 2131362290;

    public static int ivProfile = 2131362291;

    public static int ivRAF = 2131362292;

    public static int ivRG = 2131362293;

    public static int ivRWClose = 2131362294;

    public static int ivRaiseProblemBack = 2131362295;

    public static int ivRank = 2131362296;

    public static int ivRankPlayerProfile = 2131362297;

    public static int ivRebuy = 2131362298;

    public static int ivRebuyPool = 2131362299;

    public static int ivRefresh = 2131362300;

    public static int ivRemoveAttachment = 2131362301;

    public static int ivReportProblem = 2131362302;

    public static int ivReportUsers = 2131362303;

    public static int ivResume = 2131362304;

    public static int ivRewards = 2131362305;

    public static int ivRtEndPoint = 2131362306;

    public static int ivRummyJacksLogo = 2131362307;

    public static int ivSettings = 2131362308;

    public static int ivShowCard = 2131362309;

    public static int ivShowDisplay = 2131362310;

    public static int ivSlabEndPoint = 2131362311;

    public static int ivSound = 2131362312;

    public static int ivSoundTickMark = 2131362313;

    public static int ivSpInfoIcon = 2131362314;

    public static int ivStatus = 2131362315;

    public static int ivSubmit = 2131362316;

    public static int ivTAC = 2131362317;

    public static int ivTable = 2131362318;

    public static int ivTdsCashBackInfo = 2131362319;

    public static int ivTdsDeduction = 2131362320;

    public static int ivTossIndication = 2131362321;

    public static int ivTransaction = 2131362322;

    public static int ivTrophy = 2131362323;

    public static int ivUserProfile = 2131362324;

    public static int ivVibration = 2131362325;

    public static int ivVibrationTickMark = 2131362326;

    public static int ivWaterMark = 2131362327;

    public static int ivWinnerIndication = 2131362328;

    public static int ivWinnings = 2131362329;

    public static int ivYllGet = 2131362330;

    public static int ivZeroCommIc = 2131362331;

    public static int iv_bottom_line = 2131362333;

    public static int iv_support = 2131362356;

    public static int lavTossWinner = 2131362365;

    public static int layoutDefault = 2131362367;

    public static int left_navigation_drawer = 2131362373;

    public static int linearLayout8 = 2131362381;

    public static int linear_layout = 2131362382;

    public static int llAddBankAcc = 2131362385;

    public static int llAddUpi = 2131362386;

    public static int llAddcash = 2131362387;

    public static int llAllBeneficiaries = 2131362388;

    public static int llAmountSuggestions = 2131362389;

    public static int llAutoRefill = 2131362390;

    public static int llBeneficiaries = 2131362391;

    public static int llBoosters = 2131362392;

    public static int llBottomButton = 2131362393;

    public static int llBuyIns = 2131362394;

    public static int llCenterLayout = 2131362395;

    public static int llChange = 2131362396;

    public static int llCount = 2131362397;

    public static int llCountValues = 2131362398;

    public static int llDeleteRounds = 2131362399;

    public static int llDots = 2131362400;

    public static int llDummySkillPoints = 2131362401;

    public static int llEmptyView = 2131362402;

    public static int llEnterQuery = 2131362403;

    public static int llGameDetails = 2131362404;

    public static int llGameFilters = 2131362405;

    public static int llGameTabs = 2131362406;

    public static int llInvalid = 2131362407;

    public static int llJoker = 2131362408;

    public static int llJokerValue = 2131362409;

    public static int llKycPending = 2131362410;

    public static int llKycUpload = 2131362411;

    public static int llKycVerified = 2131362412;

    public static int llKycVerifyNow = 2131362413;

    public static int llLbRankTabs = 2131362414;

    public static int llLeaderboardView = 2131362415;

    public static int llMainOptions = 2131362416;

    public static int llNavTabs = 2131362417;

    public static int llNewFeatures = 2131362418;

    public static int llNoTickets = 2131362419;

    public static int llNoTransactions = 2131362420;

    public static int llOTPSentText = 2131362421;

    public static int llOpen = 2131362422;

    public static int llParentDialog = 2131362423;

    public static int llPlayerView = 2131362424;

    public static int llPrizePool = 2131362425;

    public static int llRaceTrackPlayers = 2131362426;

    public static int llRaceTrackPoints = 2131362427;

    public static int llResetRebuy = 2131362428;

    public static int llResetRebuyparent = 2131362429;

    public static int llRound = 2131362430;

    public static int llRtSklPtsLayout = 2131362431;

    public static int llRwSklPtsTabs = 2131362432;

    public static int llSbBackground = 2131362433;

    public static int llSkillPoints = 2131362434;

    public static int llSkillPointsValues = 2131362435;

    public static int llSklPts = 2131362436;

    public static int llSlabs = 2131362437;

    public static int llStartUpdate = 2131362438;

    public static int llTotalSkillPoints = 2131362439;

    public static int llTotalValues = 2131362440;

    public static int llTransBalance = 2131362441;

    public static int llTransHeader = 2131362442;

    public static int llTurn = 2131362443;

    public static int llTxnFilters = 2131362444;

    public static int llUpdateButtons = 2131362445;

    public static int llUpdateInfo = 2131362446;

    public static int llUserDetails = 2131362447;

    public static int llVerifying = 2131362448;

    public static int llWaitingPlayers = 2131362449;

    public static int llWalletExpanded = 2131362450;

    public static int llWinLoses = 2131362451;

    public static int llWinningAnimation = 2131362452;

    public static int llWinningDetails = 2131362453;

    public static int ll_details = 2131362457;

    public static int ll_meme = 2131362459;

    public static int ll_sklPoints = 2131362462;

    public static int ll_support = 2131362463;

    public static int lobbySwitcherTl = 2131362468;

    public static int lvBanner = 2131362472;

    public static int lvCount = 2131362473;

    public static int lvLoading = 2131362474;

    public static int lvNoGames = 2131362475;

    public static int lvNoLbs = 2131362476;

    public static int lvNoLeaderboards = 2131362477;

    public static int lvNoNetwork = 2131362478;

    public static int lvResetRippleAnimation = 2131362479;

    public static int lvRippleAnimation = 2131362480;

    public static int lvRocketAnim = 2131362481;

    public static int lvRoundWinner = 2131362482;

    public static int lvShowBomb = 2131362483;

    public static int lvSp = 2131362484;

    public static int lvSparklesAnim = 2131362485;

    public static int lvSplitRejoinStatus = 2131362486;

    public static int lvTotal = 2131362487;

    public static int lvTotalSp = 2131362488;

    public static int lvWaitingForCards = 2131362489;

    public static int main = 2131362491;

    public static int meme_circular_iv = 2131362519;

    public static int meme_iv = 2131362520;

    public static int navHeader = 2131362557;

    public static int pbOurPlayer = 2131362615;

    public static int pbTableItem = 2131362616;

    public static int progress_bar = 2131362626;

    public static int progress_bar_loading = 2131362627;

    public static int pvEnterOtp = 2131362630;

    public static int rbBankAcc = 2131362635;

    public static int rbUpi = 2131362636;

    public static int refer_now_button = 2131362642;

    public static int referral_link_copy_button = 2131362643;

    public static int referrer_link = 2131362644;

    public static int rgSelectBenficiary = 2131362649;

    public static int right_navigation_drawer = 2131362653;

    public static int rlAadhaar = 2131362656;

    public static int rlAadhaarNumberOtpWrapper = 2131362657;

    public static int rlAadhaarNumberWrapper = 2131362658;

    public static int rlAmount1 = 2131362659;

    public static int rlAmount2 = 2131362660;

    public static int rlAmount3 = 2131362661;

    public static int rlAmount4 = 2131362662;

    public static int rlAmount5 = 2131362663;

    public static int rlAmounts = 2131362664;

    public static int rlAnimationsArea = 2131362665;

    public static int rlBalance = 2131362666;

    public static int rlBoostersSection1 = 2131362667;

    public static int rlBoostersSection1Content = 2131362668;

    public static int rlBoostersSection1Header = 2131362669;

    public static int rlBoostersSection2 = 2131362670;

    public static int rlBoostersSection2Content = 2131362671;

    public static int rlBoostersSection2Header = 2131362672;

    public static int rlBoostersSection3 = 2131362673;

    public static int rlBoostersSection3Content = 2131362674;

    public static int rlBoostersSection3Header = 2131362675;

    public static int rlBoostersSection4 = 2131362676;

    public static int rlBoostersSection4Content = 2131362677;

    public static int rlBoostersSection4Header = 2131362678;

    public static int rlBoostersSection5 = 2131362679;

    public static int rlBoostersSection5Content = 2131362680;

    public static int rlBoostersSection5Header = 2131362681;

    public static int rlBoostersValue = 2131362682;

    public static int rlBottomBar = 2131362683;

    public static int rlCardsArea = 2131362684;

    public static int rlCardsDetails = 2131362685;

    public static int rlCenterArea = 2131362686;

    public static int rlCenterLayout = 2131362687;

    public static int rlCloseDeck = 2131362688;

    public static int rlCommunicationChannel = 2131362689;

    public static int rlCouponItem = 2131362690;

    public static int rlCoupons = 2131362691;

    public static int rlDepositDetails = 2131362692;

    public static int rlDigitalTimer = 2131362693;

    public static int rlDiscardedCards = 2131362694;

    public static int rlDroppedWSView = 2131362695;

    public static int rlDummyShowArea = 2131362696;

    public static int rlEnterAmount = 2131362697;

    public static int rlEnterAmountMain = 2131362698;

    public static int rlEnterQuery = 2131362699;

    public static int rlExit = 2131362700;

    public static int rlExpanded = 2131362701;

    public static int rlFileName = 2131362702;

    public static int rlFooter = 2131362703;

    public static int rlGameCount = 2131362704;

    public static int rlGameHistory = 2131362705;

    public static int rlGst = 2131362706;

    public static int rlHeader = 2131362707;

    public static int rlHeaderSklPtsInfo = 2131362708;

    public static int rlHtp = 2131362709;

    public static int rlInformation = 2131362710;

    public static int rlInstantBonus = 2131362711;

    public static int rlInstantBonusIcon = 2131362712;

    public static int rlKyc = 2131362713;

    public static int rlLastHands = 2131362714;

    public static int rlLeaderboard = 2131362715;

    public static int rlLeaderboardIcon = 2131362716;

    public static int rlLeaderboardNavHeader = 2131362717;

    public static int rlLobby = 2131362718;

    public static int rlLobbyGames = 2131362719;

    public static int rlLobbyLeaderboards = 2131362720;

    public static int rlLogout = 2131362721;

    public static int rlMain = 2131362722;

    public static int rlMainMenu = 2131362723;

    public static int rlMainShadow = 2131362724;

    public static int rlManualCoupon = 2131362725;

    public static int rlMemesPlay = 2131362726;

    public static int rlMemesWindow = 2131362727;

    public static int rlMobileNumber = 2131362728;

    public static int rlMyGames = 2131362729;

    public static int rlMyPlayer = 2131362730;

    public static int rlNavBoosters = 2131362731;

    public static int rlNavHistory = 2131362732;

    public static int rlNavLobby = 2131362733;

    public static int rlNavProfile = 2131362734;

    public static int rlNavSkillPoints = 2131362735;

    public static int rlNavSupport = 2131362736;

    public static int rlNavWallet = 2131362737;

    public static int rlOpenDeck = 2131362738;

    public static int rlOther = 2131362739;

    public static int rlOtherDobWrapper = 2131362740;

    public static int rlOtherNumberWrapper = 2131362741;

    public static int rlOtp = 2131362742;

    public static int rlPanDobWrapper = 2131362743;

    public static int rlPanLayout = 2131362744;

    public static int rlPanNumberWrapper = 2131362745;

    public static int rlPendingWithdrawals = 2131362746;

    public static int rlPhoneNumber = 2131362747;

    public static int rlPlayArea = 2131362748;

    public static int rlPlayerRoot = 2131362749;

    public static int rlPlayersLayout = 2131362750;

    public static int rlPoints = 2131362751;

    public static int rlPoolsFooter = 2131362752;

    public static int rlProfilePic = 2131362753;

    public static int rlRAF = 2131362754;

    public static int rlRG = 2131362755;

    public static int rlRaceTrack = 2131362756;

    public static int rlRaceTrackInfo = 2131362757;

    public static int rlRafHeader = 2131362758;

    public static int rlRaiseProblem = 2131362759;

    public static int rlRaiseProblemNavHeader = 2131362760;

    public static int rlRankSp = 2131362761;

    public static int rlRebuyNew = 2131362762;

    public static int rlReportProblem = 2131362763;

    public static int rlReportUsers = 2131362764;

    public static int rlResultsFooter = 2131362765;

    public static int rlResultsHeader = 2131362766;

    public static int rlRewards = 2131362767;

    public static int rlRoundInformation = 2131362768;

    public static int rlRoundWiseSPHeader = 2131362769;

    public static int rlRoundsData = 2131362770;

    public static int rlSection1 = 2131362771;

    public static int rlSection1Content = 2131362772;

    public static int rlSection1Header = 2131362773;

    public static int rlSection2 = 2131362774;

    public static int rlSection2Content = 2131362775;

    public static int rlSection2Header = 2131362776;

    public static int rlSection3 = 2131362777;

    public static int rlSection3Content = 2131362778;

    public static int rlSection3Header = 2131362779;

    public static int rlSettings = 2131362780;

    public static int rlShadowView = 2131362781;

    public static int rlShowArea = 2131362782;

    public static int rlShowDisplay = 2131362783;

    public static int rlSklPtsInfo = 2131362784;

    public static int rlSlabProgress = 2131362785;

    public static int rlSound = 2131362786;

    public static int rlSpSklPtsInfo = 2131362787;

    public static int rlSpotsFilled = 2131362788;

    public static int rlSupportBanner = 2131362789;

    public static int rlTAC = 2131362790;

    public static int rlTableBg = 2131362791;

    public static int rlTopBar = 2131362792;

    public static int rlUserDetails = 2131362793;

    public static int rlUserName = 2131362794;

    public static int rlUserProfile = 2131362795;

    public static int rlVibration = 2131362796;

    public static int rlWalletExpanded = 2131362797;

    public static int rlWinningAmount = 2131362798;

    public static int rlWinnings = 2131362799;

    public static int rlWithdrawAmtSection = 2131362800;

    public static int rlYouGet = 2131362801;

    public static int rlYouGetIcon = 2131362802;

    public static int rl_main = 2131362806;

    public static int rng = 2131362812;

    public static int root = 2131362813;

    public static int rootLayout = 2131362814;

    public static int rootView = 2131362815;

    public static int rvAttachedFiles = 2131362821;

    public static int rvAvatars = 2131362822;

    public static int rvBonusOffers = 2131362823;

    public static int rvCardDetails = 2131362824;

    public static int rvEmotis = 2131362825;

    public static int rvGameTables = 2131362826;

    public static int rvLeaderboard = 2131362827;

    public static int rvMemes = 2131362828;

    public static int rvMyGames = 2131362829;

    public static int rvOurCardDetails = 2131362830;

    public static int rvPendingOrExpiredText = 2131362831;

    public static int rvResults = 2131362832;

    public static int rvRwSkillPoints = 2131362833;

    public static int rvSupportTickets = 2131362834;

    public static int rvTopics = 2131362835;

    public static int rvUpiApps = 2131362836;

    public static int rv_wallet_history = 2131362839;

    public static int sbDummy = 2131362844;

    public static int sbSlabs = 2131362845;

    public static int separator = 2131362867;

    public static int set_as_default_button = 2131362868;

    public static int shimmer_layout = 2131362871;

    public static int showTimer = 2131362875;

    public static int skillPointsExpView = 2131362878;

    public static int skillPointsHeader = 2131362879;

    public static int spDocuments = 2131362891;

    public static int subHeader = 2131362917;

    public static int tabIcon = 2131362921;

    public static int tabText = 2131362923;

    public static int tableRow = 2131362924;

    public static int tcPendingAcHeader = 2131362938;

    public static int tcPendingWdHeader = 2131362939;

    public static int textview1 = 2131362964;

    public static int title = 2131362986;

    public static int transaction_image = 2131362997;

    public static int tv100 = 2131363009;

    public static int tv1000 = 2131363010;

    public static int tv200 = 2131363011;

    public static int tv2000 = 2131363012;

    public static int tv500 = 2131363013;

    public static int tvAadharMobileNotLinked = 2131363014;

    public static int tvActivePlayers = 2131363015;

    public static int tvActivePlayersImage = 2131363016;

    public static int tvAddCash = 2131363017;

    public static int tvAmount = 2131363018;

    public static int tvAmountError = 2131363019;

    public static int tvAmountHeader = 2131363020;

    public static int tvAmountValue = 2131363021;

    public static int tvAttachedFileName = 2131363022;

    public static int tvAutoRefill = 2131363023;

    public static int tvAvatarCenter = 2131363024;

    public static int tvBalanceHeader = 2131363025;

    public static int tvBalanceValue = 2131363026;

    public static int tvBankInfo = 2131363027;

    public static int tvBetAmount = 2131363028;

    public static int tvBetAmountHeader = 2131363029;

    public static int tvBetAmountValue = 2131363030;

    public static int tvBonusAmount = 2131363031;

    public static int tvBoostersSection1Plus = 2131363032;

    public static int tvBoostersSection2Plus = 2131363033;

    public static int tvBoostersSection3Plus = 2131363034;

    public static int tvBoostersSection4Plus = 2131363035;

    public static int tvBoostersSection5Plus = 2131363036;

    public static int tvBoostersValue = 2131363037;

    public static int tvButton = 2131363038;

    public static int tvButton1 = 2131363039;

    public static int tvButton2 = 2131363040;

    public static int tvBuyInAmount = 2131363041;

    public static int tvBuyInAmountHeader = 2131363042;

    public static int tvCash = 2131363043;

    public static int tvCaution = 2131363044;

    public static int tvCenterProgress = 2131363045;

    public static int tvCenterText = 2131363046;

    public static int tvChange = 2131363047;

    public static int tvChat = 2131363048;

    public static int tvChooseFromGallery = 2131363049;

    public static int tvCongratulation = 2131363050;

    public static int tvCountTitle = 2131363051;

    public static int tvCountValue = 2131363052;

    public static int tvCouponBody = 2131363053;

    public static int tvCouponHeading = 2131363054;

    public static int tvCouponPercentOff = 2131363055;

    public static int tvCurrSkillPoints = 2131363056;

    public static int tvCurrentCount = 2131363057;

    public static int tvCurrentRound = 2131363058;

    public static int tvDealer = 2131363059;

    public static int tvDelete = 2131363060;

    public static int tvDetails = 2131363061;

    public static int tvDiscardButton = 2131363062;

    public static int tvDobError = 2131363063;

    public static int tvDocument = 2131363064;

    public static int tvDropButton = 2131363065;

    public static int tvDroppedWS = 2131363066;

    public static int tvDropsNote = 2131363067;

    public static int tvEnterAmount = 2131363068;

    public static int tvEnterMobileHeader = 2131363069;

    public static int tvEnterOtp = 2131363070;

    public static int tvExit = 2131363071;

    public static int tvFreeCash = 2131363072;

    public static int tvGameCount = 2131363073;

    public static int tvGameCountHeader = 2131363074;

    public static int tvGameId = 2131363075;

    public static int tvGameSkillPoints = 2131363076;

    public static int tvGameStatus = 2131363077;

    public static int tvGameType = 2131363078;

    public static int tvGstHeader = 2131363079;

    public static int tvGstValue = 2131363080;

    public static int tvHeader = 2131363081;

    public static int tvHeader1 = 2131363082;

    public static int tvHeader2 = 2131363083;

    public static int tvHeaderSklPts = 2131363084;

    public static int tvHeaderTitle = 2131363085;

    public static int tvInSuffBal = 2131363086;

    public static int tvInstantBonusHeader = 2131363087;

    public static int tvInstantCoupon = 2131363088;

    public static int tvInstantValue = 2131363089;

    public static int tvInvalidAadharNumber = 2131363090;

    public static int tvInvalidAadharOtp = 2131363091;

    public static int tvInvalidOtherDob = 2131363092;

    public static int tvInvalidOtherNumber = 2131363093;

    public static int tvInvalidPanNumber = 2131363094;

    public static int tvInvalidText = 2131363095;

    public static int tvIssuedDate = 2131363096;

    public static int tvJokerHeader = 2131363097;

    public static int tvJokerValue = 2131363098;

    public static int tvKickStart = 2131363099;

    public static int tvLastHands = 2131363100;

    public static int tvLbHeader = 2131363101;

    public static int tvLbIconRank = 2131363102;

    public static int tvLbTime = 2131363103;

    public static int tvLeaderboard = 2131363104;

    public static int tvLeaderboardPrizePool = 2131363105;

    public static int tvLeaderboardStatus = 2131363106;

    public static int tvLeaderboardTimeLeft = 2131363107;

    public static int tvLimits = 2131363108;

    public static int tvLocationDesc = 2131363109;

    public static int tvLocationMsg = 2131363110;

    public static int tvLocationTitle = 2131363111;

    public static int tvMainMenu = 2131363112;

    public static int tvMiddleText = 2131363113;

    public static int tvMiddleText1 = 2131363114;

    public static int tvMin4to8 = 2131363115;

    public static int tvMobileError = 2131363116;

    public static int tvMobileNumber = 2131363117;

    public static int tvMobilePrecision = 2131363118;

    public static int tvMsgError = 2131363119;

    public static int tvMyGamesHeader = 2131363120;

    public static int tvMyWinningsValue = 2131363121;

    public static int tvNavHistory = 2131363122;

    public static int tvNavLobby = 2131363123;

    public static int tvNavProfile = 2131363124;

    public static int tvNavSupport = 2131363125;

    public static int tvNavWallet = 2131363126;

    public static int tvNegativeButton = 2131363127;

    public static int tvNetworkSpeed = 2131363128;

    public static int tvNetworkSpeedInfo = 2131363129;

    public static int tvNoPan = 2131363130;

    public static int tvNoTransactions = 2131363131;

    public static int tvNumberHeader = 2131363132;

    public static int tvOnlinePlayers = 2131363133;

    public static int tvOtherOptions = 2131363134;

    public static int tvOtpError = 2131363135;

    public static int tvOtpMobile = 2131363136;

    public static int tvPaymentAmount = 2131363137;

    public static int tvPaymentStatus = 2131363138;

    public static int tvPaymentTopStatus = 2131363139;

    public static int tvPendingOrExpiredValue = 2131363140;

    public static int tvPendingOrPlayableText = 2131363141;

    public static int tvPendingWDBalance = 2131363142;

    public static int tvPickedCount = 2131363143;

    public static int tvPickedCountOpen = 2131363144;

    public static int tvPlayNow = 2131363145;

    public static int tvPlayerCompulsory = 2131363146;

    public static int tvPlayerRejoin = 2131363147;

    public static int tvPlayerReset = 2131363148;

    public static int tvPlayers = 2131363149;

    public static int tvPlayersHeader = 2131363150;

    public static int tvPleaseCheckBack = 2131363151;

    public static int tvPointsButton = 2131363152;

    public static int tvPointsSelected = 2131363153;

    public static int tvPoolCount = 2131363154;

    public static int tvPoolRoundCounter = 2131363155;

    public static int tvPoolsButton = 2131363156;

    public static int tvPoolsPrizePool = 2131363157;

    public static int tvPoolsSelected = 2131363158;

    public static int tvPopupMessage = 2131363159;

    public static int tvPositiveButton = 2131363160;

    public static int tvPrivacyPolicyLink = 2131363161;

    public static int tvPrizePool = 2131363162;

    public static int tvProgress = 2131363163;

    public static int tvRank = 2131363164;

    public static int tvRankSkillPoints = 2131363165;

    public static int tvRebuyAmount = 2131363166;

    public static int tvRebuyCount = 2131363167;

    public static int tvRebuyLabel = 2131363168;

    public static int tvReferBonusText1 = 2131363169;

    public static int tvReferBonusText2 = 2131363170;

    public static int tvReferTAndC = 2131363171;

    public static int tvReportProblem = 2131363172;

    public static int tvReportUsers = 2131363173;

    public static int tvResendOtp = 2131363174;

    public static int tvResetRebuyCount = 2131363175;

    public static int tvResetRebuyText = 2131363176;

    public static int tvResultStatus = 2131363177;

    public static int tvResume = 2131363178;

    public static int tvRewards = 2131363179;

    public static int tvRound = 2131363180;

    public static int tvRoundCounter = 2131363181;

    public static int tvRoundHeader = 2131363182;

    public static int tvRoundSkillPoints = 2131363183;

    public static int tvRoundTitle = 2131363184;

    public static int tvRoundType = 2131363185;

    public static int tvRoundWiseHeader = 2131363186;

    public static int tvRoundWiseNoRounds = 2131363187;

    public static int tvRounds = 2131363188;

    public static int tvRoundsHeader = 2131363189;

    public static int tvRoundsValue = 2131363190;

    public static int tvRupee = 2131363191;

    public static int tvSection1Plus = 2131363192;

    public static int tvSection2Plus = 2131363193;

    public static int tvSection3Plus = 2131363194;

    public static int tvSelectCategory = 2131363195;

    public static int tvShadowView = 2131363196;

    public static int tvShowAreaPrizePool = 2131363197;

    public static int tvShowButton = 2131363198;

    public static int tvShowDisplayCancel = 2131363199;

    public static int tvShowDisplaySure = 2131363200;

    public static int tvSignupButton = 2131363201;

    public static int tvSingleBetAmount = 2131363202;

    public static int tvSkillPoints = 2131363203;

    public static int tvSkillPointsHeader = 2131363204;

    public static int tvSkillPointsValue = 2131363205;

    public static int tvSkillPts = 2131363206;

    public static int tvSortButton = 2131363207;

    public static int tvSound = 2131363208;

    public static int tvSpAmount = 2131363209;

    public static int tvSpCurrSkillPoints = 2131363210;

    public static int tvSpTitle = 2131363211;

    public static int tvSpValue = 2131363212;

    public static int tvSplitRejoinText = 2131363213;

    public static int tvSpotsFilled = 2131363214;

    public static int tvStartWithCharacter = 2131363215;

    public static int tvStatus = 2131363216;

    public static int tvSubHeader = 2131363217;

    public static int tvSubTitle = 2131363218;

    public static int tvTdsDeductedValue = 2131363219;

    public static int tvTdscashBack = 2131363220;

    public static int tvTermsLink = 2131363221;

    public static int tvTextTimer = 2131363222;

    public static int tvTimer = 2131363223;

    public static int tvTitle = 2131363224;

    public static int tvTotalAmount = 2131363225;

    public static int tvTotalPoints = 2131363226;

    public static int tvTotalRounds = 2131363227;

    public static int tvTotalSkillPointsHeader = 2131363228;

    public static int tvTotalSkillPointsValue = 2131363229;

    public static int tvTotalTitle = 2131363230;

    public static int tvTotalValue = 2131363231;

    public static int tvTransactionAmount = 2131363232;

    public static int tvTransactionExtraInfo = 2131363233;

    public static int tvTransactionStatus = 2131363234;

    public static int tvTransactionTime = 2131363235;

    public static int tvTransactionType = 2131363236;

    public static int tvTurnCount = 2131363237;

    public static int tvTurnHeader = 2131363238;

    public static int tvTurnValue = 2131363239;

    public static int tvUpdateMessage = 2131363240;

    public static int tvUpdateName = 2131363241;

    public static int tvUpiInfo = 2131363242;

    public static int tvUpiName = 2131363243;

    public static int tvUserName = 2131363244;

    public static int tvUtilisedBonus = 2131363245;

    public static int tvVerfificationInProgress = 2131363246;

    public static int tvVerified = 2131363247;

    public static int tvVerifyAadhaarText = 2131363248;

    public static int tvVerifyKYCText = 2131363249;

    public static int tvVerifyOtherText = 2131363250;

    public static int tvVerifyingAcc = 2131363251;

    public static int tvVersionUpdate = 2131363252;

    public static int tvVibration = 2131363253;

    public static int tvWDYllGet = 2131363254;

    public static int tvWdError = 2131363255;

    public static int tvWelcome = 2131363256;

    public static int tvWinLoss1 = 2131363257;

    public static int tvWinLoss2 = 2131363258;

    public static int tvWinLoss3 = 2131363259;

    public static int tvWinLoss4 = 2131363260;

    public static int tvWinLoss5 = 2131363261;

    public static int tvWinningAmount = 2131363262;

    public static int tvWinnings = 2131363263;

    public static int tvWinningsHeader = 2131363264;

    public static int tvWinningsValue = 2131363265;

    public static int tvWithdrawButton = 2131363266;

    public static int tvWithdrawWinnings = 2131363267;

    public static int tvWonAmount = 2131363268;

    public static int tvYouGetHeader = 2131363269;

    public static int tvYouGetValue = 2131363270;

    public static int tvYourDiscards = 2131363271;

    public static int tvZeroCommTag = 2131363272;

    public static int tv_ifscValidation = 2131363282;

    public static int tv_updatePercentage = 2131363306;

    public static int tv_update_popup_title = 2131363307;

    public static int vCenter = 2131363322;

    public static int vMemeCenter = 2131363323;

    public static int vPercentOffBack = 2131363324;

    public static int view1 = 2131363329;

    public static int viewDelete = 2131363330;

    public static int vpBanners = 2131363346;

    public static int waterWaveView = 2131363347;

    public static int webView = 2131363349;

    public static int winnings = 2131363355;

    public static int zero_comm_deck_tag = 2131363368;

    public static int zero_commission_ic = 2131363369;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_beneficiary = 2131558428;

    public static int activity_authentication = 2131558429;

    public static int activity_bonus_codes = 2131558430;

    public static int activity_game = 2131558436;

    public static int activity_image_process = 2131558437;

    public static int activity_kyc = 2131558439;

    public static int activity_lobby = 2131558440;

    public static int activity_previous_tickets = 2131558441;

    public static int activity_splash = 2131558442;

    public static int activity_toolbar = 2131558443;

    public static int activity_transaction_history = 2131558444;

    public static int activity_web_view = 2131558445;

    public static int add_beneficiary_popup = 2131558446;

    public static int add_beneficiary_progress_popup = 2131558447;

    public static int alert_dialog_layout = 2131558448;

    public static int app_update_popup = 2131558449;

    public static int attached_file = 2131558450;

    public static int avatar_selector = 2131558451;

    public static int avatars_bottom_sheet = 2131558452;

    public static int banned_state_bottom_sheet = 2131558455;

    public static int banner_item_layout = 2131558456;

    public static int card_layout = 2131558459;

    public static int chat_message_layout_left = 2131558492;

    public static int chat_message_layout_right = 2131558493;

    public static int decentro_upi_apps_popup = 2131558495;

    public static int deposit_status_popup = 2131558496;

    public static int dialog_web_image_view = 2131558512;

    public static int documents_item = 2131558513;

    public static int fragment_banner = 2131558516;

    public static int fragment_cards_distribution = 2131558517;

    public static int fragment_cards_distribution_content = 2131558518;

    public static int fragment_history = 2131558519;

    public static int fragment_image_picker = 2131558520;

    public static int fragment_lobby = 2131558521;

    public static int fragment_profile = 2131558522;

    public static int fragment_result_screen = 2131558523;

    public static int fragment_rewards = 2131558524;

    public static int fragment_support = 2131558525;

    public static int fragment_wallet = 2131558526;

    public static int game_player_view = 2131558527;

    public static int game_table_item = 2131558528;

    public static int item_banner_anim = 2131558531;

    public static int item_banner_image = 2131558532;

    public static int item_bonus_codes = 2131558533;

    public static int item_bonus_transaction_history = 2131558534;

    public static int item_emotis = 2131558535;

    public static int item_lb_member = 2131558536;

    public static int item_memes = 2131558537;

    public static int item_my_games = 2131558538;

    public static int item_my_lbs = 2131558539;

    public static int item_round_wise_skl_pts = 2131558540;

    public static int item_support_topic = 2131558541;

    public static int item_transaction_history = 2131558542;

    public static int item_upi_apps = 2131558543;

    public static int lb_members_bottom_sheet = 2131558544;

    public static int leaderboard_lobby_tab = 2131558545;

    public static int leaderboard_right_sheet = 2131558546;

    public static int meme_circular_layout = 2131558566;

    public static int meme_circular_layout2 = 2131558567;

    public static int my_games_bottom_popup = 2131558600;

    public static int network_error_dialog = 2131558601;

    public static int progressbar = 2131558617;

    public static int race_track_left_profile = 2131558618;

    public static int race_track_right_profile = 2131558619;

    public static int raise_withdraw_bottom_sheet = 2131558620;

    public static int request_location_permission_dialog = 2131558621;

    public static int result_screen_cards_view = 2131558622;

    public static int result_screen_item = 2131558623;

    public static int round_wise_skl_pts_sheet = 2131558624;

    public static int seekbar_checkpoint_layout = 2131558626;

    public static int seekbar_first_checkpoint_layout = 2131558627;

    public static int seekbar_text_layout = 2131558628;

    public static int seekbar_text_layout_rt = 2131558629;

    public static int seekbar_text_lobby_layout = 2131558630;

    public static int shimmer_inner_layout = 2131558634;

    public static int skill_point_header = 2131558635;

    public static int skill_points_child = 2131558636;

    public static int slabs_progress_reached = 2131558637;

    public static int slabs_progress_un_reached = 2131558638;

    public static int slabs_progress_value = 2131558639;

    public static int success_failure_popup_layout = 2131558640;

    public static int table_buyin_popup = 2131558642;

    public static int table_item_buyin_view = 2131558643;

    public static int update_user_name = 2131558651;

    public static int withdraw_beneficary_view = 2131558652;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;
  }

  public static final class raw {
    private raw() {}

    public static int cards_distribution = 2131886080;

    public static int deck_appear = 2131886082;

    public static int discard_card = 2131886083;

    public static int joker_coming_out = 2131886085;

    public static int new_splash_video = 2131886086;

    public static int open_card_remove = 2131886087;

    public static int picked_from_deck = 2131886088;

    public static int picked_from_open = 2131886089;

    public static int show_1 = 2131886090;

    public static int show_2 = 2131886091;

    public static int slide_before_joker = 2131886092;

    public static int turn_sound = 2131886093;
  }

  public static final class string {
    private string() {}

    public static int aadhaar_number = 2131951616;

    public static int accept = 2131951644;

    public static int accepted_rejoin = 2131951645;

    public static int account_number = 2131951646;

    public static int account_verification = 2131951647;

    public static int add = 2131951648;

    public static int add_accounts = 2131951649;

    public static int add_cash = 2131951650;

    public static int add_fund_account = 2131951651;

    public static int additional_rounds = 2131951652;

    public static int all = 2131951653;

    public static int all_fields_are_mandatory = 2131951654;

    public static int amount = 2131951655;

    public static int and = 2131951656;

    public static int any_other = 2131951658;

    public static int apk_name = 2131951659;

    public static int app_name = 2131951660;

    public static int apply = 2131951662;

    public static int apply_coupon = 2131951663;

    public static int are_you_want_to_return_to_lobby = 2131951664;

    public static int auto_refill = 2131951665;

    public static int autodrop = 2131951666;

    public static int balance = 2131951667;

    public static int bank_acc_title = 2131951668;

    public static int bank_account_number = 2131951669;

    public static int bank_name = 2131951670;

    public static int branch_api_key = 2131951677;

    public static int branch_host = 2131951678;

    public static int branch_host_alternate = 2131951679;

    public static int branch_package = 2131951680;

    public static int branch_scheme = 2131951681;

    public static int buy_in = 2131951682;

    public static int c_drop_confirmation_description = 2131951683;

    public static int c_drop_confirmation_title = 2131951684;

    public static int cancel = 2131951692;

    public static int cannot_create_more_than_6_groups = 2131951693;

    public static int cash = 2131951694;

    public static int caution = 2131951695;

    public static int change_ul = 2131951730;

    public static int check_box_info = 2131951734;

    public static int check_your_mobile_data_or_wifi_connection = 2131951735;

    public static int choose_frm_gallery_title = 2131951737;

    public static int choose_payment_method = 2131951738;

    public static int click_back_again_to_exit = 2131951740;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951741;

    public static int confirm_age_tandc = 2131951761;

    public static int count = 2131951763;

    public static int current_version = 2131951764;

    public static int deals = 2131951765;

    public static int default_web_client_id = 2131951767;

    public static int details = 2131951769;

    public static int discard = 2131951770;

    public static int dl_number = 2131951771;

    public static int do_you_want_to_split = 2131951772;

    public static int dont_have_aadhar = 2131951773;

    public static int dov_as_per_pan = 2131951774;

    public static int downloading_failed = 2131951775;

    public static int drop = 2131951776;

    public static int drop_safe = 2131951777;

    public static int dropped = 2131951778;

    public static int dropped_message = 2131951779;

    public static int enable_location = 2131951780;

    public static int enter_otp = 2131951781;

    public static int enter_valid_aadhaar_number = 2131951782;

    public static int enter_valid_dl = 2131951783;

    public static int enter_valid_dob = 2131951784;

    public static int enter_valid_pan_number = 2131951785;

    public static int enter_valid_voter_id = 2131951786;

    public static int enter_your_mobile_number = 2131951787;

    public static int enter_your_pan = 2131951788;

    public static int enter_your_query = 2131951789;

    public static int enter_your_upi_id = 2131951790;

    public static int fcm_sender_id = 2131951800;

    public static int firebase_database_url = 2131951801;

    public static int free_to_play = 2131951802;

    public static int game_ended = 2131951803;

    public static int gcm_defaultSenderId = 2131951804;

    public static int get_otp = 2131951805;

    public static int google_api_key = 2131951806;

    public static int google_app_id = 2131951807;

    public static int google_crash_reporting_api_key = 2131951808;

    public static int google_storage_bucket = 2131951809;

    public static int gps_disabled_enable_it = 2131951810;

    public static int gps_required_go_to_settings = 2131951811;

    public static int gps_required_msg = 2131951812;

    public static int gps_required_title = 2131951813;

    public static int has_placed_show = 2131951814;

    public static int hilo = 2131951816;

    public static int history = 2131951821;

    public static int how_to_play = 2131951822;

    public static int htp = 2131951823;

    public static int i_am_eighteen_plus = 2131951824;

    public static int i_dont_have_pan_card = 2131951825;

    public static int ifsc = 2131951827;

    public static int ifsc_code = 2131951828;

    public static int in_game = 2131951829;

    public static int insufficient_balance = 2131951830;

    public static int invalid_ifsc_code = 2131951831;

    public static int invalid_mobile_number = 2131951832;

    public static int invite_your_friend_to_nregister_on_rummy_jax = 2131951833;

    public static int its_not_your_turn = 2131951835;

    public static int join = 2131951836;

    public static int joker_dash = 2131951837;

    public static int kick_start_the_table = 2131951838;

    public static int kyc = 2131951839;

    public static int leaderBoard_underline = 2131951840;

    public static int leaderboard = 2131951841;

    public static int live_lb_s = 2131951842;

    public static int lobby = 2131951843;

    public static int location_permission = 2131951844;

    public static int location_restriction_msg = 2131951845;

    public static int logout = 2131951846;

    public static int lost_the_game = 2131951847;

    public static int main_menu = 2131951864;

    public static int maximum_9_characters = 2131951887;

    public static int maybe_later = 2131951888;

    public static int minimum_4_characters = 2131951889;

    public static int my_games = 2131951952;

    public static int mygames_underline = 2131951953;

    public static int new_features = 2131951956;

    public static int new_game = 2131951957;

    public static int no_internet_connection = 2131951959;

    public static int no_opponents_found = 2131951960;

    public static int no_previous_tickets = 2131951961;

    public static int no_transactions_found = 2131951962;

    public static int open = 2131951963;

    public static int open_settings = 2131951964;

    public static int otp_sent_success = 2131951965;

    public static int otp_sent_to = 2131951966;

    public static int pay_now = 2131951972;

    public static int pending_withdrawals = 2131951975;

    public static int play_now = 2131951976;

    public static int players = 2131951977;

    public static int please_enter_a_valid_number = 2131951978;

    public static int please_group_cards = 2131951979;

    public static int please_retry_again = 2131951980;

    public static int please_wait_game_to_finish = 2131951981;

    public static int plus_91 = 2131951982;

    public static int points = 2131951983;

    public static int pool = 2131951984;

    public static int pools = 2131951985;

    public static int privacy_policy_ul = 2131951986;

    public static int proceed = 2131951987;

    public static int profile = 2131951988;

    public static int project_id = 2131951989;

    public static int raf = 2131951990;

    public static int re_join_with = 2131951991;

    public static int re_upload = 2131951992;

    public static int rebuy_confirmation_popup = 2131951993;

    public static int recent_transactions = 2131951994;

    public static int refer_and_earn = 2131951995;

    public static int refer_and_earn_rewards_up_to_n_1000_successful_referral = 2131951996;

    public static int reject = 2131951997;

    public static int rejected_rejoin = 2131951998;

    public static int resend_otp = 2131951999;

    public static int responsible_gaming = 2131952000;

    public static int retry = 2131952001;

    public static int rewards = 2131952002;

    public static int rg = 2131952003;

    public static int rng_certificate = 2131952004;

    public static int round_dash = 2131952005;

    public static int rounds = 2131952006;

    public static int rupee_icon = 2131952007;

    public static int seconds = 2131952014;

    public static int select_category = 2131952015;

    public static int select_your_avatar = 2131952017;

    public static int set_profile_photo_title = 2131952018;

    public static int set_your_user_name = 2131952019;

    public static int setting_up_table = 2131952020;

    public static int settings = 2131952021;

    public static int should_start_with_alphabet_a_z = 2131952022;

    public static int show = 2131952023;

    public static int sit_back_and_relax_verification_may_take_time = 2131952026;

    public static int skill_points = 2131952027;

    public static int skill_points_colon = 2131952028;

    public static int skill_pts = 2131952029;

    public static int sort = 2131952030;

    public static int split_amount = 2131952031;

    public static int submit = 2131952033;

    public static int submit_cards = 2131952034;

    public static int support = 2131952035;

    public static int support_ul = 2131952036;

    public static int sure = 2131952037;

    public static int t_and_c_apply = 2131952038;

    public static int tac = 2131952039;

    public static int take_picture_title = 2131952040;

    public static int tap_to_view = 2131952041;

    public static int terms_and_conditions = 2131952042;

    public static int terms_and_conditions_ul = 2131952043;

    public static int to_get = 2131952044;

    public static int total = 2131952045;

    public static int total_skill_points = 2131952046;

    public static int turn = 2131952047;

    public static int turn_dash = 2131952048;

    public static int txn_history = 2131952049;

    public static int update = 2131952058;

    public static int update_your_user_name = 2131952059;

    public static int updating = 2131952060;

    public static int upi = 2131952061;

    public static int verify_now = 2131952062;

    public static int verify_otp = 2131952063;

    public static int verify_your_kyc = 2131952064;

    public static int verifying = 2131952065;

    public static int voter_id_dob = 2131952066;

    public static int voter_id_number = 2131952067;

    public static int waiting_for_players = 2131952068;

    public static int waiting_rejoin = 2131952069;

    public static int wallet = 2131952070;

    public static int welcome = 2131952071;

    public static int welcome_to_jax_support = 2131952072;

    public static int when_your_friend_registers_purchases_the_jax_membership = 2131952073;

    public static int when_your_friend_registers_purchases_the_jax_membership_1 = 2131952074;

    public static int winnings = 2131952075;

    public static int withdraw = 2131952076;

    public static int won_the_game = 2131952077;

    public static int wrong_show = 2131952078;

    public static int you_already_picked_card = 2131952080;

    public static int you_cannot_pick_joker = 2131952081;

    public static int you_will_be_dropped_when_turn_comes = 2131952082;

    public static int your_discards = 2131952084;

    public static int your_download_failed = 2131952085;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017163;

    public static int CustomActivityAnimation = 2132017454;

    public static int LeftDialogAnimation = 2132017457;

    public static int RightDialogAnimation = 2132017494;

    public static int RightDialogStyle = 2132017495;

    public static int Theme_Transparent = 2132017805;

    public static int TransparentBottomSheet = 2132017920;

    public static int TransparentBottomSheetDialog = 2132017921;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CircleProgressBar = new int[] {
      2130969438, 
      2130969455, 
      2130969585, 
      2130969588, 
      2130969589
    };

    public static int CircleProgressBar_max = 0;

    public static int CircleProgressBar_min = 1;

    public static int CircleProgressBar_progress = 2;

    public static int CircleProgressBar_progressBarThickness = 3;

    public static int CircleProgressBar_progressbarColor = 4;

    public static int[] NavItem = new int[] {
      2130969175, 
      2130969635, 
      2130969636, 
      2130969694, 
      2130969889
    };

    public static int NavItem_icon = 0;

    public static int NavItem_selected = 1;

    public static int NavItem_selectedIcon = 2;

    public static int NavItem_size = 3;

    public static int NavItem_title = 4;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int file_paths = 2132148226;
  }
}
