package com.huawei.it.xinsheng.app.search;

/** aapt-generated file that maps Android resource IDs to constants and styleables in your project. */
public final class R {
  public static final class array {
    public static final int circle_items = 0x1b070000;
    public static final int circle_local_items = 0x1b070001;
  }
  public static final class attr {
    /** 圆形的颜色
     */
    public static final int roundColor = 0x1b010000;
    /** 圆环进度的颜色
     */
    public static final int roundProgressColor = 0x1b010001;
    /** 圆圈的宽度
     */
    public static final int roundWidth = 0x1b010002;
    /** 进度的最大值
     */
    public static final int rpbMax = 0x1b010005;
    /** 中间进度百分比文字的颜色
     */
    public static final int rpbTextColor = 0x1b010003;
    /** 圆环的中间样式
     */
    public static final int style = 0x1b010007;
    /** 进度文本是否显示
     */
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
    public static final int search_type_textcolor_selector = 0x1b060009;
    public static final int search_type_textcolor_selector_night = 0x1b06000a;
    public static final int search_type_textcolor_uncheck = 0x1b060007;
    public static final int search_type_textcolor_uncheck_night = 0x1b060008;
  }
  public static final class drawable {
    public static final int click_type_left_bg = 0x1b020000;
    public static final int icon_history_close = 0x1b020001;
    public static final int icon_history_close_night = 0x1b020002;
    public static final int icon_search_forum_night = 0x1b020003;
    public static final int icon_search_forum_normal = 0x1b020004;
    public static final int icon_search_group_night = 0x1b020005;
    public static final int icon_search_group_normal = 0x1b020006;
    public static final int icon_search_history = 0x1b020007;
    public static final int icon_search_history_night = 0x1b020008;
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
    public static final int search_type_forum_selector = 0x1b02001f;
    public static final int search_type_forum_selector_night = 0x1b020020;
    public static final int search_type_group_selector = 0x1b020021;
    public static final int search_type_group_selector_night = 0x1b020022;
    public static final int search_type_paper_selector = 0x1b020023;
    public static final int search_type_paper_selector_night = 0x1b020024;
    public static final int search_type_video_selector = 0x1b020025;
    public static final int search_type_video_selector_night = 0x1b020026;
    public static final int skin13_btn_search_default = 0x1b020027;
    public static final int skin13_btn_search_press = 0x1b020028;
    public static final int skin13_title_button_search_paper_selector = 0x1b020029;
  }
  public static final class id {
    public static final int clear = 0x1b080021;
    public static final int filter_line = 0x1b080012;
    public static final int fl_circle_recommend = 0x1b080004;
    public static final int fl_contain_2 = 0x1b080014;
    public static final int fl_contain_3 = 0x1b080015;
    public static final int fl_contain_4 = 0x1b080016;
    public static final int fl_drawer_contain = 0x1b080009;
    public static final int fl_entry_hint = 0x1b08000d;
    public static final int fl_search_container = 0x1b080001;
    public static final int fl_search_content = 0x1b080003;
    public static final int fragment_circle_recommend = 0x1b08001c;
    public static final int gvw_history_tip = 0x1b08000e;
    public static final int header_line = 0x1b080002;
    public static final int iv_filter = 0x1b08001b;
    public static final int iv_history = 0x1b08001f;
    public static final int ivw_history_name = 0x1b080020;
    public static final int ll_list_line_night = 0x1b08001e;
    public static final int ll_search_header = 0x1b080000;
    public static final int ll_search_history = 0x1b080005;
    public static final int lly_tab_contain = 0x1b080018;
    public static final int lv_auto_search = 0x1b080010;
    public static final int lv_history = 0x1b080007;
    public static final int lv_recommend = 0x1b080006;
    public static final int rb_type_forum = 0x1b080024;
    public static final int rb_type_group = 0x1b080027;
    public static final int rb_type_paper = 0x1b080025;
    public static final int rb_type_space = 0x1b080028;
    public static final int rb_type_video = 0x1b080026;
    public static final int rg_search_type = 0x1b080023;
    public static final int rly_search_history = 0x1b08000c;
    public static final int rly_title = 0x1b080019;
    public static final int rootView = 0x1b080017;
    public static final int rootview = 0x1b08000a;
    public static final int search_common_gridding_content_1 = 0x1b08000b;
    public static final int search_type_line = 0x1b080029;
    public static final int sv_root = 0x1b080013;
    public static final int tv_filter_title = 0x1b080011;
    public static final int tv_history_clear = 0x1b080008;
    public static final int tv_result_num = 0x1b08001a;
    public static final int tv_search_type_name = 0x1b080022;
    public static final int tvw_history_clear = 0x1b08000f;
    public static final int web_view = 0x1b08001d;
  }
  public static final class layout {
    public static final int activity_new_search_type = 0x1b030000;
    public static final int activity_search_main = 0x1b030001;
    public static final int fragment_search_filter = 0x1b030002;
    public static final int fragment_search_result = 0x1b030003;
    public static final int frame_tab_and_contain = 0x1b030004;
    public static final int holder_web_view = 0x1b030005;
    public static final int item_auto_search = 0x1b030006;
    public static final int item_history = 0x1b030007;
    public static final int layout_search_entry_hint = 0x1b030008;
    public static final int layout_search_type = 0x1b030009;
    public static final int simple_header_grid_layout = 0x1b03000a;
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
    public static final int str_search_type_comment = 0x1b040038;
    public static final int str_search_type_description = 0x1b040039;
    public static final int str_search_type_forum = 0x1b04003a;
    public static final int str_search_type_group = 0x1b04003b;
    public static final int str_search_type_name_info = 0x1b04003c;
    public static final int str_search_type_paper = 0x1b04003d;
    public static final int str_search_type_paper_line_break = 0x1b04003e;
    public static final int str_search_type_reply = 0x1b04003f;
    public static final int str_search_type_space = 0x1b040040;
    public static final int str_search_type_topic = 0x1b040041;
    public static final int str_search_type_video = 0x1b040042;
    public static final int text_end_cate = 0x1b040043;
    public static final int text_start_cate = 0x1b040044;
    public static final int time_no_limited = 0x1b040045;
    public static final int time_one_year = 0x1b040046;
    public static final int type_author = 0x1b040047;
    public static final int type_content = 0x1b040048;
    public static final int upload_from = 0x1b040049;
    public static final int within_one_day = 0x1b04004a;
    public static final int within_one_month = 0x1b04004b;
    public static final int within_one_week = 0x1b04004c;
  }
  public static final class dimen {
    public static final int search_type_text_drawable_padding = 0x1b050000;
    public static final int search_type_textsize = 0x1b050001;
    public static final int search_type_title_textsize = 0x1b050002;
  }
  public static final class styleable {
    public static final int[] BottomSheet = { 0x7f0100e7, 0x7f0100e8, 0x7f0100e9, 0x7f0100ea, 0x7f0100eb, 0x7f0100ec, 0x7f0100ed, 0x7f0100ee, 0x7f0100ef, 0x7f0100f0, 0x7f0100f1, 0x7f0100f2, 0x7f0100f3 };
    public static final int BottomSheet_bottom_sheet_bg_color = 0;
    /** 取消按钮的style
     */
    public static final int BottomSheet_bottom_sheet_button_text_appearance = 6;
    /** 网格弹出窗口列数
     */
    public static final int BottomSheet_bottom_sheet_column_count = 12;
    /** 网格窗口底部padding
     */
    public static final int BottomSheet_bottom_sheet_grid_bottom_padding = 9;
    /** 网格间隔
     */
    public static final int BottomSheet_bottom_sheet_grid_spacing = 8;
    /** 网格文本的style
     */
    public static final int BottomSheet_bottom_sheet_grid_text_appearance = 3;
    /** 网格窗口的顶部padding
     */
    public static final int BottomSheet_bottom_sheet_grid_top_padding = 10;
    /** 列表弹出窗口中图标的颜色
     */
    public static final int BottomSheet_bottom_sheet_item_icon_color = 7;
    /** 列表展现的style
     */
    public static final int BottomSheet_bottom_sheet_list_text_appearance = 2;
    public static final int BottomSheet_bottom_sheet_message_text_appearance = 4;
    public static final int BottomSheet_bottom_sheet_message_title_text_appearance = 5;
    /** 使用selector背景
     */
    public static final int BottomSheet_bottom_sheet_selector = 11;
    /** 标题显示的样式
     */
    public static final int BottomSheet_bottom_sheet_title_text_appearance = 1;
    public static final int[] CommentsListView = { 0x7f010132 };
    public static final int CommentsListView_comlist_isNight = 0;
    public static final int[] CropImageView = { 0x7f01013d, 0x7f01013e, 0x7f01013f, 0x7f010140 };
    public static final int CropImageView_highlightColor = 0;
    public static final int CropImageView_showCircle = 2;
    public static final int CropImageView_showHandles = 3;
    public static final int CropImageView_showThirds = 1;
    public static final int[] CustomPagerSlidingTabScrip = { 0x7f010141, 0x7f010142, 0x7f010143, 0x7f010144, 0x7f010145, 0x7f010146, 0x7f010147, 0x7f010148, 0x7f010149, 0x7f01014a, 0x7f01014b, 0x7f01014c, 0x7f01014d, 0x7f01014e, 0x7f01014f, 0x7f010150, 0x7f010151, 0x7f010152 };
    public static final int CustomPagerSlidingTabScrip_defaulttabPadding = 15;
    public static final int CustomPagerSlidingTabScrip_dividerColor = 2;
    public static final int CustomPagerSlidingTabScrip_dividerPadding2 = 5;
    public static final int CustomPagerSlidingTabScrip_dividerWidth = 16;
    public static final int CustomPagerSlidingTabScrip_indicatorColor = 0;
    public static final int CustomPagerSlidingTabScrip_indicatorHeight = 3;
    public static final int CustomPagerSlidingTabScrip_isdrawdivider = 6;
    public static final int CustomPagerSlidingTabScrip_mdividerPadding = 17;
    public static final int CustomPagerSlidingTabScrip_scrollOffset = 8;
    /** 是否支持展开
     */
    public static final int CustomPagerSlidingTabScrip_shouldExpand = 10;
    public static final int CustomPagerSlidingTabScrip_tabBackground2 = 9;
    public static final int CustomPagerSlidingTabScrip_tabPaddingLeftRight = 7;
    /** 未选定字体颜色
     */
    public static final int CustomPagerSlidingTabScrip_tabTextColor2 = 12;
    /** 选定字体颜色
     */
    public static final int CustomPagerSlidingTabScrip_tabTextColorSelect = 13;
    public static final int CustomPagerSlidingTabScrip_tabTextSize = 14;
    public static final int CustomPagerSlidingTabScrip_tab_textAllCaps = 11;
    public static final int CustomPagerSlidingTabScrip_underlineColor = 1;
    public static final int CustomPagerSlidingTabScrip_underlineHeight = 4;
    public static final int[] EdgeLineTextLineColorStyleable = { 0x7f01015e };
    public static final int EdgeLineTextLineColorStyleable_lineColor = 0;
    public static final int[] EmoticonsIndicatorView = { 0x7f01015f, 0x7f010160 };
    public static final int EmoticonsIndicatorView_bmpNomal = 0;
    public static final int EmoticonsIndicatorView_bmpSelect = 1;
    public static final int[] ExpandableTextView = { 0x7f010161, 0x7f010162, 0x7f010163, 0x7f010164, 0x7f010165, 0x7f010166 };
    public static final int ExpandableTextViewAttr_duration = 1;
    public static final int ExpandableTextViewAttr_maxExpandLines = 0;
    /** 动画持续时间
     */
    public static final int ExpandableTextView_animDuration = 1;
    /** 折叠后的图标
     */
    public static final int ExpandableTextView_collapseDrawable = 3;
    /** 内容文本颜色
     */
    public static final int ExpandableTextView_contentTextColor = 4;
    /** 内容文本大小
     */
    public static final int ExpandableTextView_contentTextSize = 5;
    /** 展开后的图标
     */
    public static final int ExpandableTextView_expandDrawable = 2;
    public static final int ExpandableTextView_maxCollapsedLines = 0;
    public static final int[] ExpandableTextViewAttr = { 0x7f010167, 0x7f010168 };
    public static final int[] FlexboxLayout = { 0x7f010169, 0x7f01016a, 0x7f01016b, 0x7f01016c, 0x7f01016d, 0x7f01016e, 0x7f01016f, 0x7f010170, 0x7f010171, 0x7f010172, 0x7f010173 };
    public static final int[] FlexboxLayout_Layout = { 0x7f010174, 0x7f010175, 0x7f010176, 0x7f010177, 0x7f010178, 0x7f010179, 0x7f01017a, 0x7f01017b, 0x7f01017c, 0x7f01017d };
    public static final int FlexboxLayout_Layout_layout_alignSelf = 4;
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
    public static final int FlexboxLayout_Layout_layout_flexGrow = 1;
    public static final int FlexboxLayout_Layout_layout_flexShrink = 2;
    public static final int FlexboxLayout_Layout_layout_maxHeight = 8;
    public static final int FlexboxLayout_Layout_layout_maxWidth = 7;
    public static final int FlexboxLayout_Layout_layout_minHeight = 6;
    public static final int FlexboxLayout_Layout_layout_minWidth = 5;
    public static final int FlexboxLayout_Layout_layout_order = 0;
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 9;
    public static final int FlexboxLayout_alignContent = 4;
    public static final int FlexboxLayout_alignItems = 3;
    public static final int FlexboxLayout_dividerDrawable = 5;
    public static final int FlexboxLayout_dividerDrawableHorizontal = 6;
    public static final int FlexboxLayout_dividerDrawableVertical = 7;
    public static final int FlexboxLayout_flexDirection = 0;
    public static final int FlexboxLayout_flexWrap = 1;
    public static final int FlexboxLayout_justifyContent = 2;
    public static final int FlexboxLayout_showDivider = 8;
    public static final int FlexboxLayout_showDividerHorizontal = 9;
    public static final int FlexboxLayout_showDividerVertical = 10;
    public static final int[] FontSizeStype = { 0x7f010008, 0x7f010032 };
    public static final int FontSizeStype_darkColor = 0;
    public static final int FontSizeStype_lightColor = 1;
    public static final int[] HintEditText = { 0x7f01018f, 0x7f010190, 0x7f010191 };
    public static final int HintEditText_maxLength = 0;
    public static final int HintEditText_noWordCountSuffix = 2;
    /** 属性：提示文本
     */
    public static final int HintEditText_texthit = 1;
    public static final int[] KPSwitchPanelLayout = { 0x7f010192 };
    public static final int KPSwitchPanelLayout_ignore_recommend_height = 0;
    public static final int[] PageIndicatorStype = { 0x7f010008, 0x7f010032 };
    public static final int PageIndicatorStype_darkColor = 0;
    public static final int PageIndicatorStype_lightColor = 1;
    public static final int[] PlayView = { 0x7f0101a8, 0x7f0101a9, 0x7f0101aa, 0x7f0101ab, 0x7f0101ac };
    public static final int PlayView_circle_radius = 4;
    public static final int PlayView_progress_default_color = 0;
    public static final int PlayView_progress_default_height = 3;
    public static final int PlayView_progress_reached_color = 1;
    public static final int PlayView_progress_reached_height = 2;
    public static final int[] PullToRefresh = { 0x7f0101af, 0x7f0101b0, 0x7f0101b1, 0x7f0101b2, 0x7f0101b3, 0x7f0101b4, 0x7f0101b5, 0x7f0101b6, 0x7f0101b7, 0x7f0101b8, 0x7f0101b9, 0x7f0101ba, 0x7f0101bb, 0x7f0101bc, 0x7f0101bd, 0x7f0101be, 0x7f0101bf, 0x7f0101c0, 0x7f0101c1 };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    public static final int[] PumpAnswerListView = { 0x7f0101c2 };
    public static final int PumpAnswerListView_pumplist_isNight = 0;
    public static final int[] RatingBar = { 0x7f0101c3, 0x7f0101c4, 0x7f0101c5, 0x7f0101c6, 0x7f0101c7, 0x7f0101c8, 0x7f0101c9, 0x7f0101ca, 0x7f0101cb, 0x7f0101cc };
    public static final int RatingBar_clickable = 6;
    public static final int RatingBar_starCount = 2;
    public static final int RatingBar_starEmpty = 3;
    public static final int RatingBar_starFill = 4;
    public static final int RatingBar_starHalf = 5;
    public static final int RatingBar_starImageSize = 0;
    public static final int RatingBar_starPadding = 1;
    public static final int RatingBar_starStep = 7;
    public static final int RatingBar_stepSize = 8;
    public static final int RatingBar_widthExpand = 9;
    public static final int[] RoundImageView = { 0x7f01003a, 0x7f0101d8, 0x7f0101d9, 0x7f0101da, 0x7f0101db };
    public static final int RoundImageView_borderRadius = 1;
    public static final int RoundImageView_circle_border_color = 3;
    public static final int RoundImageView_circle_border_show = 4;
    public static final int RoundImageView_circle_border_width = 2;
    public static final int RoundImageView_type = 0;
    public static final int[] RoundProgressBar = { 0x1b010000, 0x1b010001, 0x1b010002, 0x1b010003, 0x1b010004, 0x1b010005, 0x1b010006, 0x1b010007 };
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_rpbMax = 5;
    public static final int RoundProgressBar_rpbTextColor = 3;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 4;
    public static final int[] ScaleView = { 0x7f0101e4, 0x7f0101e5 };
    public static final int ScaleView_fullScreen = 1;
    public static final int ScaleView_scaleValue = 0;
    public static final int[] SendToView = { 0x7f0101f5 };
    public static final int SendToView_name = 0;
    public static final int[] SlipButton = { 0x7f0101f6, 0x7f0101f7, 0x7f0101f8 };
    public static final int SlipButton_slip_Btn_drawable = 2;
    public static final int SlipButton_switch_off_Bkg_drawable = 1;
    public static final int SlipButton_switch_on_Bkg_drawable = 0;
    public static final int[] StateViewColorSTyeleable = { 0x7f010008, 0x7f010032, 0x7f0101fa };
    public static final int StateViewColorSTyeleable_darkColor = 0;
    public static final int StateViewColorSTyeleable_dieColor = 2;
    public static final int StateViewColorSTyeleable_lightColor = 1;
    public static final int[] SwipeBackLayout = { 0x7f0101fb, 0x7f0101fc, 0x7f0101fd, 0x7f0101fe, 0x7f0101ff };
    public static final int SwipeBackLayout_edge_flag = 1;
    public static final int SwipeBackLayout_edge_size = 0;
    public static final int SwipeBackLayout_shadow_bottom = 4;
    public static final int SwipeBackLayout_shadow_left = 2;
    public static final int SwipeBackLayout_shadow_right = 3;
    public static final int[] SwitchTabLabel = { 0x7f01020b };
    /** 字体大小
     */
    public static final int SwitchTabLabel_iTextSize = 0;
    public static final int[] Switcher = { 0x7f01020c };
    public static final int Switcher_key = 0;
    public static final int[] TabView = { 0x7f01021d, 0x7f01021e, 0x7f01021f };
    public static final int TabView_tab_image = 0;
    public static final int TabView_tab_name = 1;
    public static final int TabView_text_color = 2;
    public static final int[] VoteSelectItem = { 0x7f010244, 0x7f010245, 0x7f010246, 0x7f010247 };
    public static final int VoteSelectItem_initItemCount = 0;
    public static final int VoteSelectItem_itemLayout = 1;
    public static final int VoteSelectItem_limitLayout = 3;
    public static final int VoteSelectItem_lineSize = 2;
    public static final int[] WaitingDots = { 0x7f010248, 0x7f010249, 0x7f01024a, 0x7f01024b };
    public static final int WaitingDots_autoplay = 3;
    public static final int WaitingDots_dotsColor = 0;
    public static final int WaitingDots_jumpHeight = 2;
    public static final int WaitingDots_period = 1;
    public static final int[] WheelView = { 0x7f01024c, 0x7f01024d, 0x7f01024e, 0x7f01024f, 0x7f010250 };
    public static final int WheelView_centerDrawable = 2;
    public static final int WheelView_custombackground = 3;
    public static final int WheelView_isNight = 4;
    /** 文本颜色
     */
    public static final int WheelView_items_text_color = 1;
    public static final int WheelView_value_text_color = 0;
    public static final int[] XsKeyBoardView = { 0x7f010251, 0x7f010252, 0x7f010253 };
    public static final int XsKeyBoardView_show_custom_emoticon = 2;
    public static final int XsKeyBoardView_show_default_emoticon = 0;
    public static final int XsKeyBoardView_show_download_emoticon_icon = 1;
    public static final int[] faceview = { 0x7f010254 };
    public static final int faceview_displaymode = 0;
    public static final int[] p_CustomPagerSlidingTabScrip = { 0x7f010255, 0x7f010256, 0x7f010257, 0x7f010258, 0x7f010259, 0x7f01025a, 0x7f01025b, 0x7f01025c, 0x7f01025d, 0x7f01025e, 0x7f01025f, 0x7f010260, 0x7f010261, 0x7f010262, 0x7f010263, 0x7f010264, 0x7f010265, 0x7f010266 };
    public static final int p_CustomPagerSlidingTabScrip_p_defaulttabPadding = 15;
    public static final int p_CustomPagerSlidingTabScrip_p_dividerColor = 2;
    public static final int p_CustomPagerSlidingTabScrip_p_dividerPadding = 5;
    public static final int p_CustomPagerSlidingTabScrip_p_dividerWidth = 16;
    public static final int p_CustomPagerSlidingTabScrip_p_indicatorColor = 0;
    public static final int p_CustomPagerSlidingTabScrip_p_indicatorHeight = 3;
    public static final int p_CustomPagerSlidingTabScrip_p_isdrawdivider = 6;
    public static final int p_CustomPagerSlidingTabScrip_p_mdividerPadding = 17;
    public static final int p_CustomPagerSlidingTabScrip_p_scrollOffset = 8;
    public static final int p_CustomPagerSlidingTabScrip_p_shouldExpand = 10;
    public static final int p_CustomPagerSlidingTabScrip_p_tabBackground = 9;
    public static final int p_CustomPagerSlidingTabScrip_p_tabPaddingLeftRight = 7;
    public static final int p_CustomPagerSlidingTabScrip_p_tabTextColor = 12;
    public static final int p_CustomPagerSlidingTabScrip_p_tabTextColorSelect = 13;
    public static final int p_CustomPagerSlidingTabScrip_p_tabTextSize = 14;
    public static final int p_CustomPagerSlidingTabScrip_p_textAllCaps = 11;
    public static final int p_CustomPagerSlidingTabScrip_p_underlineColor = 1;
    public static final int p_CustomPagerSlidingTabScrip_p_underlineHeight = 4;
  }
}
