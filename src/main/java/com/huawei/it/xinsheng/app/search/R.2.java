package com.huawei.it.xinsheng.app.search;

public final class R {
    public static final class array {
        public static final int circle_items = 0x1b070000;
        public static final int circle_local_items = 0x1b070001;
    }
    public static final class attr {
        public static final int roundColor = 0x1b010000;
        public static final int roundProgressColor = 0x1b010001;
        public static final int roundWidth = 0x1b010002;
        public static final int rpbMax = 0x1b010005;
        public static final int rpbTextColor = 0x1b010003;
        public static final int style = 0x1b010007;
        public static final int textIsDisplayable = 0x1b010006;
        public static final int textSize = 0x1b010004;
    }
    public static final class color {
        public static final int fragment_bottom_subline_color = 0x1b060000;
        public static final int lightgray = 0x1b060001;
        public static final int paper_checkbox_color = 0x1b060002;
        public static final int paper_high_search_split_line = 0x1b060003;
        public static final int paper_hint_text_background = 0x1b060004;
        public static final int search_type_textcolor_check = 0x1b060005;
        public static final int search_type_textcolor_check_night = 0x1b060006;
        public static final int search_type_textcolor_uncheck = 0x1b060007;
        public static final int search_type_textcolor_uncheck_night = 0x1b060008;
        public static final int search_fragment_city_selector = 0x1b060009;
        public static final int search_fragment_forum_selector = 0x1b06000a;
        public static final int search_type_textcolor_selector = 0x1b06000b;
        public static final int search_type_textcolor_selector_night = 0x1b06000c;
    }
    public static final class dimen {
        public static final int search_type_text_drawable_padding = 0x1b050000;
        public static final int search_type_textsize = 0x1b050001;
        public static final int search_type_title_textsize = 0x1b050002;
    }
    public static final class drawable {
        public static final int circle_search = 0x1b020000;
        public static final int circle_search_clear = 0x1b020001;
        public static final int click_type_left_bg = 0x1b020002;
        public static final int filter_normal = 0x1b020003;
        public static final int filter_pressed = 0x1b020004;
        public static final int icon_search_forum_night = 0x1b020005;
        public static final int icon_search_forum_normal = 0x1b020006;
        public static final int icon_search_group_night = 0x1b020007;
        public static final int icon_search_group_normal = 0x1b020008;
        public static final int icon_search_newspaper_night = 0x1b020009;
        public static final int icon_search_newspaper_normal = 0x1b02000a;
        public static final int icon_search_space_night = 0x1b02000b;
        public static final int icon_search_space_normal = 0x1b02000c;
        public static final int icon_search_type_forum_gray = 0x1b02000d;
        public static final int icon_search_type_forum_gray_night = 0x1b02000e;
        public static final int icon_search_type_forum_orange = 0x1b02000f;
        public static final int icon_search_type_forum_orange_night = 0x1b020010;
        public static final int icon_search_type_group_gray = 0x1b020011;
        public static final int icon_search_type_group_gray_night = 0x1b020012;
        public static final int icon_search_type_group_orange = 0x1b020013;
        public static final int icon_search_type_group_orange_night = 0x1b020014;
        public static final int icon_search_type_paper_gray = 0x1b020015;
        public static final int icon_search_type_paper_gray_night = 0x1b020016;
        public static final int icon_search_type_paper_orange = 0x1b020017;
        public static final int icon_search_type_paper_orange_night = 0x1b020018;
        public static final int icon_search_type_video_gray = 0x1b020019;
        public static final int icon_search_type_video_gray_night = 0x1b02001a;
        public static final int icon_search_type_video_orange = 0x1b02001b;
        public static final int icon_search_type_video_orange_night = 0x1b02001c;
        public static final int icon_search_video_night = 0x1b02001d;
        public static final int icon_search_video_normal = 0x1b02001e;
        public static final int im_area_line = 0x1b02001f;
        public static final int paper_btn_gray_bg = 0x1b020020;
        public static final int paper_btn_yellow_bg_selector = 0x1b020021;
        public static final int paper_check_box_bg = 0x1b020022;
        public static final int paper_gray_button_normal = 0x1b020023;
        public static final int paper_gray_button_press = 0x1b020024;
        public static final int paper_multi_choice_normal = 0x1b020025;
        public static final int paper_multi_choice_select = 0x1b020026;
        public static final int paper_night_btn_gray_bg = 0x1b020027;
        public static final int paper_night_btn_yellow_bg_selector = 0x1b020028;
        public static final int paper_night_gray_button_normal = 0x1b020029;
        public static final int paper_night_gray_button_press = 0x1b02002a;
        public static final int paper_night_search_input_bg_selector = 0x1b02002b;
        public static final int paper_night_search_input_default = 0x1b02002c;
        public static final int paper_night_search_input_focuse = 0x1b02002d;
        public static final int paper_night_yellow_button_normal = 0x1b02002e;
        public static final int paper_night_yellow_button_press = 0x1b02002f;
        public static final int paper_search_input_bg_selector = 0x1b020030;
        public static final int paper_search_input_default = 0x1b020031;
        public static final int paper_search_input_focuse = 0x1b020032;
        public static final int paper_times_center_line = 0x1b020033;
        public static final int paper_yellow_button_normal = 0x1b020034;
        public static final int paper_yellow_button_press = 0x1b020035;
        public static final int radio_selector = 0x1b020036;
        public static final int search_type_forum_selector = 0x1b020037;
        public static final int search_type_forum_selector_night = 0x1b020038;
        public static final int search_type_group_selector = 0x1b020039;
        public static final int search_type_group_selector_night = 0x1b02003a;
        public static final int search_type_paper_selector = 0x1b02003b;
        public static final int search_type_paper_selector_night = 0x1b02003c;
        public static final int search_type_video_selector = 0x1b02003d;
        public static final int search_type_video_selector_night = 0x1b02003e;
        public static final int skin13_btn_search_default = 0x1b02003f;
        public static final int skin13_btn_search_press = 0x1b020040;
        public static final int skin13_title_button_search_paper_selector = 0x1b020041;
    }
    public static final class id {
        public static final int all_paper_checkBox1 = 0x1b080084;
        public static final int artcle_checkBox2 = 0x1b080089;
        public static final int article_radio1 = 0x1b080081;
        public static final int btn_cate_confirm = 0x1b0800a7;
        public static final int btn_time_confirm = 0x1b080097;
        public static final int clear = 0x1b080021;
        public static final int clear_select_button = 0x1b0800ae;
        public static final int comment_radio = 0x1b080082;
        public static final int confim_button = 0x1b0800af;
        public static final int content_editText1 = 0x1b08008d;
        public static final int datefromLinearlayout = 0x1b0800b8;
        public static final int datefromLinearlayout1 = 0x1b080099;
        public static final int datefromLinearlayout2 = 0x1b08009e;
        public static final int datefromwheelView = 0x1b08009c;
        public static final int datetowheelView = 0x1b0800a1;
        public static final int datewheel_list_divid_imageview = 0x1b0800a2;
        public static final int drawer_layout = 0x1b080000;
        public static final int edit_end_cate = 0x1b0800ad;
        public static final int edit_start_cate = 0x1b0800aa;
        public static final int filter_line = 0x1b080013;
        public static final int fl_contain_2 = 0x1b080015;
        public static final int fl_contain_3 = 0x1b080016;
        public static final int fl_contain_4 = 0x1b080017;
        public static final int fl_drawer_contain = 0x1b08000c;
        public static final int fl_entry_hint = 0x1b08000a;
        public static final int fl_search_type = 0x1b080004;
        public static final int fragment_circle_recommend = 0x1b08001d;
        public static final int frame_layout = 0x1b0800a6;
        public static final int gvw_history_tip = 0x1b080009;
        public static final int history_clear_line_big = 0x1b080005;
        public static final int history_clear_line_small = 0x1b080007;
        public static final int history_clear_line_small_night = 0x1b080008;
        public static final int hour_24_checkBox1 = 0x1b080088;
        public static final int huawei_poople_checkBox2 = 0x1b080086;
        public static final int huaweiren_paper_checkBox1 = 0x1b080085;
        public static final int image_view_line = 0x1b0800ab;
        public static final int iv_circle_search_icon = 0x1b08000d;
        public static final int iv_filter = 0x1b08001c;
        public static final int iv_img = 0x1b080026;
        public static final int ivw_history_name = 0x1b080020;
        public static final int ivw_image = 0x1b080022;
        public static final int keyword_editText1 = 0x1b080091;
        public static final int left_view_line = 0x1b080037;
        public static final int list_divid_imageview1 = 0x1b08007e;
        public static final int list_divid_imageview2 = 0x1b08009d;
        public static final int list_divid_imageview3 = 0x1b0800b2;
        public static final int list_divid_imageview4 = 0x1b0800b3;
        public static final int list_divid_imageview5 = 0x1b0800b4;
        public static final int list_divid_imageview6 = 0x1b0800b5;
        public static final int list_divid_imageview7 = 0x1b0800b6;
        public static final int list_divid_imageview8 = 0x1b0800b7;
        public static final int list_divid_imageview9 = 0x1b0800b9;
        public static final int ll_list_line_night = 0x1b080011;
        public static final int ll_list_line_small = 0x1b08001e;
        public static final int ll_list_line_small_night = 0x1b08001f;
        public static final int lly_end_cate = 0x1b0800ac;
        public static final int lly_head = 0x1b080033;
        public static final int lly_info_layout = 0x1b08002f;
        public static final int lly_start_cate = 0x1b0800a9;
        public static final int lly_tab_contain = 0x1b080019;
        public static final int lv_auto_search = 0x1b08000b;
        public static final int manage_paper_checkBox2 = 0x1b080087;
        public static final int monthfromwheelView = 0x1b08009b;
        public static final int monthtowheelView = 0x1b0800a0;
        public static final int new_circle_btn_filter = 0x1b080038;
        public static final int new_circle_filter_indicator = 0x1b08003a;
        public static final int new_circle_filter_wrapper = 0x1b080036;
        public static final int new_circle_img_filter = 0x1b080039;
        public static final int new_circle_lly_filter = 0x1b08003b;
        public static final int new_circle_lly_tabs = 0x1b080034;
        public static final int new_circle_pager = 0x1b080049;
        public static final int new_circle_search_fragment_default_order = 0x1b080040;
        public static final int new_circle_search_fragment_order = 0x1b08003f;
        public static final int new_circle_search_fragment_order_by_about = 0x1b080041;
        public static final int new_circle_search_fragment_order_by_release_time = 0x1b080042;
        public static final int new_circle_search_fragment_time_limited_circle = 0x1b080043;
        public static final int new_circle_search_fragment_time_no_limited = 0x1b080044;
        public static final int new_circle_search_fragment_type = 0x1b08003c;
        public static final int new_circle_search_fragment_type_author = 0x1b08003e;
        public static final int new_circle_search_fragment_type_content = 0x1b08003d;
        public static final int new_circle_search_fragment_within_one_day = 0x1b080045;
        public static final int new_circle_search_fragment_within_one_month = 0x1b080047;
        public static final int new_circle_search_fragment_within_one_week = 0x1b080046;
        public static final int new_circle_search_fragment_within_one_year = 0x1b080048;
        public static final int new_circle_tabs = 0x1b080035;
        public static final int new_forum_btn_filter = 0x1b08004d;
        public static final int new_forum_filter_indicator = 0x1b08004f;
        public static final int new_forum_filter_wrapper = 0x1b08004c;
        public static final int new_forum_img_filter = 0x1b08004e;
        public static final int new_forum_lly_tabs = 0x1b08004a;
        public static final int new_forum_pager = 0x1b080064;
        public static final int new_forum_search_fragment_citylist = 0x1b080054;
        public static final int new_forum_search_fragment_default_order = 0x1b08005b;
        public static final int new_forum_search_fragment_gridding_content = 0x1b080050;
        public static final int new_forum_search_fragment_order = 0x1b08005a;
        public static final int new_forum_search_fragment_order_by_about = 0x1b08005c;
        public static final int new_forum_search_fragment_order_by_release_time = 0x1b08005d;
        public static final int new_forum_search_fragment_search_option = 0x1b080056;
        public static final int new_forum_search_fragment_show_all_content = 0x1b080057;
        public static final int new_forum_search_fragment_show_all_forum = 0x1b080055;
        public static final int new_forum_search_fragment_show_just_reply = 0x1b080059;
        public static final int new_forum_search_fragment_show_just_title = 0x1b080058;
        public static final int new_forum_search_fragment_time_limited = 0x1b08005e;
        public static final int new_forum_search_fragment_time_no_limited = 0x1b08005f;
        public static final int new_forum_search_fragment_type = 0x1b080051;
        public static final int new_forum_search_fragment_type_author = 0x1b080053;
        public static final int new_forum_search_fragment_type_content = 0x1b080052;
        public static final int new_forum_search_fragment_within_one_day = 0x1b080060;
        public static final int new_forum_search_fragment_within_one_month = 0x1b080062;
        public static final int new_forum_search_fragment_within_one_week = 0x1b080061;
        public static final int new_forum_search_fragment_within_one_year = 0x1b080063;
        public static final int new_forum_tabs = 0x1b08004b;
        public static final int new_paper_btn_filter = 0x1b080068;
        public static final int new_paper_filter_indicator = 0x1b08006a;
        public static final int new_paper_filter_wrapper = 0x1b080067;
        public static final int new_paper_img_filter = 0x1b080069;
        public static final int new_paper_lly_filter = 0x1b08006b;
        public static final int new_paper_lly_tabs = 0x1b080065;
        public static final int new_paper_pager = 0x1b080073;
        public static final int new_paper_search_fragment_condition = 0x1b080070;
        public static final int new_paper_search_fragment_condition_default = 0x1b080071;
        public static final int new_paper_search_fragment_condition_high = 0x1b080072;
        public static final int new_paper_search_fragment_default_all_content = 0x1b08006d;
        public static final int new_paper_search_fragment_just_reply = 0x1b08006f;
        public static final int new_paper_search_fragment_just_theme = 0x1b08006e;
        public static final int new_paper_search_fragment_order = 0x1b08006c;
        public static final int new_paper_tabs = 0x1b080066;
        public static final int new_video_btn_filter = 0x1b080077;
        public static final int new_video_filter_indicator = 0x1b080079;
        public static final int new_video_filter_wrapper = 0x1b080076;
        public static final int new_video_img_filter = 0x1b080078;
        public static final int new_video_lly_tabs = 0x1b080074;
        public static final int new_video_pager = 0x1b08007c;
        public static final int new_video_search_fragment_gridding_content = 0x1b08007a;
        public static final int new_video_search_fragment_gridding_content_top = 0x1b08007b;
        public static final int new_video_tabs = 0x1b080075;
        public static final int paper_search_content = 0x1b0800b1;
        public static final int paper_search_title = 0x1b0800b0;
        public static final int popup_item = 0x1b0800bf;
        public static final int popupwindow = 0x1b0800c0;
        public static final int publish_date_right_button = 0x1b080096;
        public static final int publishdate_layout = 0x1b080092;
        public static final int publishdate_view_layout = 0x1b080098;
        public static final int rb_type_forum = 0x1b08002a;
        public static final int rb_type_group = 0x1b08002d;
        public static final int rb_type_paper = 0x1b08002b;
        public static final int rb_type_space = 0x1b08002e;
        public static final int rb_type_video = 0x1b08002c;
        public static final int rg_search_type = 0x1b080029;
        public static final int rly_search_history = 0x1b080003;
        public static final int rly_title = 0x1b08001a;
        public static final int rootView = 0x1b080018;
        public static final int rootview = 0x1b080001;
        public static final int search_city_reusing_view = 0x1b0800bb;
        public static final int search_common_gridding_content_1 = 0x1b080002;
        public static final int search_edit = 0x1b080032;
        public static final int search_fragment_reusing_view = 0x1b0800ba;
        public static final int search_pull_refresh_lv = 0x1b0800bc;
        public static final int search_type_line = 0x1b080028;
        public static final int search_type_radiogroup = 0x1b080080;
        public static final int selfScrollView1 = 0x1b08007d;
        public static final int sign_editText1 = 0x1b08008f;
        public static final int sv_root = 0x1b080014;
        public static final int textView2 = 0x1b08007f;
        public static final int textView3 = 0x1b080083;
        public static final int textView4 = 0x1b080095;
        public static final int textView4_1 = 0x1b08008a;
        public static final int textView4_2 = 0x1b08008c;
        public static final int textView4_3 = 0x1b08008e;
        public static final int textView4_4 = 0x1b080090;
        public static final int textView4_5 = 0x1b080093;
        public static final int text_cate_desc = 0x1b0800a4;
        public static final int text_publish_cate_select_desc = 0x1b0800a5;
        public static final int text_publish_time_select_desc = 0x1b080094;
        public static final int times_show_layout = 0x1b0800a3;
        public static final int times_view_show_layout = 0x1b0800a8;
        public static final int title_editText1 = 0x1b08008b;
        public static final int tv_circle_search_name = 0x1b08000f;
        public static final int tv_circle_search_time = 0x1b080010;
        public static final int tv_circle_search_title = 0x1b08000e;
        public static final int tv_filter_title = 0x1b080012;
        public static final int tv_result_num = 0x1b08001b;
        public static final int tv_search_type_name = 0x1b080027;
        public static final int tv_tip_time = 0x1b080024;
        public static final int tv_visitor_num = 0x1b080025;
        public static final int tvw_board_name = 0x1b0800bd;
        public static final int tvw_clear_history = 0x1b080031;
        public static final int tvw_content = 0x1b080023;
        public static final int tvw_history = 0x1b080030;
        public static final int tvw_history_clear = 0x1b080006;
        public static final int tvw_tip_name = 0x1b0800be;
        public static final int yearfromwheelView = 0x1b08009a;
        public static final int yeartowheelView = 0x1b08009f;
    }
    public static final class layout {
        public static final int activity_search_main = 0x1b030000;
        public static final int circle_search_item_photos_layout = 0x1b030001;
        public static final int fragment_search_filter = 0x1b030002;
        public static final int fragment_search_result = 0x1b030003;
        public static final int frame_tab_and_contain = 0x1b030004;
        public static final int item_auto_search = 0x1b030005;
        public static final int item_history = 0x1b030006;
        public static final int item_search = 0x1b030007;
        public static final int item_search_list = 0x1b030008;
        public static final int item_search_video = 0x1b030009;
        public static final int layout_search_entry_hint = 0x1b03000a;
        public static final int layout_search_type = 0x1b03000b;
        public static final int main_circle_local_search = 0x1b03000c;
        public static final int new_search_circle_fragment_layout = 0x1b03000d;
        public static final int new_search_forum_fragment_layout = 0x1b03000e;
        public static final int new_search_paper_fragment_layout = 0x1b03000f;
        public static final int new_search_video_fragment_layout = 0x1b030010;
        public static final int paper_night_search_type = 0x1b030011;
        public static final int paper_search_item_layout = 0x1b030012;
        public static final int paper_search_type = 0x1b030013;
        public static final int search_fragment_checkbox_layout = 0x1b030014;
        public static final int search_fragment_city_checkbox = 0x1b030015;
        public static final int search_fragment_layout = 0x1b030016;
        public static final int search_item_info_end = 0x1b030017;
        public static final int search_popupwindow_item = 0x1b030018;
        public static final int search_popupwindow_item_night = 0x1b030019;
        public static final int simple_header_grid_layout = 0x1b03001a;
        public static final int title_popupwindow = 0x1b03001b;
        public static final int title_popupwindow_night = 0x1b03001c;
    }
    public static final class string {
        public static final int auditing_download_warn = 0x1b040000;
        public static final int cate_desc = 0x1b040001;
        public static final int circle_download_file = 0x1b040002;
        public static final int clear_condition = 0x1b040003;
        public static final int content = 0x1b040004;
        public static final int create_on = 0x1b040005;
        public static final int default_order = 0x1b040006;
        public static final int download_attach_dialog_content = 0x1b040007;
        public static final int download_attach_dialog_content_explain = 0x1b040008;
        public static final int edit_end_cate_hint = 0x1b040009;
        public static final int edit_start_cate_hint = 0x1b04000a;
        public static final int input_author_hint = 0x1b04000b;
        public static final int input_hint_multi = 0x1b04000c;
        public static final int input_no_single_word = 0x1b04000d;
        public static final int inputcontent_cannot_null = 0x1b04000e;
        public static final int inputcontent_cannothavetwostart = 0x1b04000f;
        public static final int inputcontent_not_length_then_30 = 0x1b040010;
        public static final int inputsign_cannothavetwostart = 0x1b040011;
        public static final int inputsign_not_length_then_30 = 0x1b040012;
        public static final int inputsing_paper_type_must_selectone = 0x1b040013;
        public static final int inputtitle_cannothavetwostart = 0x1b040014;
        public static final int inputtitle_not_length_then_30 = 0x1b040015;
        public static final int key_word = 0x1b040016;
        public static final int no_end_cate = 0x1b040017;
        public static final int no_start_cate = 0x1b040018;
        public static final int order_by_about = 0x1b040019;
        public static final int order_by_release_time = 0x1b04001a;
        public static final int paper_article = 0x1b04001b;
        public static final int paper_huaweipeople = 0x1b04001c;
        public static final int paper_search_history_word = 0x1b04001d;
        public static final int paper_start_less_end_time = 0x1b04001e;
        public static final int paper_tyep = 0x1b04001f;
        public static final int photo_count = 0x1b040020;
        public static final int publish_date = 0x1b040021;
        public static final int search_advanced = 0x1b040022;
        public static final int search_article_range = 0x1b040023;
        public static final int search_default = 0x1b040024;
        public static final int search_local = 0x1b040025;
        public static final int search_nodata_str = 0x1b040026;
        public static final int search_range = 0x1b040027;
        public static final int search_result_number = 0x1b040028;
        public static final int show_all_cities = 0x1b040029;
        public static final int show_all_content = 0x1b04002a;
        public static final int show_just_title = 0x1b04002b;
        public static final int sign = 0x1b04002c;
        public static final int str_button_complete = 0x1b04002d;
        public static final int str_button_reset = 0x1b04002e;
        public static final int str_filter_all_board = 0x1b04002f;
        public static final int str_filter_content = 0x1b040030;
        public static final int str_filter_date = 0x1b040031;
        public static final int str_filter_service = 0x1b040032;
        public static final int str_filter_sort = 0x1b040033;
        public static final int str_search_filter_title = 0x1b040034;
        public static final int str_search_input_hint = 0x1b040035;
        public static final int str_search_result_default = 0x1b040036;
        public static final int str_search_type_all = 0x1b040037;
        public static final int str_search_type_description = 0x1b040038;
        public static final int str_search_type_forum = 0x1b040039;
        public static final int str_search_type_group = 0x1b04003a;
        public static final int str_search_type_name_info = 0x1b04003b;
        public static final int str_search_type_paper = 0x1b04003c;
        public static final int str_search_type_paper_line_break = 0x1b04003d;
        public static final int str_search_type_space = 0x1b04003e;
        public static final int str_search_type_video = 0x1b04003f;
        public static final int text_end_cate = 0x1b040040;
        public static final int text_start_cate = 0x1b040041;
        public static final int time_no_limited = 0x1b040042;
        public static final int time_one_year = 0x1b040043;
        public static final int type_author = 0x1b040044;
        public static final int type_content = 0x1b040045;
        public static final int upload_from = 0x1b040046;
        public static final int within_one_day = 0x1b040047;
        public static final int within_one_month = 0x1b040048;
        public static final int within_one_week = 0x1b040049;
    }
    public static final class styleable {
        public static final int[] BottomSheet = new int[] {
            0x7f0100d7,
            0x7f0100d8,
            0x7f0100d9,
            0x7f0100da,
            0x7f0100db,
            0x7f0100dc,
            0x7f0100dd,
            0x7f0100de,
            0x7f0100df,
            0x7f0100e0,
            0x7f0100e1,
            0x7f0100e2,
            0x7f0100e3
        };
        public static final int BottomSheet_bottom_sheet_bg_color = 0x00000000;
        public static final int BottomSheet_bottom_sheet_button_text_appearance = 0x00000006;
        public static final int BottomSheet_bottom_sheet_column_count = 0x0000000c;
        public static final int BottomSheet_bottom_sheet_grid_bottom_padding = 0x00000009;
        public static final int BottomSheet_bottom_sheet_grid_spacing = 0x00000008;
        public static final int BottomSheet_bottom_sheet_grid_text_appearance = 0x00000003;
        public static final int BottomSheet_bottom_sheet_grid_top_padding = 0x0000000a;
        public static final int BottomSheet_bottom_sheet_item_icon_color = 0x00000007;
        public static final int BottomSheet_bottom_sheet_list_text_appearance = 0x00000002;
        public static final int BottomSheet_bottom_sheet_message_text_appearance = 0x00000004;
        public static final int BottomSheet_bottom_sheet_message_title_text_appearance = 0x00000005;
        public static final int BottomSheet_bottom_sheet_selector = 0x0000000b;
        public static final int BottomSheet_bottom_sheet_title_text_appearance = 0x00000001;
        public static final int[] CommentsListView = new int[] {
            0x7f0100fa
        };
        public static final int CommentsListView_comlist_isNight = 0x00000000;
        public static final int[] CropImageView = new int[] {
            0x7f010105,
            0x7f010106,
            0x7f010107,
            0x7f010108
        };
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showCircle = 2;
        public static final int CropImageView_showHandles = 3;
        public static final int CropImageView_showThirds = 1;
        public static final int[] CustomPagerSlidingTabScrip = new int[] {
            0x7f010109,
            0x7f01010a,
            0x7f01010b,
            0x7f01010c,
            0x7f01010d,
            0x7f01010e,
            0x7f01010f,
            0x7f010110,
            0x7f010111,
            0x7f010112,
            0x7f010113,
            0x7f010114,
            0x7f010115,
            0x7f010116,
            0x7f010117,
            0x7f010118,
            0x7f010119,
            0x7f01011a
        };
        public static final int CustomPagerSlidingTabScrip_defaulttabPadding = 0x0000000f;
        public static final int CustomPagerSlidingTabScrip_dividerColor = 0x00000002;
        public static final int CustomPagerSlidingTabScrip_dividerPadding2 = 0x00000005;
        public static final int CustomPagerSlidingTabScrip_dividerWidth = 0x00000010;
        public static final int CustomPagerSlidingTabScrip_indicatorColor = 0x00000000;
        public static final int CustomPagerSlidingTabScrip_indicatorHeight = 0x00000003;
        public static final int CustomPagerSlidingTabScrip_isdrawdivider = 0x00000006;
        public static final int CustomPagerSlidingTabScrip_mdividerPadding = 0x00000011;
        public static final int CustomPagerSlidingTabScrip_scrollOffset = 0x00000008;
        public static final int CustomPagerSlidingTabScrip_shouldExpand = 0x0000000a;
        public static final int CustomPagerSlidingTabScrip_tabBackground2 = 0x00000009;
        public static final int CustomPagerSlidingTabScrip_tabPaddingLeftRight = 0x00000007;
        public static final int CustomPagerSlidingTabScrip_tabTextColor2 = 0x0000000c;
        public static final int CustomPagerSlidingTabScrip_tabTextColorSelect = 0x0000000d;
        public static final int CustomPagerSlidingTabScrip_tabTextSize = 0x0000000e;
        public static final int CustomPagerSlidingTabScrip_tab_textAllCaps = 0x0000000b;
        public static final int CustomPagerSlidingTabScrip_underlineColor = 0x00000001;
        public static final int CustomPagerSlidingTabScrip_underlineHeight = 0x00000004;
        public static final int[] EdgeLineTextLineColorStyleable = new int[] {
            0x7f010126
        };
        public static final int EdgeLineTextLineColorStyleable_lineColor = 0x00000000;
        public static final int[] ExpandableTextViewAttr = new int[] {
            0x7f010127,
            0x7f010128
        };
        public static final int ExpandableTextViewAttr_duration = 0x00000001;
        public static final int ExpandableTextViewAttr_maxExpandLines = 0x00000000;
        public static final int[] FlexboxLayout = new int[] {
            0x7f010129,
            0x7f01012a,
            0x7f01012b,
            0x7f01012c,
            0x7f01012d,
            0x7f01012e,
            0x7f01012f,
            0x7f010130,
            0x7f010131,
            0x7f010132,
            0x7f010133
        };
        public static final int FlexboxLayout_alignContent = 0x00000004;
        public static final int FlexboxLayout_alignItems = 0x00000003;
        public static final int FlexboxLayout_dividerDrawable = 0x00000005;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 0x00000006;
        public static final int FlexboxLayout_dividerDrawableVertical = 0x00000007;
        public static final int FlexboxLayout_flexDirection = 0x00000000;
        public static final int FlexboxLayout_flexWrap = 0x00000001;
        public static final int FlexboxLayout_justifyContent = 0x00000002;
        public static final int FlexboxLayout_showDivider = 0x00000008;
        public static final int FlexboxLayout_showDividerHorizontal = 0x00000009;
        public static final int FlexboxLayout_showDividerVertical = 0x0000000a;
        public static final int[] FlexboxLayout_Layout = new int[] {
            0x7f010134,
            0x7f010135,
            0x7f010136,
            0x7f010137,
            0x7f010138,
            0x7f010139,
            0x7f01013a,
            0x7f01013b,
            0x7f01013c,
            0x7f01013d
        };
        public static final int FlexboxLayout_Layout_layout_alignSelf = 0x00000004;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 0x00000003;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 0x00000001;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 0x00000002;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 0x00000008;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 0x00000007;
        public static final int FlexboxLayout_Layout_layout_minHeight = 0x00000006;
        public static final int FlexboxLayout_Layout_layout_minWidth = 0x00000005;
        public static final int FlexboxLayout_Layout_layout_order = 0x00000000;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 0x00000009;
        public static final int[] FontSizeStype = new int[] {
            0x7f010007,
            0x7f010030
        };
        public static final int FontSizeStype_darkColor = 0x00000000;
        public static final int FontSizeStype_lightColor = 0x00000001;
        public static final int[] HintEditText = new int[] {
            0x7f010145,
            0x7f010146,
            0x7f010147
        };
        public static final int HintEditText_maxLength = 0x00000000;
        public static final int HintEditText_noWordCountSuffix = 0x00000002;
        public static final int HintEditText_texthit = 0x00000001;
        public static final int[] KPSwitchPanelLayout = new int[] {
            0x7f010148
        };
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 0x00000000;
        public static final int[] PageIndicatorStype = new int[] {
            0x7f010007,
            0x7f010030
        };
        public static final int PageIndicatorStype_darkColor = 0x00000000;
        public static final int PageIndicatorStype_lightColor = 0x00000001;
        public static final int[] PlayView = new int[] {
            0x7f010158,
            0x7f010159,
            0x7f01015a,
            0x7f01015b,
            0x7f01015c
        };
        public static final int PlayView_circle_radius = 0x00000004;
        public static final int PlayView_progress_default_color = 0x00000000;
        public static final int PlayView_progress_default_height = 0x00000003;
        public static final int PlayView_progress_reached_color = 0x00000001;
        public static final int PlayView_progress_reached_height = 0x00000002;
        public static final int[] PullToRefresh = new int[] {
            0x7f01015f,
            0x7f010160,
            0x7f010161,
            0x7f010162,
            0x7f010163,
            0x7f010164,
            0x7f010165,
            0x7f010166,
            0x7f010167,
            0x7f010168,
            0x7f010169,
            0x7f01016a,
            0x7f01016b,
            0x7f01016c,
            0x7f01016d,
            0x7f01016e,
            0x7f01016f,
            0x7f010170,
            0x7f010171
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 0x00000010;
        public static final int PullToRefresh_ptrAnimationStyle = 0x0000000c;
        public static final int PullToRefresh_ptrDrawable = 0x00000006;
        public static final int PullToRefresh_ptrDrawableBottom = 0x00000012;
        public static final int PullToRefresh_ptrDrawableEnd = 0x00000008;
        public static final int PullToRefresh_ptrDrawableStart = 0x00000007;
        public static final int PullToRefresh_ptrDrawableTop = 0x00000011;
        public static final int PullToRefresh_ptrHeaderBackground = 0x00000001;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000003;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 0x0000000a;
        public static final int PullToRefresh_ptrHeaderTextColor = 0x00000002;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x0000000e;
        public static final int PullToRefresh_ptrMode = 0x00000004;
        public static final int PullToRefresh_ptrOverScroll = 0x00000009;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00000000;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x0000000f;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x0000000d;
        public static final int PullToRefresh_ptrShowIndicator = 0x00000005;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x0000000b;
        public static final int[] PumpAnswerListView = new int[] {
            0x7f010172
        };
        public static final int PumpAnswerListView_pumplist_isNight = 0x00000000;
        public static final int[] RatingBar = new int[] {
            0x7f010173,
            0x7f010174,
            0x7f010175,
            0x7f010176,
            0x7f010177,
            0x7f010178,
            0x7f010179,
            0x7f01017a,
            0x7f01017b,
            0x7f01017c
        };
        public static final int RatingBar_clickable = 0x00000006;
        public static final int RatingBar_starCount = 0x00000002;
        public static final int RatingBar_starEmpty = 0x00000003;
        public static final int RatingBar_starFill = 0x00000004;
        public static final int RatingBar_starHalf = 0x00000005;
        public static final int RatingBar_starImageSize = 0x00000000;
        public static final int RatingBar_starPadding = 0x00000001;
        public static final int RatingBar_starStep = 0x00000007;
        public static final int RatingBar_stepSize = 0x00000008;
        public static final int RatingBar_widthExpand = 0x00000009;
        public static final int[] RoundImageView = new int[] {
            0x7f010038,
            0x7f010183,
            0x7f010184,
            0x7f010185,
            0x7f010186
        };
        public static final int RoundImageView_borderRadius = 0x00000001;
        public static final int RoundImageView_circle_border_color = 0x00000003;
        public static final int RoundImageView_circle_border_show = 0x00000004;
        public static final int RoundImageView_circle_border_width = 0x00000002;
        public static final int RoundImageView_type = 0x00000000;
        public static final int[] RoundProgressBar = new int[] {
            0x1b010000,
            0x1b010001,
            0x1b010002,
            0x1b010003,
            0x1b010004,
            0x1b010005,
            0x1b010006,
            0x1b010007
        };
        public static final int RoundProgressBar_roundColor = 0x00000000;
        public static final int RoundProgressBar_roundProgressColor = 0x00000001;
        public static final int RoundProgressBar_roundWidth = 0x00000002;
        public static final int RoundProgressBar_rpbMax = 0x00000005;
        public static final int RoundProgressBar_rpbTextColor = 0x00000003;
        public static final int RoundProgressBar_style = 0x00000007;
        public static final int RoundProgressBar_textIsDisplayable = 0x00000006;
        public static final int RoundProgressBar_textSize = 0x00000004;
        public static final int[] ScaleView = new int[] {
            0x7f01018f,
            0x7f010190
        };
        public static final int ScaleView_fullScreen = 0x00000001;
        public static final int ScaleView_scaleValue = 0x00000000;
        public static final int[] SendToView = new int[] {
            0x7f0101a0
        };
        public static final int SendToView_name = 0x00000000;
        public static final int[] SlipButton = new int[] {
            0x7f0101a1,
            0x7f0101a2,
            0x7f0101a3
        };
        public static final int SlipButton_slip_Btn_drawable = 0x00000002;
        public static final int SlipButton_switch_off_Bkg_drawable = 0x00000001;
        public static final int SlipButton_switch_on_Bkg_drawable = 0x00000000;
        public static final int[] StateViewColorSTyeleable = new int[] {
            0x7f010007,
            0x7f010030,
            0x7f0101a5
        };
        public static final int StateViewColorSTyeleable_darkColor = 0x00000000;
        public static final int StateViewColorSTyeleable_dieColor = 0x00000002;
        public static final int StateViewColorSTyeleable_lightColor = 0x00000001;
        public static final int[] SwipeBackLayout = new int[] {
            0x7f0101a6,
            0x7f0101a7,
            0x7f0101a8,
            0x7f0101a9,
            0x7f0101aa
        };
        public static final int SwipeBackLayout_edge_flag = 0x00000001;
        public static final int SwipeBackLayout_edge_size = 0x00000000;
        public static final int SwipeBackLayout_shadow_bottom = 0x00000004;
        public static final int SwipeBackLayout_shadow_left = 0x00000002;
        public static final int SwipeBackLayout_shadow_right = 0x00000003;
        public static final int[] SwitchButton = new int[] {
            0x7f0101ab,
            0x7f0101ac,
            0x7f0101ad,
            0x7f0101ae,
            0x7f0101af,
            0x7f0101b0,
            0x7f0101b1,
            0x7f0101b2,
            0x7f0101b3,
            0x7f0101b4,
            0x7f0101b5,
            0x7f0101b6,
            0x7f0101b7,
            0x7f0101b8,
            0x7f0101b9,
            0x7f0101ba,
            0x7f0101bb,
            0x7f0101bc,
            0x7f0101bd,
            0x7f0101be
        };
        public static final int SwitchButton_kswAnimationDuration = 0x0000000f;
        public static final int SwitchButton_kswBackColor = 0x0000000c;
        public static final int SwitchButton_kswBackDrawable = 0x0000000b;
        public static final int SwitchButton_kswBackMeasureRatio = 0x0000000e;
        public static final int SwitchButton_kswBackRadius = 0x0000000a;
        public static final int SwitchButton_kswFadeBack = 0x0000000d;
        public static final int SwitchButton_kswTextMarginH = 0x00000013;
        public static final int SwitchButton_kswTextOff = 0x00000012;
        public static final int SwitchButton_kswTextOn = 0x00000011;
        public static final int SwitchButton_kswThumbColor = 0x00000001;
        public static final int SwitchButton_kswThumbDrawable = 0x00000000;
        public static final int SwitchButton_kswThumbHeight = 0x00000008;
        public static final int SwitchButton_kswThumbMargin = 0x00000002;
        public static final int SwitchButton_kswThumbMarginBottom = 0x00000004;
        public static final int SwitchButton_kswThumbMarginLeft = 0x00000005;
        public static final int SwitchButton_kswThumbMarginRight = 0x00000006;
        public static final int SwitchButton_kswThumbMarginTop = 0x00000003;
        public static final int SwitchButton_kswThumbRadius = 0x00000009;
        public static final int SwitchButton_kswThumbWidth = 0x00000007;
        public static final int SwitchButton_kswTintColor = 0x00000010;
        public static final int[] SwitchTabLabel = new int[] {
            0x7f0101ca
        };
        public static final int SwitchTabLabel_iTextSize = 0x00000000;
        public static final int[] Switcher = new int[] {
            0x7f0101cb
        };
        public static final int Switcher_key = 0x00000000;
        public static final int[] TabView = new int[] {
            0x7f0101dc,
            0x7f0101dd,
            0x7f0101de
        };
        public static final int TabView_tab_image = 0x00000000;
        public static final int TabView_tab_name = 0x00000001;
        public static final int TabView_text_color = 0x00000002;
        public static final int[] VoteSelectItem = new int[] {
            0x7f010203,
            0x7f010204,
            0x7f010205,
            0x7f010206
        };
        public static final int VoteSelectItem_initItemCount = 0x00000000;
        public static final int VoteSelectItem_itemLayout = 0x00000001;
        public static final int VoteSelectItem_limitLayout = 0x00000003;
        public static final int VoteSelectItem_lineSize = 0x00000002;
        public static final int[] WaitingDots = new int[] {
            0x7f010207,
            0x7f010208,
            0x7f010209,
            0x7f01020a
        };
        public static final int WaitingDots_autoplay = 0x00000003;
        public static final int WaitingDots_dotsColor = 0x00000000;
        public static final int WaitingDots_jumpHeight = 0x00000002;
        public static final int WaitingDots_period = 0x00000001;
        public static final int[] WheelView = new int[] {
            0x7f01020b,
            0x7f01020c,
            0x7f01020d,
            0x7f01020e,
            0x7f01020f
        };
        public static final int WheelView_centerDrawable = 0x00000002;
        public static final int WheelView_custombackground = 0x00000003;
        public static final int WheelView_isNight = 0x00000004;
        public static final int WheelView_items_text_color = 0x00000001;
        public static final int WheelView_value_text_color = 0x00000000;
        public static final int[] faceview = new int[] {
            0x7f010210
        };
        public static final int faceview_displaymode = 0x00000000;
        public static final int[] p_CustomPagerSlidingTabScrip = new int[] {
            0x7f010211,
            0x7f010212,
            0x7f010213,
            0x7f010214,
            0x7f010215,
            0x7f010216,
            0x7f010217,
            0x7f010218,
            0x7f010219,
            0x7f01021a,
            0x7f01021b,
            0x7f01021c,
            0x7f01021d,
            0x7f01021e,
            0x7f01021f,
            0x7f010220,
            0x7f010221,
            0x7f010222
        };
        public static final int p_CustomPagerSlidingTabScrip_p_defaulttabPadding = 0x0000000f;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerColor = 0x00000002;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerPadding = 0x00000005;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerWidth = 0x00000010;
        public static final int p_CustomPagerSlidingTabScrip_p_indicatorColor = 0x00000000;
        public static final int p_CustomPagerSlidingTabScrip_p_indicatorHeight = 0x00000003;
        public static final int p_CustomPagerSlidingTabScrip_p_isdrawdivider = 0x00000006;
        public static final int p_CustomPagerSlidingTabScrip_p_mdividerPadding = 0x00000011;
        public static final int p_CustomPagerSlidingTabScrip_p_scrollOffset = 0x00000008;
        public static final int p_CustomPagerSlidingTabScrip_p_shouldExpand = 0x0000000a;
        public static final int p_CustomPagerSlidingTabScrip_p_tabBackground = 0x00000009;
        public static final int p_CustomPagerSlidingTabScrip_p_tabPaddingLeftRight = 0x00000007;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextColor = 0x0000000c;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextColorSelect = 0x0000000d;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextSize = 0x0000000e;
        public static final int p_CustomPagerSlidingTabScrip_p_textAllCaps = 0x0000000b;
        public static final int p_CustomPagerSlidingTabScrip_p_underlineColor = 0x00000001;
        public static final int p_CustomPagerSlidingTabScrip_p_underlineHeight = 0x00000004;
    }
}
