package com.veldano.autofocus;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034736;
        public static final int purple_500 = 2131034737;
        public static final int purple_700 = 2131034738;
        public static final int teal_200 = 2131034751;
        public static final int teal_700 = 2131034752;
        public static final int white = 2131034755;

        private color() {
        }
    }

    public static final class dimen {
        public static final int settings_layout_button_margin = 2131100346;
        public static final int settings_layout_button_padding = 2131100347;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_icon_background = 2131165304;
        public static final int app_icon_background_image = 2131165305;
        public static final int app_icon_ripple = 2131165306;
        public static final int blank_background = 2131165309;
        public static final int boat_image_background = 2131165310;
        public static final int chalk_board_background = 2131165319;
        public static final int cles_background = 2131165320;
        public static final int contacts_background = 2131165321;
        public static final int custom_button = 2131165322;
        public static final int custom_grid_item = 2131165323;
        public static final int custom_text_box_border = 2131165324;
        public static final int direction_background = 2131165330;
        public static final int dossires_background = 2131165331;
        public static final int email_background = 2131165332;
        public static final int english_flag_background = 2131165333;
        public static final int favoris_background = 2131165334;
        public static final int french_flag_background = 2131165335;
        public static final int gears_background = 2131165336;
        public static final int german_flag_background = 2131165337;
        public static final int home_background = 2131165338;
        public static final int ic_launcher_background = 2131165343;
        public static final int ic_launcher_foreground = 2131165344;
        public static final int img_10_background = 2131165353;
        public static final int img_11_background = 2131165354;
        public static final int img_12_background = 2131165355;
        public static final int img_13_background = 2131165356;
        public static final int img_14_background = 2131165357;
        public static final int img_15_background = 2131165358;
        public static final int img_16_background = 2131165359;
        public static final int img_17_background = 2131165360;
        public static final int img_1_background = 2131165361;
        public static final int img_2_background = 2131165362;
        public static final int img_3_background = 2131165363;
        public static final int img_4_background = 2131165364;
        public static final int img_5_background = 2131165365;
        public static final int img_6_background = 2131165366;
        public static final int img_7_background = 2131165367;
        public static final int img_8_background = 2131165368;
        public static final int img_9_background = 2131165369;
        public static final int infos_background = 2131165370;
        public static final int italy_flag_background = 2131165371;
        public static final int jeux_background = 2131165372;
        public static final int label_background = 2131165373;
        public static final int license_key_label_background = 2131165374;
        public static final int license_key_text_box_background = 2131165375;
        public static final int medecin_background = 2131165397;
        public static final int music_background = 2131165435;
        public static final int note_background = 2131165437;
        public static final int note_page_background = 2131165438;
        public static final int photos_background = 2131165451;
        public static final int questions_background = 2131165452;
        public static final int recherche_background = 2131165453;
        public static final int red_cube_background = 2131165454;
        public static final int selection_mark_background = 2131165455;
        public static final int share_button = 2131165456;
        public static final int share_icon = 2131165457;
        public static final int spain_flag_background = 2131165458;
        public static final int subscribe_button = 2131165459;
        public static final int text_container_image_1_background = 2131165461;
        public static final int whatsapp_background = 2131165464;

        private drawable() {
        }
    }

    public static final class font {
        public static final int chalk = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int about = 2131296270;
        public static final int app_icon = 2131296337;
        public static final int app_icons_container = 2131296338;
        public static final int app_icons_container2 = 2131296339;
        public static final int app_name = 2131296340;
        public static final int bDiscover = 2131296348;
        public static final int bPermission = 2131296349;
        public static final int bWifi = 2131296350;
        public static final int bluetooth_device_list = 2131296357;
        public static final int cgu = 2131296373;
        public static final int cgu_content = 2131296374;
        public static final int cgv = 2131296375;
        public static final int cgv_content = 2131296376;
        public static final int change_language = 2131296380;
        public static final int clear_text = 2131296385;
        public static final int close_device_list = 2131296389;
        public static final int connection_status = 2131296394;
        public static final int deactivate_license_dialog = 2131296410;
        public static final int device_list_container = 2131296422;
        public static final int edited_image = 2131296445;
        public static final int enable_share = 2131296448;
        public static final int english = 2131296451;
        public static final int error_message = 2131296454;
        public static final int false_gallery_item = 2131296459;
        public static final int french = 2131296474;
        public static final int gallery_images = 2131296477;
        public static final int gallery_title = 2131296478;
        public static final int gallery_toolbar = 2131296479;
        public static final int generate_button = 2131296480;
        public static final int german = 2131296481;
        public static final int image_container = 2131296503;
        public static final int image_label = 2131296504;
        public static final int italian = 2131296511;
        public static final int item_image = 2131296513;
        public static final int license_key = 2131296522;
        public static final int license_key_label = 2131296523;
        public static final int license_key_settings = 2131296524;
        public static final int linear_layout = 2131296528;
        public static final int listViewWifi = 2131296530;
        public static final int llWifi = 2131296532;
        public static final int main_layout = 2131296534;
        public static final int manual = 2131296535;
        public static final int note = 2131296610;
        public static final int note_title = 2131296611;
        public static final int note_toolbar = 2131296612;
        public static final int progress_bar = 2131296637;
        public static final int receive = 2131296642;
        public static final int share_image = 2131296688;
        public static final int spanish = 2131296705;
        public static final int subscribe = 2131296727;
        public static final int switchShare = 2131296729;
        public static final int text = 2131296744;
        public static final int vPermission = 2131296781;
        public static final int vWifi = 2131296782;
        public static final int wifi = 2131296793;
        public static final int wifiIndicator = 2131296794;
        public static final int wifiIndicator1 = 2131296795;

        private id() {
        }
    }

    public static final class integer {
        public static final int app_icon_columns = 2131361795;
        public static final int column_count = 2131361798;
        public static final int gallery_columns = 2131361802;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_cgu = 2131492892;
        public static final int activity_cgv = 2131492893;
        public static final int activity_gallery = 2131492894;
        public static final int activity_image_chooser = 2131492895;
        public static final int activity_image_view = 2131492896;
        public static final int activity_language_selector = 2131492897;
        public static final int activity_license_key_validator = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_send_receive = 2131492900;
        public static final int activity_settings = 2131492901;
        public static final int activity_test = 2131492902;
        public static final int activity_text_entry = 2131492903;
        public static final int app_icon = 2131492904;
        public static final int false_gallery_item = 2131492921;
        public static final int grid_item = 2131492922;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 2131623936;
        public static final int app_icon_foreground = 2131623937;
        public static final int app_icon_round = 2131623938;
        public static final int blank = 2131623939;
        public static final int blank_foreground = 2131623940;
        public static final int blank_round = 2131623941;
        public static final int boat_image = 2131623942;
        public static final int boat_image_foreground = 2131623943;
        public static final int boat_image_round = 2131623944;
        public static final int chalk_board = 2131623945;
        public static final int chalk_board_foreground = 2131623946;
        public static final int chalk_board_round = 2131623947;
        public static final int cles = 2131623948;
        public static final int cles_foreground = 2131623949;
        public static final int cles_round = 2131623950;
        public static final int contacts = 2131623951;
        public static final int contacts_foreground = 2131623952;
        public static final int contacts_round = 2131623953;
        public static final int direction = 2131623954;
        public static final int direction_foreground = 2131623955;
        public static final int direction_round = 2131623956;
        public static final int dossires = 2131623957;
        public static final int dossires_foreground = 2131623958;
        public static final int dossires_round = 2131623959;
        public static final int email = 2131623960;
        public static final int email_foreground = 2131623961;
        public static final int email_round = 2131623962;
        public static final int english_flag = 2131623963;
        public static final int english_flag_foreground = 2131623964;
        public static final int english_flag_round = 2131623965;
        public static final int favoris = 2131623966;
        public static final int favoris_foreground = 2131623967;
        public static final int favoris_round = 2131623968;
        public static final int french_flag = 2131623969;
        public static final int french_flag_foreground = 2131623970;
        public static final int french_flag_round = 2131623971;
        public static final int gears = 2131623972;
        public static final int gears_foreground = 2131623973;
        public static final int gears_round = 2131623974;
        public static final int german_flag = 2131623975;
        public static final int german_flag_foreground = 2131623976;
        public static final int german_flag_round = 2131623977;
        public static final int home = 2131623978;
        public static final int home_foreground = 2131623979;
        public static final int home_round = 2131623980;
        public static final int ic_launcher = 2131623981;
        public static final int ic_launcher_round = 2131623982;
        public static final int img_1 = 2131623983;
        public static final int img_10 = 2131623984;
        public static final int img_10_foreground = 2131623985;
        public static final int img_10_round = 2131623986;
        public static final int img_11 = 2131623987;
        public static final int img_11_foreground = 2131623988;
        public static final int img_11_round = 2131623989;
        public static final int img_12 = 2131623990;
        public static final int img_12_foreground = 2131623991;
        public static final int img_12_round = 2131623992;
        public static final int img_13 = 2131623993;
        public static final int img_13_foreground = 2131623994;
        public static final int img_13_round = 2131623995;
        public static final int img_14 = 2131623996;
        public static final int img_14_foreground = 2131623997;
        public static final int img_14_round = 2131623998;
        public static final int img_15 = 2131623999;
        public static final int img_15_foreground = 2131624000;
        public static final int img_15_round = 2131624001;
        public static final int img_16 = 2131624002;
        public static final int img_16_foreground = 2131624003;
        public static final int img_16_round = 2131624004;
        public static final int img_17 = 2131624005;
        public static final int img_17_foreground = 2131624006;
        public static final int img_17_round = 2131624007;
        public static final int img_1_foreground = 2131624008;
        public static final int img_1_round = 2131624009;
        public static final int img_2 = 2131624010;
        public static final int img_2_foreground = 2131624011;
        public static final int img_2_round = 2131624012;
        public static final int img_3 = 2131624013;
        public static final int img_3_foreground = 2131624014;
        public static final int img_3_round = 2131624015;
        public static final int img_4 = 2131624016;
        public static final int img_4_foreground = 2131624017;
        public static final int img_4_round = 2131624018;
        public static final int img_5 = 2131624019;
        public static final int img_5_foreground = 2131624020;
        public static final int img_5_round = 2131624021;
        public static final int img_6 = 2131624022;
        public static final int img_6_foreground = 2131624023;
        public static final int img_6_round = 2131624024;
        public static final int img_7 = 2131624025;
        public static final int img_7_foreground = 2131624026;
        public static final int img_7_round = 2131624027;
        public static final int img_8 = 2131624028;
        public static final int img_8_foreground = 2131624029;
        public static final int img_8_round = 2131624030;
        public static final int img_9 = 2131624031;
        public static final int img_9_foreground = 2131624032;
        public static final int img_9_round = 2131624033;
        public static final int infos = 2131624034;
        public static final int infos_foreground = 2131624035;
        public static final int infos_round = 2131624036;
        public static final int italy_flag = 2131624037;
        public static final int italy_flag_foreground = 2131624038;
        public static final int italy_flag_round = 2131624039;
        public static final int jeux = 2131624040;
        public static final int jeux_foreground = 2131624041;
        public static final int jeux_round = 2131624042;
        public static final int medecin = 2131624043;
        public static final int medecin_foreground = 2131624044;
        public static final int medecin_round = 2131624045;
        public static final int music = 2131624046;
        public static final int music_foreground = 2131624047;
        public static final int music_round = 2131624048;
        public static final int note = 2131624049;
        public static final int note_foreground = 2131624050;
        public static final int note_round = 2131624051;
        public static final int photos = 2131624052;
        public static final int photos_foreground = 2131624053;
        public static final int photos_round = 2131624054;
        public static final int questions = 2131624055;
        public static final int questions_foreground = 2131624056;
        public static final int questions_round = 2131624057;
        public static final int recherche = 2131624058;
        public static final int recherche_foreground = 2131624059;
        public static final int recherche_round = 2131624060;
        public static final int red_cube = 2131624061;
        public static final int red_cube_foreground = 2131624062;
        public static final int red_cube_round = 2131624063;
        public static final int selection_mark = 2131624064;
        public static final int selection_mark_foreground = 2131624065;
        public static final int selection_mark_round = 2131624066;
        public static final int spain_flag = 2131624067;
        public static final int spain_flag_foreground = 2131624068;
        public static final int spain_flag_round = 2131624069;
        public static final int text_container_image_1 = 2131624070;
        public static final int text_container_image_1_foreground = 2131624071;
        public static final int text_container_image_1_round = 2131624072;
        public static final int whatsapp = 2131624073;
        public static final int whatsapp_foreground = 2131624074;
        public static final int whatsapp_round = 2131624075;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int airport = 2131755008;
        public static final int airport_2 = 2131755009;
        public static final int bill = 2131755010;
        public static final int boat = 2131755011;
        public static final int boat_image = 2131755012;
        public static final int chalk_board = 2131755013;
        public static final int city = 2131755014;
        public static final int english_bill = 2131755015;
        public static final int french_bill = 2131755016;
        public static final int german_bill = 2131755017;
        public static final int horse_riding = 2131755018;
        public static final int image_1 = 2131755019;
        public static final int image_10 = 2131755020;
        public static final int image_11 = 2131755021;
        public static final int image_12 = 2131755022;
        public static final int image_13 = 2131755023;
        public static final int image_14 = 2131755024;
        public static final int image_15 = 2131755025;
        public static final int image_16 = 2131755026;
        public static final int image_17 = 2131755027;
        public static final int image_18 = 2131755028;
        public static final int image_19 = 2131755029;
        public static final int image_2 = 2131755030;
        public static final int image_20 = 2131755031;
        public static final int image_21 = 2131755032;
        public static final int image_22 = 2131755033;
        public static final int image_23 = 2131755034;
        public static final int image_24 = 2131755035;
        public static final int image_25 = 2131755036;
        public static final int image_26 = 2131755037;
        public static final int image_27 = 2131755038;
        public static final int image_28 = 2131755039;
        public static final int image_29 = 2131755040;
        public static final int image_3 = 2131755041;
        public static final int image_30 = 2131755042;
        public static final int image_31 = 2131755043;
        public static final int image_32 = 2131755044;
        public static final int image_33 = 2131755045;
        public static final int image_34 = 2131755046;
        public static final int image_35 = 2131755047;
        public static final int image_36 = 2131755048;
        public static final int image_37 = 2131755049;
        public static final int image_38 = 2131755050;
        public static final int image_39 = 2131755051;
        public static final int image_4 = 2131755052;
        public static final int image_40 = 2131755053;
        public static final int image_41 = 2131755054;
        public static final int image_42 = 2131755055;
        public static final int image_43 = 2131755056;
        public static final int image_44 = 2131755057;
        public static final int image_45 = 2131755058;
        public static final int image_46 = 2131755059;
        public static final int image_47 = 2131755060;
        public static final int image_48 = 2131755061;
        public static final int image_49 = 2131755062;
        public static final int image_5 = 2131755063;
        public static final int image_50 = 2131755064;
        public static final int image_6 = 2131755065;
        public static final int image_7 = 2131755066;
        public static final int image_8 = 2131755067;
        public static final int image_9 = 2131755068;
        public static final int italian_bill = 2131755069;
        public static final int lottarry_balls = 2131755070;
        public static final int lottary_balls = 2131755071;
        public static final int paper = 2131755072;
        public static final int picture_collection = 2131755073;
        public static final int spanish_bill = 2131755074;
        public static final int taxi = 2131755075;
        public static final int text_container = 2131755076;
        public static final int time = 2131755077;
        public static final int vegitables = 2131755078;
        public static final int vehicle_back = 2131755079;
        public static final int vehicle_back_2 = 2131755080;
        public static final int wall_board = 2131755081;
        public static final int white_board = 2131755082;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_english = 2131820571;
        public static final int about_french = 2131820572;
        public static final int about_german = 2131820573;
        public static final int about_italian = 2131820574;
        public static final int about_spanish = 2131820575;
        public static final int app_name = 2131820577;
        public static final int change_language_english = 2131820585;
        public static final int change_language_french = 2131820586;
        public static final int change_language_german = 2131820587;
        public static final int change_language_italian = 2131820588;
        public static final int change_language_spanish = 2131820589;
        public static final int clear_english = 2131820593;
        public static final int clear_french = 2131820594;
        public static final int clear_german = 2131820595;
        public static final int clear_italian = 2131820596;
        public static final int clear_spanish = 2131820597;
        public static final int deactivate_english = 2131820599;
        public static final int deactivate_french = 2131820600;
        public static final int deactivate_german = 2131820601;
        public static final int deactivate_italian = 2131820602;
        public static final int deactivate_spanish = 2131820603;
        public static final int gallery_english = 2131820609;
        public static final int gallery_french = 2131820610;
        public static final int gallery_german = 2131820611;
        public static final int gallery_italian = 2131820612;
        public static final int gallery_spanish = 2131820613;
        public static final int license_key_english = 2131820617;
        public static final int license_key_french = 2131820618;
        public static final int license_key_german = 2131820619;
        public static final int license_key_italian = 2131820620;
        public static final int license_key_spanish = 2131820621;
        public static final int manual_english = 2131820633;
        public static final int manual_french = 2131820634;
        public static final int manual_german = 2131820635;
        public static final int manual_italian = 2131820636;
        public static final int manual_spanish = 2131820637;
        public static final int note_english = 2131820722;
        public static final int note_french = 2131820723;
        public static final int note_german = 2131820724;
        public static final int note_italian = 2131820725;
        public static final int note_spanish = 2131820726;
        public static final int send_english = 2131820736;
        public static final int send_french = 2131820737;
        public static final int send_german = 2131820738;
        public static final int send_italian = 2131820739;
        public static final int send_spanish = 2131820740;
        public static final int warning_message_english = 2131820744;
        public static final int warning_message_french = 2131820745;
        public static final int warning_message_german = 2131820746;
        public static final int warning_message_italian = 2131820747;
        public static final int warning_message_spanish = 2131820748;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Crystal = 2131886610;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int provider_paths = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}
