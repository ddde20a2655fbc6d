package com.ixleria.plugin.user;

public final class R {
	public static final class attr {
		public static final int layout_widthPercent = 0x7f010000;
		public static final int layout_heightPercent = 0x7f010001;
		public static final int layout_marginPercent = 0x7f010002;
		public static final int layout_marginLeftPercent = 0x7f010003;
		public static final int layout_marginTopPercent = 0x7f010004;
		public static final int layout_marginRightPercent = 0x7f010005;
		public static final int layout_marginBottomPercent = 0x7f010006;
		public static final int layout_marginStartPercent = 0x7f010007;
		public static final int layout_marginEndPercent = 0x7f010008;
		public static final int layout_textSizePercent = 0x7f010009;
		public static final int layout_maxWidthPercent = 0x7f01000a;
		public static final int layout_maxHeightPercent = 0x7f01000b;
		public static final int layout_minWidthPercent = 0x7f01000c;
		public static final int layout_minHeightPercent = 0x7f01000d;
		public static final int colors = 0x7f01000f;
		public static final int type = 0x7f01000e;
	}

	public static final class array {
		public static final int google_colors = 0x7f080000;
	}

	public static final class color {
		public static final int white = 0x7f060000;
		public static final int gray_light = 0x7f060001;
		public static final int gray = 0x7f060002;
		public static final int gray_dark = 0x7f060003;
		public static final int black = 0x7f060004;
		public static final int yellow = 0x7f060005;
		public static final int green = 0x7f060006;
		public static final int blue = 0x7f060007;
		public static final int orange = 0x7f060008;
		public static final int red = 0x7f060009;
		public static final int light_yellow = 0x7f06000a;
		public static final int black180 = 0x7f06000b;
		public static final int spots_dialog_color = 0x7f06000c;
		public static final int clear = 0x7f06000d;
	}

	public static final class drawable {
		public static final int button_user_back = 0x7f020004;
		public static final int button_user_donut = 0x7f020005;
		public static final int ic_launcher = 0x7f020059;
		public static final int user_bg = 0x7f020074;
		public static final int user_button_home_n = 0x7f020075;
		public static final int user_button_home_s = 0x7f020076;
		public static final int user_qr_code_1 = 0x7f020077;
		public static final int user_qr_code_2 = 0x7f020078;
		public static final int user_qr_code_3 = 0x7f020079;
		public static final int user_qr_code_4 = 0x7f02007a;
		public static final int user_title_donut_n = 0x7f02007b;
		public static final int user_title_donut_s = 0x7f02007c;
	}

	public static final class id {
		public static final int circles = 0x7f0b0000;
		public static final int material = 0x7f0b0001;
		public static final int ring = 0x7f0b0002;
		public static final int water_drop = 0x7f0b0003;
		public static final int view_donut_qr_code = 0x7f0b003b;
		public static final int view6 = 0x7f0b003c;
		public static final int vid_content = 0x7f0b003d;
		public static final int uc_donut_qr_1 = 0x7f0b003e;
		public static final int uc_donut_qr_2 = 0x7f0b003f;
		public static final int uc_donut_qr_3 = 0x7f0b0040;
		public static final int uc_donut_qr_4 = 0x7f0b0041;
		public static final int uc_bg = 0x7f0b0042;
		public static final int button_donut = 0x7f0b0044;
		public static final int button_back = 0x7f0b0043;
		public static final int klc_relative_center = 0x7f0b0045;
	}

	public static final class style {
		public static final int AppTheme = 0x7f090001;
		public static final int AppBaseTheme = 0x7f090000;
		public static final int UserDialog = 0x7f090002;
		public static final int Animation_Toast = 0x7f090003;
	}

	public static final class string {
		public static final int app_name = 0x7f070000;
		public static final int main_button = 0x7f070001;
		public static final int view_button_ask = 0x7f070002;
	}

	public static final class layout {
		public static final int view_donut_qr_codes = 0x7f03000e;
		public static final int view_klusercenter = 0x7f03000f;
	}

	public static final class styleable {
		public static final int[] PullRefreshLayout = { 0x7f01000e,
				0x7f01000f };
		public static final int[] PercentLayout_Layout = { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b, 0x7f01000c, 0x7f01000d };
		public static final int PullRefreshLayout_colors = 1;
		public static final int PullRefreshLayout_type = 0;
		public static final int PercentLayout_Layout_layout_widthPercent = 0;
		public static final int PercentLayout_Layout_layout_heightPercent = 1;
		public static final int PercentLayout_Layout_layout_marginPercent = 2;
		public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
		public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
		public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
		public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
		public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
		public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
		public static final int PercentLayout_Layout_layout_textSizePercent = 9;
		public static final int PercentLayout_Layout_layout_maxWidthPercent = 10;
		public static final int PercentLayout_Layout_layout_maxHeightPercent = 11;
		public static final int PercentLayout_Layout_layout_minWidthPercent = 12;
		public static final int PercentLayout_Layout_layout_minHeightPercent = 13;
	}

	public static final class anim {
		public static final int toast_enter = 0x7f040005;
		public static final int toast_exit = 0x7f040006;
	}
}
