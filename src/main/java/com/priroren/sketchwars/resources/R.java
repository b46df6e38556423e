package com.priroren.sketchwars.resources;

/** Used to reference application resources in a type safe manner. */
public final class R {

  /** Used to reference arrays. */
  public static final class array {
    public static final int sl_dialog_del_items = 0x7f060001;
    public static final int sl_game_modes = 0x7f060000;
  }


  /** Used to reference the resource attributes (if any) */
  public static final class attr {
    public static final int backgroundColor = 0x7f010000;
    public static final int keywords = 0x7f010003;
    public static final int primaryTextColor = 0x7f010001;
    public static final int refreshInterval = 0x7f010004;
    public static final int secondaryTextColor = 0x7f010002;
  }


  /** Used to reference colors. */
  public static final class color {
    public static final int sl_color_background = 0x7f050000;
    public static final int sl_color_background_clickable = 0x7f050001;
    public static final int sl_color_divider = 0x7f050005;
    public static final int sl_color_foreground = 0x7f050002;
    public static final int sl_color_foreground_lite = 0x7f050003;
    public static final int sl_color_sl = 0x7f050004;
    public static final int sl_selector_button_text_color = 0x7f050006;
    public static final int sl_selector_tab_text_color = 0x7f050007;
  }


  /** Used to reference dimens. */
  public static final class dimen {
    public static final int sl_clickable_height = 0x7f090001;
    public static final int sl_edit_text_height = 0x7f090000;
    public static final int sl_list_item_height = 0x7f090003;
    public static final int sl_medium_height = 0x7f090002;
  }


  /** Used to reference drawables. */
  public static final class drawable {
    public static final int bg_01 = 0x7f020000;
    public static final int bg_02 = 0x7f020001;
    public static final int bg_03 = 0x7f020002;
    public static final int bg_04 = 0x7f020003;
    public static final int bg_05 = 0x7f020004;
    public static final int bg_06 = 0x7f020005;
    public static final int btn_retry_off = 0x7f020006;
    public static final int btn_retry_on = 0x7f020007;
    public static final int btn_submit_off = 0x7f020008;
    public static final int btn_submit_on = 0x7f020009;
    public static final int bullet = 0x7f02000a;
    public static final int checkbox_achievement = 0x7f02000b;
    public static final int collectible_dots = 0x7f02000c;
    public static final int collectible_heart = 0x7f02000d;
    public static final int collectible_ring = 0x7f02000e;
    public static final int collectible_tippex = 0x7f02000f;
    public static final int cup_gold = 0x7f020010;
    public static final int enemy_t1_1 = 0x7f020011;
    public static final int enemy_t1_2 = 0x7f020012;
    public static final int enemy_t1_3 = 0x7f020013;
    public static final int enemy_t2_1 = 0x7f020014;
    public static final int enemy_t2_2 = 0x7f020015;
    public static final int enemy_t2_3 = 0x7f020016;
    public static final int enemy_t3_1 = 0x7f020017;
    public static final int enemy_t3_2 = 0x7f020018;
    public static final int enemy_t3_3 = 0x7f020019;
    public static final int enemy_t4_1 = 0x7f02001a;
    public static final int enemy_t5_1 = 0x7f02001b;
    public static final int enemy_t5_2 = 0x7f02001c;
    public static final int enemy_t5_3 = 0x7f02001d;
    public static final int explosion_1 = 0x7f02001e;
    public static final int explosion_2 = 0x7f02001f;
    public static final int explosion_3 = 0x7f020020;
    public static final int explosion_4 = 0x7f020021;
    public static final int explosion_5 = 0x7f020022;
    public static final int explosion_6 = 0x7f020023;
    public static final int icon = 0x7f020024;
    public static final int inkblot_1 = 0x7f020025;
    public static final int inkblot_2 = 0x7f020026;
    public static final int inkblot_3 = 0x7f020027;
    public static final int inkblot_4 = 0x7f020028;
    public static final int menu_bg = 0x7f020029;
    public static final int menu_bg_land = 0x7f02002a;
    public static final int menu_btn_extras = 0x7f02002b;
    public static final int menu_btn_extras_on = 0x7f02002c;
    public static final int menu_btn_highscore = 0x7f02002d;
    public static final int menu_btn_highscore_on = 0x7f02002e;
    public static final int menu_btn_options = 0x7f02002f;
    public static final int menu_btn_options_on = 0x7f020030;
    public static final int menu_btn_play = 0x7f020031;
    public static final int menu_btn_play_on = 0x7f020032;
    public static final int menu_cup = 0x7f020033;
    public static final int menu_cup_gold = 0x7f020034;
    public static final int menu_logo = 0x7f020035;
    public static final int menu_play = 0x7f020036;
    public static final int razer = 0x7f020037;
    public static final int ship = 0x7f020038;
    public static final int sl_addressbook = 0x7f020039;
    public static final int sl_btn_extras = 0x7f02003a;
    public static final int sl_btn_highscore = 0x7f02003b;
    public static final int sl_btn_options = 0x7f02003c;
    public static final int sl_btn_play = 0x7f02003d;
    public static final int sl_button_background = 0x7f02003e;
    public static final int sl_button_background_disabled = 0x7f02003f;
    public static final int sl_button_background_selector = 0x7f020040;
    public static final int sl_checkbox_checked = 0x7f020041;
    public static final int sl_checkbox_checked_disabled = 0x7f020042;
    public static final int sl_checkbox_selector = 0x7f020043;
    public static final int sl_checkbox_unchecked = 0x7f020044;
    public static final int sl_divider = 0x7f020045;
    public static final int sl_facebook = 0x7f020046;
    public static final int sl_heading_background = 0x7f020047;
    public static final int sl_list_background_selector = 0x7f020048;
    public static final int sl_login = 0x7f020049;
    public static final int sl_logo = 0x7f02004a;
    public static final int sl_low_background = 0x7f02004b;
    public static final int sl_menu_highscores = 0x7f02004c;
    public static final int sl_menu_profile = 0x7f02004d;
    public static final int sl_myspace = 0x7f02004e;
    public static final int sl_progress = 0x7f02004f;
    public static final int sl_progress_1 = 0x7f020050;
    public static final int sl_progress_2 = 0x7f020051;
    public static final int sl_progress_3 = 0x7f020052;
    public static final int sl_spinner_background = 0x7f020053;
    public static final int sl_spinner_background_pressed = 0x7f020054;
    public static final int sl_spinner_selector = 0x7f020055;
    public static final int sl_status_bar_background = 0x7f020056;
    public static final int sl_tab_background = 0x7f020057;
    public static final int sl_tab_background_disabled = 0x7f020058;
    public static final int sl_tab_background_selector = 0x7f020059;
    public static final int sl_twitter = 0x7f02005a;
    public static final int sl_user = 0x7f02005b;
    public static final int sl_user_new = 0x7f02005c;
    public static final int stroke_1 = 0x7f02005d;
    public static final int stroke_2 = 0x7f02005e;
    public static final int stroke_3 = 0x7f02005f;
    public static final int stroke_4 = 0x7f020060;
    public static final int stroke_5 = 0x7f020061;
    public static final int stroke_6 = 0x7f020062;
    public static final int text_1 = 0x7f020063;
    public static final int text_2 = 0x7f020064;
    public static final int text_3 = 0x7f020065;
    public static final int text_gameover = 0x7f020066;
    public static final int text_go = 0x7f020067;
    public static final int text_loading = 0x7f020068;
    public static final int text_pause = 0x7f020069;
    public static final int tippex = 0x7f02006a;
    public static final int tippex_large = 0x7f02006b;
    public static final int tippex_large_sel = 0x7f02006c;
    public static final int tippex_sel = 0x7f02006d;
    public static final int white = 0x7f02006e;
  }


  /** Used to reference identifiers. */
  public static final class id {
    public static final int LinearLayout01 = 0x7f0a0000;
    public static final int activity_container = 0x7f0a0028;
    public static final int ad = 0x7f0a000b;
    public static final int adGame = 0x7f0a0004;
    public static final int btnExtras = 0x7f0a000a;
    public static final int btnHighscore = 0x7f0a0009;
    public static final int btnOptions = 0x7f0a0008;
    public static final int btnPlay = 0x7f0a0007;
    public static final int button_add = 0x7f0a000f;
    public static final int button_mode = 0x7f0a0018;
    public static final int button_ok = 0x7f0a0013;
    public static final int button_update = 0x7f0a000e;
    public static final int cancel_button = 0x7f0a0025;
    public static final int cbAchievement = 0x7f0a0001;
    public static final int divider = 0x7f0a001a;
    public static final int edit_login = 0x7f0a0012;
    public static final int email_edit = 0x7f0a000d;
    public static final int facebook_checkbox = 0x7f0a0021;
    public static final int glHolder = 0x7f0a0003;
    public static final int heading_text = 0x7f0a0014;
    public static final int highscores_list_item = 0x7f0a001c;
    public static final int icon_image = 0x7f0a0015;
    public static final int image = 0x7f0a001e;
    public static final int imgLogo = 0x7f0a0006;
    public static final int layLinear = 0x7f0a0005;
    public static final int layout_mode = 0x7f0a0016;
    public static final int list_view = 0x7f0a0010;
    public static final int login = 0x7f0a001f;
    public static final int login_edit = 0x7f0a000c;
    public static final int login_text = 0x7f0a002a;
    public static final int message = 0x7f0a0011;
    public static final int message_edittext = 0x7f0a0024;
    public static final int mode_text = 0x7f0a0017;
    public static final int myscore_view = 0x7f0a001b;
    public static final int myspace_checkbox = 0x7f0a0022;
    public static final int ok_button = 0x7f0a0026;
    public static final int progress_indicator = 0x7f0a0029;
    public static final int rank = 0x7f0a001d;
    public static final int result = 0x7f0a0020;
    public static final int search_list_segments = 0x7f0a0019;
    public static final int segmented_view = 0x7f0a0027;
    public static final int twitter_checkbox = 0x7f0a0023;
    public static final int txtAchievement = 0x7f0a0002;
  }


  /** Used to reference layouts. */
  public static final class layout {
    public static final int achievement_item = 0x7f030000;
    public static final int game = 0x7f030001;
    public static final int main = 0x7f030002;
    public static final int options = 0x7f030003;
    public static final int sl_account = 0x7f030004;
    public static final int sl_buddies = 0x7f030005;
    public static final int sl_buddies_add = 0x7f030006;
    public static final int sl_dialog_custom = 0x7f030007;
    public static final int sl_dialog_login = 0x7f030008;
    public static final int sl_heading = 0x7f030009;
    public static final int sl_highscores = 0x7f03000a;
    public static final int sl_list_item = 0x7f03000b;
    public static final int sl_post_score = 0x7f03000c;
    public static final int sl_profile = 0x7f03000d;
    public static final int sl_status_bar = 0x7f03000e;
  }


  /** Used to reference raw resources. */
  public static final class raw {
    public static final int collect_bullet = 0x7f040000;
    public static final int collect_heart = 0x7f040001;
    public static final int collect_multiplier = 0x7f040002;
    public static final int enemy_appear = 0x7f040003;
    public static final int enemyhit_ink = 0x7f040004;
    public static final int enemyhit_stroke = 0x7f040005;
    public static final int player_die = 0x7f040006;
  }


  /** Used to reference strings. */
  public static final class string {
    public static final int about = 0x7f070030;
    public static final int app_name = 0x7f070025;
    public static final int difficulty = 0x7f07002c;
    public static final int dragtippex = 0x7f07002d;
    public static final int enablecamerazoom = 0x7f07002e;
    public static final int ok = 0x7f070028;
    public static final int orientation = 0x7f070029;
    public static final int sensitivity = 0x7f07002a;
    public static final int showHighscore = 0x7f07002b;
    public static final int sl_account = 0x7f070008;
    public static final int sl_addressbook = 0x7f07001a;
    public static final int sl_buddies_add = 0x7f070012;
    public static final int sl_buddies_added_one_format = 0x7f070010;
    public static final int sl_buddies_added_other_format = 0x7f070011;
    public static final int sl_email = 0x7f070004;
    public static final int sl_error_message_connect_failed = 0x7f070023;
    public static final int sl_error_message_email_already_taken = 0x7f070020;
    public static final int sl_error_message_invalid_email = 0x7f070021;
    public static final int sl_error_message_name_already_taken = 0x7f07001f;
    public static final int sl_error_message_network = 0x7f07001e;
    public static final int sl_error_message_user_cancel = 0x7f070022;
    public static final int sl_error_message_user_invalid = 0x7f070024;
    public static final int sl_facebook = 0x7f070017;
    public static final int sl_find = 0x7f07001b;
    public static final int sl_found_many_users_format = 0x7f07000e;
    public static final int sl_found_no_user = 0x7f07000d;
    public static final int sl_found_too_many_users = 0x7f07000f;
    public static final int sl_friends = 0x7f070009;
    public static final int sl_global = 0x7f07000a;
    public static final int sl_highscores = 0x7f070001;
    public static final int sl_loading = 0x7f07001d;
    public static final int sl_login = 0x7f070003;
    public static final int sl_myspace = 0x7f070018;
    public static final int sl_next = 0x7f070006;
    public static final int sl_no_thanks = 0x7f070016;
    public static final int sl_not_on_highscore_list = 0x7f07000c;
    public static final int sl_post = 0x7f070015;
    public static final int sl_post_success = 0x7f07001c;
    public static final int sl_prev = 0x7f070005;
    public static final int sl_profile = 0x7f070000;
    public static final int sl_share_score = 0x7f070014;
    public static final int sl_sl_login = 0x7f070013;
    public static final int sl_top = 0x7f070007;
    public static final int sl_twentyfour = 0x7f07000b;
    public static final int sl_twitter = 0x7f070019;
    public static final int sl_update_profile = 0x7f070002;
    public static final int startCalibration = 0x7f070027;
    public static final int startGame = 0x7f070026;
    public static final int tutorial = 0x7f07002f;
  }


  /** Used to reference styles. */
  public static final class style {
    public static final int TransparentDialog = 0x7f080000;
    public static final int sl_heading = 0x7f080001;
    public static final int sl_list_item = 0x7f080004;
    public static final int sl_non_clickable = 0x7f080005;
    public static final int sl_normal = 0x7f080003;
    public static final int sl_title_bar = 0x7f080002;
  }


  /** Used to reference the styleable arrays. */
  public static final class styleable {
    // Indices into com_admob_android_ads_AdView.
    public static final int com_admob_android_ads_AdView_backgroundColor = 0x00000000;
    public static final int com_admob_android_ads_AdView_keywords = 0x00000003;
    public static final int com_admob_android_ads_AdView_primaryTextColor = 0x00000001;
    public static final int com_admob_android_ads_AdView_refreshInterval = 0x00000004;
    public static final int com_admob_android_ads_AdView_secondaryTextColor = 0x00000002;
    public static final int[] com_admob_android_ads_AdView = {
      0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
      0x7f010004
    };

  }
}
