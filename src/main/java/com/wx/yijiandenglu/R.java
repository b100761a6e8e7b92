package com.wx.yijiandenglu;

public final class R {
    private R() {}

    public static final class anim {
        public static final int p_onekey_fade_in = 0x7f010004;
        public static final int p_onekey_fade_out = 0x7f010005;
        public static final int umcsdk_anim_loading = 0x7f010006;
        private anim() {}
    }

    public static final class color {
        public static final int p_onekey_bg = 0x7f02001f;
        public static final int p_onekey_btn_text = 0x7f020020;
        public static final int p_onekey_main_color = 0x7f020021;
        public static final int p_onekey_main_color_light = 0x7f020022;
        public static final int p_onekey_text_press = 0x7f020023;
        private color() {}
    }

    public static final class drawable {
        public static final int p_onekey_account = 0x7f040027;
        public static final int p_onekey_checkbox_checked = 0x7f040028;
        public static final int p_onekey_checkbox_unchecked = 0x7f040029;
        public static final int p_onekey_close = 0x7f04002a;
        public static final int p_onekey_help = 0x7f04002b;
        public static final int p_onekey_kefu = 0x7f04002c;
        public static final int p_onekey_loading = 0x7f04002d;
        public static final int p_onekey_login_demo_loading = 0x7f04002e;
        public static final int p_onekey_login_demo_loading_bg1 = 0x7f04002f;
        public static final int p_onekey_private = 0x7f040030;
        public static final int p_onekey_selector_text = 0x7f040031;
        public static final int p_onekey_shape_bg_white = 0x7f040032;
        public static final int p_onekey_shape_graint_btn = 0x7f040033;
        public static final int p_onekey_shape_loading_bg = 0x7f040034;
        public static final int p_onekey_user = 0x7f040035;
        public static final int p_onekey_youke = 0x7f040036;
        public static final int umcsdk_check_image = 0x7f040053;
        public static final int umcsdk_load_dot_white = 0x7f040054;
        public static final int umcsdk_login_btn_bg = 0x7f040055;
        public static final int umcsdk_mobile_logo = 0x7f040056;
        public static final int umcsdk_return_bg = 0x7f040057;
        public static final int umcsdk_tongdun_authbackground = 0x7f040058;
        public static final int umcsdk_tongdun_btn_normal = 0x7f040059;
        public static final int umcsdk_tongdun_btn_press = 0x7f04005a;
        public static final int umcsdk_tongdun_loading_bg = 0x7f04005b;
        public static final int umcsdk_tongdun_progress_anim = 0x7f04005c;
        public static final int umcsdk_tongdun_progress_bar_states = 0x7f04005d;
        public static final int umcsdk_uncheck_image = 0x7f04005e;
        private drawable() {}
    }

    public static final class id {
        public static final int login_dmeo_relative = 0x7f050006;
        public static final int login_dmeo_title = 0x7f050007;
        public static final int login_dmeo_view = 0x7f050008;
        public static final int login_dmeo_view1 = 0x7f050009;
        public static final int p_onekey_bt_other_phone_login = 0x7f05004b;
        public static final int p_onekey_iv_account = 0x7f05004c;
        public static final int p_onekey_iv_help = 0x7f05004d;
        public static final int p_onekey_iv_kefu = 0x7f05004e;
        public static final int p_onekey_iv_youke = 0x7f05004f;
        public static final int p_onekey_ll_account = 0x7f050050;
        public static final int p_onekey_ll_kefu = 0x7f050051;
        public static final int p_onekey_ll_youke = 0x7f050052;
        public static final int tongdun_view_authority_finish = 0x7f0500ac;
        public static final int tongdun_view_baseweb_webview = 0x7f0500ad;
        public static final int tongdun_view_bt_one_key_login = 0x7f0500ae;
        public static final int tongdun_view_identify_tv = 0x7f0500af;
        public static final int tongdun_view_loading = 0x7f0500b0;
        public static final int tongdun_view_loading_parent = 0x7f0500b1;
        public static final int tongdun_view_log_image = 0x7f0500b2;
        public static final int tongdun_view_login_boby = 0x7f0500b3;
        public static final int tongdun_view_login_layout = 0x7f0500b4;
        public static final int tongdun_view_navigationbar_back = 0x7f0500b5;
        public static final int tongdun_view_navigationbar_back_root = 0x7f0500b6;
        public static final int tongdun_view_navigationbar_include = 0x7f0500b7;
        public static final int tongdun_view_navigationbar_root = 0x7f0500b8;
        public static final int tongdun_view_navigationbar_title = 0x7f0500b9;
        public static final int tongdun_view_onkeylogin_loading = 0x7f0500ba;
        public static final int tongdun_view_privace_cancel = 0x7f0500bb;
        public static final int tongdun_view_privacy_checkbox = 0x7f0500bc;
        public static final int tongdun_view_privacy_checkbox_rootlayout = 0x7f0500bd;
        public static final int tongdun_view_privacy_ensure = 0x7f0500be;
        public static final int tongdun_view_privacy_include = 0x7f0500bf;
        public static final int tongdun_view_privacy_layout = 0x7f0500c0;
        public static final int tongdun_view_privacy_rootlayout = 0x7f0500c1;
        public static final int tongdun_view_privacy_text = 0x7f0500c2;
        public static final int tongdun_view_slogan = 0x7f0500c3;
        public static final int tongdun_view_tv_per_code = 0x7f0500c4;
        private id() {}
    }

    public static final class layout {
        public static final int layout_tongdun_dialog_privacy = 0x7f060002;
        public static final int layout_tongdun_dialog_privacy_land = 0x7f060003;
        public static final int layout_tongdun_loading_item = 0x7f060004;
        public static final int layout_tongdun_login = 0x7f060005;
        public static final int layout_tongdun_privacy = 0x7f060006;
        public static final int layout_tongdun_privacy_item = 0x7f060007;
        public static final int layout_tongdunnavigationbar_item = 0x7f060008;
        public static final int p_onekey_login_demo_dialog_layout = 0x7f060016;
        public static final int p_onekey_other_binding = 0x7f060017;
        public static final int p_onekey_other_login = 0x7f060018;
        private layout() {}
    }

    public static final class style {
        public static final int OneKeyActivityDialogStyle = 0x7f080002;
        private style() {}
    }
}
