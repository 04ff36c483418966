package com.bravaro.loderunnerclassic;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130771968;
        public static final int circleCrop = 2130771969;
        public static final int colorScheme = 2130771970;
        public static final int imageAspectRatio = 2130771971;
        public static final int imageAspectRatioAdjust = 2130771972;
        public static final int scopeUris = 2130771973;
    }
    
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130837504;
        public static final int common_google_signin_btn_text_dark_default = 2130837505;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837506;
        public static final int common_google_signin_btn_text_dark_focused = 2130837507;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837508;
        public static final int common_google_signin_btn_text_light = 2130837509;
        public static final int common_google_signin_btn_text_light_default = 2130837510;
        public static final int common_google_signin_btn_text_light_disabled = 2130837511;
        public static final int common_google_signin_btn_text_light_focused = 2130837512;
        public static final int common_google_signin_btn_text_light_pressed = 2130837513;
    }
    
    public static final class drawable {
        public static final int black = 2130903040;
        public static final int close = 2130903041;
        public static final int common_full_open_on_phone = 2130903042;
        public static final int common_google_signin_btn_icon_dark = 2130903043;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130903044;
        public static final int common_google_signin_btn_icon_dark_focused = 2130903045;
        public static final int common_google_signin_btn_icon_dark_normal = 2130903046;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130903047;
        public static final int common_google_signin_btn_icon_light = 2130903048;
        public static final int common_google_signin_btn_icon_light_disabled = 2130903049;
        public static final int common_google_signin_btn_icon_light_focused = 2130903050;
        public static final int common_google_signin_btn_icon_light_normal = 2130903051;
        public static final int common_google_signin_btn_icon_light_pressed = 2130903052;
        public static final int common_google_signin_btn_text_dark = 2130903053;
        public static final int common_google_signin_btn_text_dark_disabled = 2130903054;
        public static final int common_google_signin_btn_text_dark_focused = 2130903055;
        public static final int common_google_signin_btn_text_dark_normal = 2130903056;
        public static final int common_google_signin_btn_text_dark_pressed = 2130903057;
        public static final int common_google_signin_btn_text_light = 2130903058;
        public static final int common_google_signin_btn_text_light_disabled = 2130903059;
        public static final int common_google_signin_btn_text_light_focused = 2130903060;
        public static final int common_google_signin_btn_text_light_normal = 2130903061;
        public static final int common_google_signin_btn_text_light_pressed = 2130903062;
        public static final int facebook_icon = 2130903063;
        public static final int ic_plusone_medium_off_client = 2130903064;
        public static final int ic_plusone_small_off_client = 2130903065;
        public static final int ic_plusone_standard_off_client = 2130903066;
        public static final int ic_plusone_tall_off_client = 2130903067;
        public static final int icon = 2130903068;
        public static final int white = 2130903069;
    }
    
    public static final class id {
        public static final int adjust_height = 2130968576;
        public static final int adjust_width = 2130968577;
        public static final int auto = 2130968578;
        public static final int dark = 2130968579;
        public static final int deletePostButton = 2130968580;
        public static final int game_gl_surfaceview = 2130968581;
        public static final int icon_only = 2130968582;
        public static final int light = 2130968583;
        public static final int none = 2130968584;
        public static final int postButton = 2130968585;
        public static final int requestButton = 2130968586;
        public static final int standard = 2130968587;
        public static final int textField = 2130968588;
        public static final int txt = 2130968589;
        public static final int uploadButton = 2130968590;
        public static final int wide = 2130968591;
    }
    
    public static final class integer {
        public static final int google_play_services_version = 2131034112;
    }
    
    public static final class layout {
        public static final int game = 2131099648;
        public static final int main = 2131099649;
    }
    
    public static final class string {
        public static final int achievement_01 = 2131165184;
        public static final int achievement_02 = 2131165185;
        public static final int achievement_03 = 2131165186;
        public static final int achievement_04 = 2131165187;
        public static final int achievement_05 = 2131165188;
        public static final int achievement_06 = 2131165189;
        public static final int achievement_07 = 2131165190;
        public static final int achievement_08 = 2131165191;
        public static final int achievement_09 = 2131165192;
        public static final int achievement_10 = 2131165193;
        public static final int achievement_11 = 2131165194;
        public static final int achievement_12 = 2131165195;
        public static final int achievement_13 = 2131165196;
        public static final int achievement_14 = 2131165197;
        public static final int achievement_15 = 2131165198;
        public static final int achievement_16 = 2131165199;
        public static final int achievement_17 = 2131165200;
        public static final int achievement_18 = 2131165201;
        public static final int achievement_19 = 2131165202;
        public static final int achievement_20 = 2131165203;
        public static final int achievements_not_available = 2131165204;
        public static final int app_id = 2131165205;
        public static final int app_name = 2131165206;
        public static final int common_google_play_services_enable_button = 2131165207;
        public static final int common_google_play_services_enable_text = 2131165208;
        public static final int common_google_play_services_enable_title = 2131165209;
        public static final int common_google_play_services_install_button = 2131165210;
        public static final int common_google_play_services_install_text = 2131165211;
        public static final int common_google_play_services_install_title = 2131165212;
        public static final int common_google_play_services_notification_ticker = 2131165213;
        public static final int common_google_play_services_unknown_issue = 2131165214;
        public static final int common_google_play_services_unsupported_text = 2131165215;
        public static final int common_google_play_services_update_button = 2131165216;
        public static final int common_google_play_services_update_text = 2131165217;
        public static final int common_google_play_services_update_title = 2131165218;
        public static final int common_google_play_services_updating_text = 2131165219;
        public static final int common_google_play_services_wear_update_text = 2131165220;
        public static final int common_open_on_phone = 2131165221;
        public static final int common_signin_button_text = 2131165222;
        public static final int common_signin_button_text_long = 2131165223;
        public static final int delete = 2131165224;
        public static final int gamehelper_app_misconfigured = 2131165225;
        public static final int gamehelper_license_failed = 2131165226;
        public static final int gamehelper_sign_in_failed = 2131165227;
        public static final int gamehelper_unknown_error = 2131165228;
        public static final int hello = 2131165229;
        public static final int leaderboard_highscore = 2131165230;
        public static final int leaderboards_not_available = 2131165231;
        public static final int post = 2131165232;
        public static final int request = 2131165233;
        public static final int upload = 2131165234;
    }
    
    public static final class styleable {
        public static final int[] LoadingImageView;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        
        static {
            LoadingImageView = new int[] { 2130771969, 2130771971, 2130771972 };
            SignInButton = new int[] { 2130771968, 2130771970, 2130771973 };
        }
    }
}
