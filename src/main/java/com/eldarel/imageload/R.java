package com.eldarel.imageload;

public final class R {
  private R() {}

  public static final class anim {
    public static final int bouncing = 0x7f01000c;

    public static final int fade_photo = 0x7f01001d;

    public static final int home_scale_word_find = 0x7f01001f;

    public static final int logo_scale = 0x7f010020;

    public static final int next_arrow_anim = 0x7f010024;

    public static final int relgrid_anim = 0x7f010025;

    public static final int rotation = 0x7f010026;

    public static final int rotation_kids = 0x7f010027;

    public static final int rotation_rev = 0x7f010028;

    public static final int scale = 0x7f010029;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int purple_200 = 0x7f050251;

    public static final int purple_500 = 0x7f050252;

    public static final int purple_700 = 0x7f050253;

    public static final int sky_blue = 0x7f05025b;

    public static final int teal_200 = 0x7f050262;

    public static final int teal_700 = 0x7f050263;

    public static final int white = 0x7f050269;

    private color() {}
  }

  public static final class drawable {
    public static final int back_grad = 0x7f070059;

    public static final int back_grad_g_y = 0x7f07005a;

    public static final int backgounds_black = 0x7f07005b;

    public static final int backgounds_blue = 0x7f07005c;

    public static final int backgounds_blue_grad = 0x7f07005d;

    public static final int backgounds_green = 0x7f07005e;

    public static final int backgounds_orange = 0x7f07005f;

    public static final int backgounds_pink = 0x7f070060;

    public static final int backgounds_purp_grad = 0x7f070061;

    public static final int backgounds_red_grad = 0x7f070062;

    public static final int backgounds_slaty = 0x7f070063;

    public static final int backgounds_yellow = 0x7f070064;

    public static final int background_icon = 0x7f070065;

    public static final int border = 0x7f070066;

    public static final int cele_blue = 0x7f07006f;

    public static final int cele_red = 0x7f070070;

    public static final int cele_star_green = 0x7f070071;

    public static final int cele_star_orange = 0x7f070072;

    public static final int cele_yellow = 0x7f070073;

    public static final int celeb_heart_a = 0x7f070074;

    public static final int cell_rel_back = 0x7f070075;

    public static final int circle = 0x7f070076;

    public static final int exit_back = 0x7f07008f;

    public static final int exit_yes_no = 0x7f070090;

    public static final int eye = 0x7f070091;

    public static final int eye_open = 0x7f070092;

    public static final int grid_item_back = 0x7f070095;

    public static final int grid_rel_bk = 0x7f070096;

    public static final int grid_size = 0x7f070097;

    public static final int grid_tv_back = 0x7f070098;

    public static final int heart = 0x7f070099;

    public static final int heart_pink = 0x7f07009a;

    public static final int images = 0x7f0700a4;

    public static final int win_back = 0x7f0700d2;

    public static final int win_rel_back = 0x7f0700d3;

    private drawable() {}
  }

  public static final class font {
    public static final int bublegum = 0x7f080000;

    public static final int milk = 0x7f080001;

    private font() {}
  }

  public static final class id {
    public static final int ad_view_container = 0x7f090046;

    public static final int background_lin = 0x7f09005a;

    public static final int cancel_iv = 0x7f09006f;

    public static final int choose_tv = 0x7f090080;

    public static final int dialog_exit_rel = 0x7f0900a6;

    public static final int exitgameView = 0x7f0900c6;

    public static final int game_board_lin = 0x7f0900da;

    public static final int game_rel = 0x7f0900db;

    public static final int genius_lin = 0x7f0900dc;

    public static final int grid_view = 0x7f0900e3;

    public static final int images_play = 0x7f0900f5;

    public static final int lin_instrct = 0x7f090109;

    public static final int logo_tv = 0x7f09010f;

    public static final int main_rel = 0x7f090110;

    public static final int menu_lin = 0x7f090128;

    public static final int next_level_iv = 0x7f090155;

    public static final int noExit = 0x7f090156;

    public static final int rel_grid_view = 0x7f090178;

    public static final int row_col_item_tv = 0x7f09017f;

    public static final int score_tv = 0x7f090185;

    public static final int scroll_lin = 0x7f09018b;

    public static final int scroll_view = 0x7f09018c;

    public static final int start_iv = 0x7f0901ba;

    public static final int viewKonfetti = 0x7f0901fa;

    public static final int yesExit = 0x7f09020b;

    private id() {}
  }

  public static final class layout {
    public static final int activity_home = 0x7f0c001c;

    public static final int activity_main = 0x7f0c001d;

    public static final int background_grid_item = 0x7f0c001e;

    public static final int dialog_exit = 0x7f0c0031;

    public static final int dialog_grid_size = 0x7f0c0032;

    public static final int grid_item = 0x7f0c0033;

    public static final int row_col_item = 0x7f0c006a;

    private layout() {}
  }

  public static final class mipmap {
    public static final int back_p = 0x7f0e0000;

    public static final int c_str = 0x7f0e0001;

    public static final int c_yel_str = 0x7f0e0002;

    public static final int ce_blue = 0x7f0e0003;

    public static final int ce_green = 0x7f0e0004;

    public static final int ce_orange = 0x7f0e0005;

    public static final int cele_pink = 0x7f0e0006;

    public static final int cele_red = 0x7f0e0007;

    public static final int cele_riboon = 0x7f0e0008;

    public static final int cele_str = 0x7f0e0009;

    public static final int element_yellow_diamond = 0x7f0e000a;

    public static final int element_yellow_diamond_glossy = 0x7f0e000b;

    public static final int element_yellow_polygon = 0x7f0e000c;

    public static final int element_yellow_polygon_glossy = 0x7f0e000d;

    public static final int heart_pink_sm = 0x7f0e000e;

    public static final int heart_red_sm = 0x7f0e000f;

    public static final int icon = 0x7f0e0010;

    public static final int next_level_round = 0x7f0e0011;

    public static final int p_albert = 0x7f0e0012;

    public static final int p_bike_yam = 0x7f0e0013;

    public static final int p_bird = 0x7f0e0014;

    public static final int p_birds = 0x7f0e0015;

    public static final int p_burger = 0x7f0e0016;

    public static final int p_car = 0x7f0e0017;

    public static final int p_cat = 0x7f0e0018;

    public static final int p_chrimas_cele = 0x7f0e0019;

    public static final int p_cind = 0x7f0e001a;

    public static final int p_circus = 0x7f0e001b;

    public static final int p_city_skyscr = 0x7f0e001c;

    public static final int p_dear = 0x7f0e001d;

    public static final int p_elephant = 0x7f0e001e;

    public static final int p_engine = 0x7f0e001f;

    public static final int p_face = 0x7f0e0020;

    public static final int p_flower_brown = 0x7f0e0021;

    public static final int p_flower_single = 0x7f0e0022;

    public static final int p_flowers_a = 0x7f0e0023;

    public static final int p_gun = 0x7f0e0024;

    public static final int p_heart = 0x7f0e0025;

    public static final int p_hedgehog = 0x7f0e0026;

    public static final int p_hero = 0x7f0e0027;

    public static final int p_house = 0x7f0e0028;

    public static final int p_liberty = 0x7f0e0029;

    public static final int p_macau = 0x7f0e002a;

    public static final int p_mario = 0x7f0e002b;

    public static final int p_mario_b = 0x7f0e002c;

    public static final int p_maze = 0x7f0e002d;

    public static final int p_monkey = 0x7f0e002e;

    public static final int p_movie_poster = 0x7f0e002f;

    public static final int p_robo = 0x7f0e0030;

    public static final int p_russian = 0x7f0e0031;

    public static final int p_scenery_water = 0x7f0e0032;

    public static final int p_sci_fi = 0x7f0e0033;

    public static final int p_stars = 0x7f0e0034;

    public static final int p_street_art = 0x7f0e0035;

    public static final int p_tiger = 0x7f0e0036;

    public static final int p_train = 0x7f0e0037;

    public static final int star = 0x7f0e0038;

    public static final int star_p_new = 0x7f0e0039;

    public static final int tick_exit = 0x7f0e003a;

    private mipmap() {}
  }

  public static final class raw {
    public static final int loose = 0x7f100000;

    public static final int pick_block = 0x7f100001;

    public static final int right_block = 0x7f100002;

    public static final int tap = 0x7f100003;

    public static final int win_b = 0x7f100004;

    private raw() {}
  }

  public static final class string {
    public static final int actual_app_id = 0x7f11001b;

    public static final int actual_banner_id = 0x7f11001c;

    public static final int actual_interstitial_adunit_id = 0x7f11001d;

    public static final int app_name = 0x7f11001f;

    public static final int choose_background = 0x7f110027;

    public static final int choose_photo = 0x7f110028;

    public static final int choose_size = 0x7f110029;

    public static final int trial_admob_app_id = 0x7f1100a5;

    public static final int trial_admob_interstitial_ad_unit_id = 0x7f1100a6;

    public static final int trial_banner_adunit_id = 0x7f1100a7;

    private string() {}
  }

  public static final class style {
    public static final int Theme_ImageLoad = 0x7f120215;

    private style() {}
  }
}
