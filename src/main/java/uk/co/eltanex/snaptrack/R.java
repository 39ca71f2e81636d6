package uk.co.eltanex.snaptrack;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
        public static final int cameraBearing = 2130771971;
        public static final int cameraTargetLat = 2130771972;
        public static final int cameraTargetLng = 2130771973;
        public static final int cameraTilt = 2130771974;
        public static final int cameraZoom = 2130771975;
        public static final int mapType = 2130771970;
        public static final int uiCompass = 2130771976;
        public static final int uiRotateGestures = 2130771977;
        public static final int uiScrollGestures = 2130771978;
        public static final int uiTiltGestures = 2130771979;
        public static final int uiZoomControls = 2130771980;
        public static final int uiZoomGestures = 2130771981;
        public static final int useViewLifecycle = 2130771982;
        public static final int zOrderOnTop = 2130771983;
    }

    public static final class color {
        public static final int black = 2130968586;
        public static final int common_action_bar_splitter = 2130968585;
        public static final int common_signin_btn_dark_text_default = 2130968576;
        public static final int common_signin_btn_dark_text_disabled = 2130968578;
        public static final int common_signin_btn_dark_text_focused = 2130968579;
        public static final int common_signin_btn_dark_text_pressed = 2130968577;
        public static final int common_signin_btn_default_background = 2130968584;
        public static final int common_signin_btn_light_text_default = 2130968580;
        public static final int common_signin_btn_light_text_disabled = 2130968582;
        public static final int common_signin_btn_light_text_focused = 2130968583;
        public static final int common_signin_btn_light_text_pressed = 2130968581;
        public static final int common_signin_btn_text_dark = 2130968587;
        public static final int common_signin_btn_text_light = 2130968588;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int ab_background_textured_snaptrack = 2130837504;
        public static final int ab_bottom_solid_snaptrack = 2130837505;
        public static final int ab_solid_snaptrack = 2130837506;
        public static final int ab_stacked_solid_snaptrack = 2130837507;
        public static final int ab_texture_tile_snaptrack = 2130837508;
        public static final int ab_transparent_snaptrack = 2130837509;
        public static final int background = 2130837510;
        public static final int btn_cab_done_default_snaptrack = 2130837511;
        public static final int btn_cab_done_focused_snaptrack = 2130837512;
        public static final int btn_cab_done_pressed_snaptrack = 2130837513;
        public static final int btn_cab_done_snaptrack = 2130837514;
        public static final int cab_background_bottom_snaptrack = 2130837515;
        public static final int cab_background_top_snaptrack = 2130837516;
        public static final int common_signin_btn_icon_dark = 2130837517;
        public static final int common_signin_btn_icon_disabled_dark = 2130837518;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837519;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837520;
        public static final int common_signin_btn_icon_disabled_light = 2130837521;
        public static final int common_signin_btn_icon_focus_dark = 2130837522;
        public static final int common_signin_btn_icon_focus_light = 2130837523;
        public static final int common_signin_btn_icon_light = 2130837524;
        public static final int common_signin_btn_icon_normal_dark = 2130837525;
        public static final int common_signin_btn_icon_normal_light = 2130837526;
        public static final int common_signin_btn_icon_pressed_dark = 2130837527;
        public static final int common_signin_btn_icon_pressed_light = 2130837528;
        public static final int common_signin_btn_text_dark = 2130837529;
        public static final int common_signin_btn_text_disabled_dark = 2130837530;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837531;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837532;
        public static final int common_signin_btn_text_disabled_light = 2130837533;
        public static final int common_signin_btn_text_focus_dark = 2130837534;
        public static final int common_signin_btn_text_focus_light = 2130837535;
        public static final int common_signin_btn_text_light = 2130837536;
        public static final int common_signin_btn_text_normal_dark = 2130837537;
        public static final int common_signin_btn_text_normal_light = 2130837538;
        public static final int common_signin_btn_text_pressed_dark = 2130837539;
        public static final int common_signin_btn_text_pressed_light = 2130837540;
        public static final int fail = 2130837541;
        public static final int ic_action_camera = 2130837542;
        public static final int ic_action_discard = 2130837543;
        public static final int ic_action_edit = 2130837544;
        public static final int ic_action_event = 2130837545;
        public static final int ic_action_new = 2130837546;
        public static final int ic_action_photo = 2130837547;
        public static final int ic_action_secure = 2130837548;
        public static final int ic_action_share = 2130837549;
        public static final int ic_action_switch_camera = 2130837550;
        public static final int ic_launcher = 2130837551;
        public static final int ic_plusone_medium_off_client = 2130837552;
        public static final int ic_plusone_small_off_client = 2130837553;
        public static final int ic_plusone_standard_off_client = 2130837554;
        public static final int ic_plusone_tall_off_client = 2130837555;
        public static final int list_focused_snaptrack = 2130837556;
        public static final int list_pressed_snaptrack = 2130837557;
        public static final int loading_thumb = 2130837558;
        public static final int menu_dropdown_panel_snaptrack = 2130837559;
        public static final int progress_bg_snaptrack = 2130837560;
        public static final int progress_horizontal_snaptrack = 2130837561;
        public static final int progress_primary_snaptrack = 2130837562;
        public static final int progress_secondary_snaptrack = 2130837563;
        public static final int selectable_background_snaptrack = 2130837564;
        public static final int spinner_ab_default_snaptrack = 2130837565;
        public static final int spinner_ab_disabled_snaptrack = 2130837566;
        public static final int spinner_ab_focused_snaptrack = 2130837567;
        public static final int spinner_ab_pressed_snaptrack = 2130837568;
        public static final int spinner_background_ab_snaptrack = 2130837569;
        public static final int tab_indicator_ab_snaptrack = 2130837570;
        public static final int tab_selected_focused_snaptrack = 2130837571;
        public static final int tab_selected_pressed_snaptrack = 2130837572;
        public static final int tab_selected_snaptrack = 2130837573;
        public static final int tab_unselected_focused_snaptrack = 2130837574;
        public static final int tab_unselected_pressed_snaptrack = 2130837575;
        public static final int tab_unselected_snaptrack = 2130837576;
        public static final int temp_img = 2130837577;
    }

    public static final class id {
        public static final int action_add = 2131034156;
        public static final int action_change_all_dates = 2131034157;
        public static final int action_change_date = 2131034158;
        public static final int action_delete = 2131034159;
        public static final int action_deleteSnap = 2131034160;
        public static final int action_deleteStat = 2131034161;
        public static final int action_logout = 2131034164;
        public static final int action_new = 2131034163;
        public static final int action_photo = 2131034155;
        public static final int action_switchCamera = 2131034162;
        public static final int adView = 2131034124;
        public static final int btnCreateAccount = 2131034129;
        public static final int btn_ForgetPass = 2131034121;
        public static final int btn_NoAccount = 2131034123;
        public static final int btn_login = 2131034120;
        public static final int btn_save = 2131034147;
        public static final int btn_signup = 2131034122;
        public static final int btn_submitforgetpassword = 2131034136;
        public static final int camera_photo_button = 2131034141;
        public static final int camera_preview = 2131034137;
        public static final int camera_preview_buttons = 2131034139;
        public static final int camera_surface_view = 2131034138;
        public static final int camera_switch_button = 2131034140;
        public static final int datePhotosGrid = 2131034132;
        public static final int etEmail = 2131034126;
        public static final int etPassword = 2131034127;
        public static final int etPasswordConfirm = 2131034128;
        public static final int etUsername = 2131034125;
        public static final int et_forgetpassword = 2131034135;
        public static final int fragmentContainer = 2131034130;
        public static final int gridview = 2131034149;
        public static final int hybrid = 2131034116;
        public static final int icon = 2131034131;
        public static final int login = 2131034119;
        public static final int menu_forgot_password = 2131034154;
        public static final int none = 2131034112;
        public static final int normal = 2131034113;
        public static final int password = 2131034118;
        public static final int phone = 2131034148;
        public static final int photo = 2131034152;
        public static final int photo_view = 2131034151;
        public static final int satellite = 2131034114;
        public static final int statsList = 2131034133;
        public static final int terrain = 2131034115;
        public static final int text1 = 2131034150;
        public static final int text2 = 2131034153;
        public static final int textView1 = 2131034134;
        public static final int textView2 = 2131034145;
        public static final int tv1 = 2131034142;
        public static final int type_spinner = 2131034143;
        public static final int units_spinner = 2131034146;
        public static final int username = 2131034117;
        public static final int value_text = 2131034144;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class layout {
        public static final int activity_login = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_signup = 2130903042;
        public static final int date_photos = 2130903043;
        public static final int dategrid_item = 2130903044;
        public static final int dateitemsview = 2130903045;
        public static final int forgetpassword = 2130903046;
        public static final int fragment_camera = 2130903047;
        public static final int fragment_dateitemsview = 2130903048;
        public static final int fragment_stat = 2130903049;
        public static final int gridview_item = 2130903050;
        public static final int main = 2130903051;
        public static final int maingrid_item = 2130903052;
        public static final int singleitemview = 2130903053;
        public static final int statlist_item = 2130903054;
    }

    public static final class menu {
        public static final int activity_login = 2131361792;
        public static final int menu_dateitems = 2131361793;
        public static final int snaptrack = 2131361794;
    }

    public static final class string {
        public static final int action_change_date = 2131099678;
        public static final int action_delete = 2131099679;
        public static final int action_deleteSnap = 2131099680;
        public static final int action_deleteStat = 2131099681;
        public static final int action_forgot = 2131099684;
        public static final int action_logout = 2131099682;
        public static final int action_noAccount = 2131099685;
        public static final int action_photo = 2131099676;
        public static final int action_register = 2131099703;
        public static final int action_sign_in_register = 2131099701;
        public static final int action_sign_in_short = 2131099702;
        public static final int action_stat = 2131099677;
        public static final int action_switchCamera = 2131099683;
        public static final int app_name = 2131099674;
        public static final int auth_client_needs_enabling_title = 2131099669;
        public static final int auth_client_needs_installation_title = 2131099670;
        public static final int auth_client_needs_update_title = 2131099671;
        public static final int auth_client_play_services_err_notification_msg = 2131099672;
        public static final int auth_client_requested_by_msg = 2131099673;
        public static final int auth_client_using_bad_version_title = 2131099668;
        public static final int changing_fragments = 2131099695;
        public static final int common_google_play_services_enable_button = 2131099654;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099652;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099649;
        public static final int common_google_play_services_install_text_tablet = 2131099650;
        public static final int common_google_play_services_install_title = 2131099648;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099659;
        public static final int common_google_play_services_network_error_text = 2131099658;
        public static final int common_google_play_services_network_error_title = 2131099657;
        public static final int common_google_play_services_unknown_issue = 2131099661;
        public static final int common_google_play_services_unsupported_date_text = 2131099664;
        public static final int common_google_play_services_unsupported_text = 2131099663;
        public static final int common_google_play_services_unsupported_title = 2131099662;
        public static final int common_google_play_services_update_button = 2131099665;
        public static final int common_google_play_services_update_text = 2131099656;
        public static final int common_google_play_services_update_title = 2131099655;
        public static final int common_signin_button_text = 2131099666;
        public static final int common_signin_button_text_long = 2131099667;
        public static final int confirmPasswordHint = 2131099693;
        public static final int createAccount = 2131099689;
        public static final int detail_view = 2131099675;
        public static final int emailHint = 2131099690;
        public static final int error_duplicate_email = 2131099708;
        public static final int error_duplicate_username = 2131099709;
        public static final int error_field_required = 2131099713;
        public static final int error_incorrect_password = 2131099710;
        public static final int error_invalid_confirm_password = 2131099712;
        public static final int error_invalid_email = 2131099707;
        public static final int error_invalid_password = 2131099711;
        public static final int login_progress_password_email = 2131099706;
        public static final int login_progress_signing_in = 2131099705;
        public static final int menu_forgot_password = 2131099704;
        public static final int menu_settings = 2131099697;
        public static final int parse_server_url = 2131099714;
        public static final int orText = 2131099688;
        public static final int passwordHint = 2131099692;
        public static final int prompt_email = 2131099699;
        public static final int prompt_password = 2131099700;
        public static final int signIn = 2131099686;
        public static final int submit = 2131099687;
        public static final int title_activity_create_account = 2131099696;
        public static final int title_activity_launcher = 2131099694;
        public static final int title_activity_main = 2131099698;
        public static final int usernameHint = 2131099691;
    }

    public static final class style {
        public static final int ActionBarTabStyle_Snaptrack = 2131296264;
        public static final int ActionBar_Solid_Snaptrack = 2131296260;
        public static final int ActionBar_Transparent_Snaptrack = 2131296261;
        public static final int ActionButton_CloseMode_Snaptrack = 2131296267;
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int DropDownListView_Snaptrack = 2131296263;
        public static final int DropDownNav_Snaptrack = 2131296265;
        public static final int LoginFormContainer = 2131296258;
        public static final int PopupMenu_Snaptrack = 2131296262;
        public static final int ProgressBar_Snaptrack = 2131296266;
        public static final int Theme_Snaptrack = 2131296259;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 1;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
    }
}
