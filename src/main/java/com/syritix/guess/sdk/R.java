package com.syritix.guess.sdk;

public final class R {
	public static final class styleable {
		public static final int[] FontFamily = {0x7f0300f8, 0x7f0300f9, 0x7f0300fa, 0x7f0300fb, 0x7f0300fc, 0x7f0300fd};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = {0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0300f6, 0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030251};
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 0x7f0f0121;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0122;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f0123;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0f0124;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0f0125;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0f01cc;
		public static final int Widget_Compat_NotificationActionText = 0x7f0f01cd;

	}

	public static final class string {

		public static final int app_name = 0x7f0e0028;
		public static final int status_bar_notification_info_overflow = 0x7f0e0067;

	}

	public static final class layout {
		public static final int notification_action = 0x7f0b0090;
		public static final int notification_action_tombstone = 0x7f0b0091;
		public static final int notification_template_custom_big = 0x7f0b0092;
		public static final int notification_template_icon_group = 0x7f0b0093;
		public static final int notification_template_part_chronometer = 0x7f0b0094;
		public static final int notification_template_part_time = 0x7f0b0095;



	}

	public static final class integer {
		public static final int cancel_button_image_alpha = 0x7f090004;
		public static final int status_bar_notification_info_maxnum = 0x7f09000e;
	}

	public static final class id {
		public static final int action_container = 0x7f08002a;
		public static final int action_divider = 0x7f08002c;
		public static final int action_image = 0x7f08002d;
		public static final int action_text = 0x7f080033;
		public static final int actions = 0x7f080035;
		public static final int async = 0x7f08003d;
		public static final int blocking = 0x7f080047;
		public static final int chronometer = 0x7f080062;
		public static final int forever = 0x7f0800b5;
		public static final int icon = 0x7f0800c4;
		public static final int icon_group = 0x7f0800c5;
		public static final int info = 0x7f0800cc;
		public static final int italic = 0x7f0800ce;
		public static final int line1 = 0x7f0800ff;
		public static final int line3 = 0x7f080100;
		public static final int normal = 0x7f08013b;
		public static final int notification_background = 0x7f08013c;
		public static final int notification_main_column = 0x7f08013d;
		public static final int notification_main_column_container = 0x7f08013e;
		public static final int right_icon = 0x7f080166;
		public static final int right_side = 0x7f080167;
		public static final int tag_transition_group = 0x7f0801a1;
		public static final int text = 0x7f0801a5;
		public static final int text2 = 0x7f0801a6;
		public static final int time = 0x7f0801ae;
		public static final int title = 0x7f0801af;
	}

	public static final class drawable {
		public static final int notification_action_background = 0x7f0700c7;
		public static final int notification_bg = 0x7f0700c8;
		public static final int notification_bg_low = 0x7f0700c9;
		public static final int notification_bg_low_normal = 0x7f0700ca;
		public static final int notification_bg_low_pressed = 0x7f0700cb;
		public static final int notification_bg_normal = 0x7f0700cc;
		public static final int notification_bg_normal_pressed = 0x7f0700cd;
		public static final int notification_icon_background = 0x7f0700ce;
		public static final int notification_template_icon_bg = 0x7f0700cf;
		public static final int notification_template_icon_low_bg = 0x7f0700d0;
		public static final int notification_tile_bg = 0x7f0700d1;
		public static final int notify_panel_notification_icon_bg = 0x7f0700d2;


	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f06004f;
		public static final int compat_button_inset_vertical_material = 0x7f060050;
		public static final int compat_button_padding_horizontal_material = 0x7f060051;
		public static final int compat_button_padding_vertical_material = 0x7f060052;
		public static final int compat_control_corner_material = 0x7f060053;
		public static final int margin_trade_table = 0x7f060094;
		public static final int notification_action_icon_size = 0x7f0600c5;
		public static final int notification_action_text_size = 0x7f0600c6;
		public static final int notification_big_circle_margin = 0x7f0600c7;
		public static final int notification_content_margin_start = 0x7f0600c8;
		public static final int notification_large_icon_height = 0x7f0600c9;
		public static final int notification_large_icon_width = 0x7f0600ca;
		public static final int notification_main_column_padding_top = 0x7f0600cb;
		public static final int notification_media_narrow_margin = 0x7f0600cc;
		public static final int notification_right_icon_size = 0x7f0600cd;
		public static final int notification_right_side_padding_top = 0x7f0600ce;
		public static final int notification_small_icon_background_padding = 0x7f0600cf;
		public static final int notification_small_icon_size_as_large = 0x7f0600d0;
		public static final int notification_subtext_size = 0x7f0600d1;
		public static final int notification_top_pad = 0x7f0600d2;
		public static final int notification_top_pad_large_text = 0x7f0600d3;
		public static final int toolbar_divider_height = 0x7f0600d6;
		public static final int toolbar_height = 0x7f0600d7;
		public static final int toolbar_padding_top_height = 0x7f0600d8;

	}

	public static final class color {
		public static final int notification_action_color_filter = 0x7f05007b;
		public static final int notification_icon_bg_color = 0x7f05007c;
		public static final int primary_text_default_material_dark = 0x7f050082;
		public static final int ripple_material_light = 0x7f05008c;
		public static final int secondary_text_default_material_dark = 0x7f050093;
		public static final int secondary_text_default_material_light = 0x7f050094;


	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f040000;

	}

	public static final class attr {

		public static final int font = 0x7f0300f6;
		public static final int fontProviderAuthority = 0x7f0300f8;
		public static final int fontProviderCerts = 0x7f0300f9;
		public static final int fontProviderFetchStrategy = 0x7f0300fa;
		public static final int fontProviderFetchTimeout = 0x7f0300fb;
		public static final int fontProviderPackage = 0x7f0300fc;
		public static final int fontProviderQuery = 0x7f0300fd;
		public static final int fontStyle = 0x7f0300fe;
		public static final int fontWeight = 0x7f030100;
	}
}
