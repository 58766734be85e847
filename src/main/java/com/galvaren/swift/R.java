package com.galvaren.swift;

public final class R {
    public R() {
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        public bool() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230762;
        public static final int action_divider = 2131230764;
        public static final int action_image = 2131230765;
        public static final int action_text = 2131230771;
        public static final int actions = 2131230773;
        public static final int async = 2131230781;
        public static final int blocking = 2131230791;
        public static final int chronometer = 2131230818;
        public static final int forever = 2131230901;
        public static final int icon = 2131230916;
        public static final int icon_group = 2131230917;
        public static final int info = 2131230924;
        public static final int italic = 2131230926;
        public static final int line1 = 2131230975;
        public static final int line3 = 2131230976;
        public static final int normal = 2131231035;
        public static final int notification_background = 2131231036;
        public static final int notification_main_column = 2131231037;
        public static final int notification_main_column_container = 2131231038;
        public static final int right_icon = 2131231078;
        public static final int right_side = 2131231079;
        public static final int tag_transition_group = 2131231137;
        public static final int text = 2131231141;
        public static final int text2 = 2131231142;
        public static final int time = 2131231150;
        public static final int title = 2131231151;

        public id() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427472;
        public static final int notification_action_tombstone = 2131427473;
        public static final int notification_template_custom_big = 2131427474;
        public static final int notification_template_icon_group = 2131427475;
        public static final int notification_template_part_chronometer = 2131427476;
        public static final int notification_template_part_time = 2131427477;

        public layout() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099727;
        public static final int compat_button_inset_vertical_material = 2131099728;
        public static final int compat_button_padding_horizontal_material = 2131099729;
        public static final int compat_button_padding_vertical_material = 2131099730;
        public static final int compat_control_corner_material = 2131099731;
        public static final int notification_action_icon_size = 2131099845;
        public static final int notification_action_text_size = 2131099846;
        public static final int notification_big_circle_margin = 2131099847;
        public static final int notification_content_margin_start = 2131099848;
        public static final int notification_large_icon_height = 2131099849;
        public static final int notification_large_icon_width = 2131099850;
        public static final int notification_main_column_padding_top = 2131099851;
        public static final int notification_media_narrow_margin = 2131099852;
        public static final int notification_right_icon_size = 2131099853;
        public static final int notification_right_side_padding_top = 2131099854;
        public static final int notification_small_icon_background_padding = 2131099855;
        public static final int notification_small_icon_size_as_large = 2131099856;
        public static final int notification_subtext_size = 2131099857;
        public static final int notification_top_pad = 2131099858;
        public static final int notification_top_pad_large_text = 2131099859;

        public dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165383;
        public static final int notification_bg = 2131165384;
        public static final int notification_bg_low = 2131165385;
        public static final int notification_bg_low_normal = 2131165386;
        public static final int notification_bg_low_pressed = 2131165387;
        public static final int notification_bg_normal = 2131165388;
        public static final int notification_bg_normal_pressed = 2131165389;
        public static final int notification_icon_background = 2131165390;
        public static final int notification_template_icon_bg = 2131165391;
        public static final int notification_template_icon_low_bg = 2131165392;
        public static final int notification_tile_bg = 2131165393;
        public static final int notify_panel_notification_icon_bg = 2131165394;

        public drawable() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034235;
        public static final int notification_icon_bg_color = 2131034236;
        public static final int primary_text_default_material_dark = 2131034242;
        public static final int ripple_material_light = 2131034252;
        public static final int secondary_text_default_material_dark = 2131034259;
        public static final int secondary_text_default_material_light = 2131034260;

        public color() {
        }
    }

    public static final class attr {
        public static final int font = 2130903286;
        public static final int fontProviderAuthority = 2130903288;
        public static final int fontProviderCerts = 2130903289;
        public static final int fontProviderFetchStrategy = 2130903290;
        public static final int fontProviderFetchTimeout = 2130903291;
        public static final int fontProviderPackage = 2130903292;
        public static final int fontProviderQuery = 2130903293;
        public static final int fontStyle = 2130903294;
        public static final int fontWeight = 2130903296;

        public attr() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689761;
        public static final int TextAppearance_Compat_Notification_Info = 2131689762;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689763;
        public static final int TextAppearance_Compat_Notification_Time = 2131689764;
        public static final int TextAppearance_Compat_Notification_Title = 2131689765;
        public static final int Widget_Compat_NotificationActionContainer = 2131689932;
        public static final int Widget_Compat_NotificationActionText = 2131689933;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public styleable() {
        }

        static {
            int[] attrs = new int[]{2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293};
            FontFamily = attrs;
            attrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903286, 2130903294, 2130903295, 2130903296, 2130903633};
            FontFamilyFont = attrs;
        }
    }

    public static final class string {
        public static final int app_name = 2131623976;
        public static final int status_bar_notification_info_overflow = 2131624039;

        public string() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296270;

        public integer() {
        }
    }
}
