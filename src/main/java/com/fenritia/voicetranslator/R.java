package com.fenritia.voicetranslator;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int cardRestColor = 0x7f030106;
        public static final int homeToolbarColor = 0x7f0301f8;
        public static final int translatedTextColor = 0x7f0300f6;
    }

    public static final class color {
        private color() {}
        public static final int accent_color = 0x7f050019;
        public static final int black = 0x7f050022;
        public static final int bottom_nav_color = 0x7f050023;
        public static final int dark_background = 0x7f050040;
        public static final int dark_grey = 0x7f050041;
        public static final int dark_on_background = 0x7f050042;
        public static final int dark_on_surface = 0x7f050043;
        public static final int dark_surface = 0x7f050044;
        public static final int fav_color = 0x7f050071;
        public static final int from = 0x7f050074;
        public static final int grey = 0x7f050075;
        public static final int ic_launcher_background = 0x7f050078;
        public static final int icon_tint = 0x7f050079;
        public static final int light_grey = 0x7f05007a;
        public static final int listen_dark = 0x7f05007b;
        public static final int listen_light = 0x7f05007c;
        public static final int process_dark = 0x7f050261;
        public static final int process_light = 0x7f050262;
        public static final int red = 0x7f050264;
        public static final int speak_dark = 0x7f05026b;
        public static final int speak_light = 0x7f05026c;
        public static final int textinputlayout_outline = 0x7f050276;
        public static final int to = 0x7f050277;
        public static final int white = 0x7f05027a;
    }

    public static final class dimen {
        private dimen() {}
        public static final int fab_margin = 0x7f060094;
    }

    public static final class drawable {
        private drawable() {}
        public static final int border_round_corner = 0x7f07005a;
        public static final int border_simple = 0x7f07005b;
        public static final int ic_baseline_apps_24 = 0x7f07007f;
        public static final int ic_baseline_arrow_back_24 = 0x7f070080;
        public static final int ic_baseline_arrow_back_ios_new_24 = 0x7f070081;
        public static final int ic_baseline_arrow_drop_down_24 = 0x7f070082;
        public static final int ic_baseline_category_24 = 0x7f070083;
        public static final int ic_baseline_content_copy_24 = 0x7f070084;
        public static final int ic_baseline_delete_24 = 0x7f070085;
        public static final int ic_baseline_download_24 = 0x7f070086;
        public static final int ic_baseline_download_done_24 = 0x7f070087;
        public static final int ic_baseline_favorite_24 = 0x7f070088;
        public static final int ic_baseline_favorite_border_24 = 0x7f070089;
        public static final int ic_baseline_keyboard_arrow_up_24 = 0x7f07008a;
        public static final int ic_baseline_menu_24 = 0x7f07008b;
        public static final int ic_baseline_mic_24 = 0x7f07008c;
        public static final int ic_baseline_save_alt_24 = 0x7f07008d;
        public static final int ic_baseline_search_24 = 0x7f07008e;
        public static final int ic_baseline_settings_backup_restore_24 = 0x7f07008f;
        public static final int ic_baseline_swap_vert_24 = 0x7f070090;
        public static final int ic_baseline_sync_24 = 0x7f070091;
        public static final int ic_baseline_tune_24 = 0x7f070092;
        public static final int ic_baseline_volume_up_24 = 0x7f070093;
        public static final int ic_launcher_background = 0x7f070096;
        public static final int ic_launcher_foreground = 0x7f070097;
        public static final int ic_twotone_info_24 = 0x7f07009f;
        public static final int ic_twotone_sentiment_dissatisfied_24 = 0x7f0700a0;
        public static final int ic_twotone_sentiment_satisfied_alt_24 = 0x7f0700a1;
        public static final int ic_twotone_settings_24 = 0x7f0700a2;
        public static final int ic_twotone_share_24 = 0x7f0700a3;
        public static final int ic_twotone_warning_24 = 0x7f0700a4;
        public static final int language = 0x7f0700a5;
        public static final int logo = 0x7f0700a6;
        public static final int text_shade = 0x7f0700d3;
    }

    public static final class font {
        private font() {}
        public static final int poppins_medium = 0x7f080000;
    }

    public static final class id {
        private id() {}
        public static final int about = 0x7f09000e;
        public static final int container = 0x7f090089;
        public static final int copy = 0x7f09008f;
        public static final int delete = 0x7f09009c;
        public static final int divider = 0x7f0900ac;
        public static final int divider2 = 0x7f0900ad;
        public static final int divider3 = 0x7f0900ae;
        public static final int drawer_icon = 0x7f0900b7;
        public static final int drawer_layout = 0x7f0900b8;
        public static final int editTextTextPersonName = 0x7f0900c0;
        public static final int fab2 = 0x7f0900cc;
        public static final int fab_go_up = 0x7f0900cd;
        public static final int fragmentContainerView = 0x7f0900dc;
        public static final int from_count = 0x7f0900de;
        public static final int from_language = 0x7f0900df;
        public static final int from_language_layout = 0x7f0900e0;
        public static final int from_language_not_ready = 0x7f0900e1;
        public static final int from_mic = 0x7f0900e2;
        public static final int from_mic_img = 0x7f0900e3;
        public static final int from_speaker = 0x7f0900e4;
        public static final int from_text = 0x7f0900e5;
        public static final int imageView = 0x7f0900ff;
        public static final int imageView3 = 0x7f090100;
        public static final int label = 0x7f09010a;
        public static final int label2 = 0x7f09010b;
        public static final int languages = 0x7f09010d;
        public static final int listening = 0x7f090118;
        public static final int mail = 0x7f090119;
        public static final int more_apps = 0x7f09013a;
        public static final int nav_share = 0x7f090154;
        public static final int nav_view = 0x7f090155;
        public static final int no_thanks = 0x7f090162;
        public static final int parent = 0x7f090171;
        public static final int past_layout = 0x7f090176;
        public static final int processing = 0x7f09017e;
        public static final int processing1 = 0x7f09017f;
        public static final int processing2 = 0x7f090180;
        public static final int processing_img = 0x7f090181;
        public static final int recycler_view = 0x7f090187;
        public static final int settings = 0x7f0901a8;
        public static final int speak1 = 0x7f0901b9;
        public static final int speak2 = 0x7f0901ba;
        public static final int switchh = 0x7f0901d3;
        public static final int textView2 = 0x7f0901ed;
        public static final int textView7 = 0x7f0901ee;
        public static final int to_count = 0x7f0901fc;
        public static final int to_language = 0x7f0901fd;
        public static final int to_language_layout = 0x7f0901fe;
        public static final int to_language_not_ready = 0x7f0901ff;
        public static final int to_speaker = 0x7f090200;
        public static final int to_speaker_img = 0x7f090201;
        public static final int to_text = 0x7f090202;
        public static final int toolbar = 0x7f090204;
        public static final int update_msg = 0x7f090214;
        public static final int update_now = 0x7f090215;
        public static final int whats_new = 0x7f090221;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_about = 0x7f0c001c;
        public static final int activity_home = 0x7f0c001d;
        public static final int activity_language_selection = 0x7f0c001e;
        public static final int activity_languages = 0x7f0c001f;
        public static final int activity_main = 0x7f0c0020;
        public static final int activity_settings = 0x7f0c0021;
        public static final int activity_splash = 0x7f0c0022;
        public static final int activity_update_available = 0x7f0c0023;
        public static final int app_bar_home = 0x7f0c0024;
        public static final int content_home = 0x7f0c0027;
        public static final int fragment_languages = 0x7f0c0039;
        public static final int fragment_translation = 0x7f0c003a;
        public static final int fragment_voice_translation = 0x7f0c003b;
        public static final int item_label = 0x7f0c003d;
        public static final int item_language = 0x7f0c003e;
        public static final int nav_header_home = 0x7f0c006f;
    }

    public static final class menu {
        private menu() {}
        public static final int activity_home_drawer = 0x7f0d0000;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;
    }

    public static final class raw {
        private raw() {}
        public static final int click = 0x7f100000;
        public static final int stop = 0x7f100002;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 0x7f11001c;
        public static final int cant_identify_language = 0x7f110020;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110026;
        public static final int default_web_client_id = 0x7f11003b;
        public static final int downloading = 0x7f11003c;
        public static final int downloading_language_not_ready_yet = 0x7f11003d;
        public static final int failed_to_load_model = 0x7f110043;
        public static final int failed_to_translate = 0x7f110044;
        public static final int firebase_database_url = 0x7f110049;
        public static final int gcm_defaultSenderId = 0x7f11004a;
        public static final int google_api_key = 0x7f11004b;
        public static final int google_app_id = 0x7f11004c;
        public static final int google_crash_reporting_api_key = 0x7f11004d;
        public static final int google_storage_bucket = 0x7f11004e;
        public static final int hello_blank_fragment = 0x7f11004f;
        public static final int nothing_to_translate = 0x7f11009c;
        public static final int project_id = 0x7f1100aa;
        public static final int slogan = 0x7f1100b3;
        public static final int tag = 0x7f1100b6;
        public static final int translate = 0x7f1100b7;
        public static final int translating = 0x7f1100b8;
        public static final int translation_msg_short = 0x7f1100b9;
    }

    public static final class style {
        private style() {}
        public static final int App_Custom_Indicator = 0x7f120008;
        public static final int BottomNavigationView = 0x7f12010e;
        public static final int BottomNavigationView_Active = 0x7f12010f;
        public static final int DrawerStyle = 0x7f120113;
        public static final int MainActionBarStyle = 0x7f120115;
        public static final int MaterialButtonStyle = 0x7f120129;
        public static final int MaterialTextInputLayoutStyle = 0x7f12012a;
        public static final int ThemeOverlay_App_BottomNavigationView = 0x7f120289;
        public static final int Theme_AppTheme = 0x7f120234;
        public static final int Theme_AppTheme_NoActionBar = 0x7f120235;
        public static final int Theme_HelpDial_AppBarOverlay = 0x7f12023c;
        public static final int Theme_HelpDial_PopupOverlay = 0x7f12023d;
        public static final int Widget_App_BottomNavigationView = 0x7f1202ee;
    }

    public static final class xml {
        private xml() {}
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;
        public static final int provider_paths = 0x7f140003;
        public static final int root_preferences = 0x7f140005;
    }
}
