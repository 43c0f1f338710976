package com.lanberen.sgrannygame;

public final class R {
    private R() {}

    public static final class anim {
        public static final int zoom_out = 2130772010;

        private anim() {}
    }

    public static final class animator {
        public static final int flip_in = 2130837507;
        public static final int flip_out = 2130837508;

        private animator() {}
    }

    public static final class color {
        public static final int app_color = 2131099685;
        public static final int black = 2131099716;
        public static final int button_bg = 2131099727;
        public static final int ic_launcher_background = 2131099793;
        public static final int purple_200 = 2131100324;
        public static final int purple_500 = 2131100325;
        public static final int purple_700 = 2131100326;
        public static final int status_bar = 2131100333;
        public static final int teal_200 = 2131100340;
        public static final int teal_700 = 2131100341;
        public static final int text_color = 2131100342;
        public static final int transparent_color = 2131100345;
        public static final int white = 2131100346;

        private color() {}
    }

    public static final class drawable {
        public static final int aldo = 2131230896;
        public static final int btn_accept = 2131230986;
        public static final int btn_decline = 2131230991;
        public static final int call = 2131230996;
        public static final int card_bg = 2131230997;
        public static final int character1 = 2131230998;
        public static final int character2 = 2131230999;
        public static final int character3 = 2131231000;
        public static final int character4 = 2131231001;
        public static final int complete_puzzle = 2131231021;
        public static final int cup = 2131231022;
        public static final int find_pair_12 = 2131231028;
        public static final int ic_add = 2131231031;
        public static final int ic_bluetooth = 2131231033;
        public static final int ic_call = 2131231034;
        public static final int ic_close = 2131231037;
        public static final int ic_dialpad = 2131231038;
        public static final int ic_hold = 2131231039;
        public static final int ic_launcher_background = 2131231041;
        public static final int ic_launcher_foreground = 2131231042;
        public static final int ic_mic_off = 2131231046;
        public static final int ic_volume_up = 2131231052;
        public static final int lisa = 2131231053;
        public static final int logo = 2131231054;
        public static final int mika = 2131231076;
        public static final int more_apps = 2131231077;
        public static final int p1 = 2131231128;
        public static final int p2 = 2131231129;
        public static final int p3 = 2131231130;
        public static final int p4 = 2131231131;
        public static final int play_game = 2131231132;
        public static final int puzzle1 = 2131231133;
        public static final int puzzle2 = 2131231134;
        public static final int puzzle3 = 2131231135;
        public static final int puzzle4 = 2131231136;
        public static final int puzzle5 = 2131231137;
        public static final int puzzle6 = 2131231138;
        public static final int shoot1 = 2131231139;
        public static final int shoot2 = 2131231140;
        public static final int shoot3 = 2131231141;
        public static final int shoot4 = 2131231142;
        public static final int shoot_bg = 2131231143;
        public static final int shoot_goal = 2131231144;
        public static final int shoot_target = 2131231145;
        public static final int solve_puzzle = 2131231146;
        public static final int tom = 2131231148;
        public static final int transparent = 2131231151;

        private drawable() {}
    }

    public static final class id {
        public static final int ad_layout = 2131361865;
        public static final int add_call = 2131361869;
        public static final int bluetooth = 2131361963;
        public static final int btn_accept = 2131361974;
        public static final int btn_decline = 2131361975;
        public static final int call_aldo_card = 2131361979;
        public static final int call_card = 2131361980;
        public static final int call_lisa_card = 2131361981;
        public static final int call_mika_card = 2131361982;
        public static final int call_status_txt = 2131361983;
        public static final int call_timer = 2131361984;
        public static final int call_tom_card = 2131361985;
        public static final int card10_back = 2131361987;
        public static final int card10_front = 2131361988;
        public static final int card11_back = 2131361989;
        public static final int card11_front = 2131361990;
        public static final int card12_back = 2131361991;
        public static final int card12_front = 2131361992;
        public static final int card1_back = 2131361993;
        public static final int card1_front = 2131361994;
        public static final int card2_back = 2131361995;
        public static final int card2_front = 2131361996;
        public static final int card3_back = 2131361997;
        public static final int card3_front = 2131361998;
        public static final int card4_back = 2131361999;
        public static final int card4_front = 2131362000;
        public static final int card5_back = 2131362001;
        public static final int card5_front = 2131362002;
        public static final int card6_back = 2131362003;
        public static final int card6_front = 2131362004;
        public static final int card7_back = 2131362005;
        public static final int card7_front = 2131362006;
        public static final int card8_back = 2131362007;
        public static final int card8_front = 2131362008;
        public static final int card9_back = 2131362009;
        public static final int card9_front = 2131362010;
        public static final int complete_img_card = 2131362030;
        public static final int end_call = 2131362091;
        public static final int find_pair_card = 2131362109;
        public static final int grid_layout = 2131362134;
        public static final int hold_call = 2131362140;
        public static final int imageView = 2131362152;
        public static final int ivUserPic = 2131362164;
        public static final int keypad = 2131362167;
        public static final int layout = 2131362169;
        public static final int lyt_answer = 2131362181;
        public static final int lyt_bottom = 2131362182;
        public static final int more_games_card = 2131362220;
        public static final int mute_call = 2131362249;
        public static final int number_txt = 2131362271;
        public static final int play_games_card = 2131362295;
        public static final int score_txt = 2131362322;
        public static final int shoot_goal_card = 2131362359;
        public static final int solve_puzzle_card = 2131362374;
        public static final int speaker = 2131362377;
        public static final int txt_app = 2131362452;

        private id() {}
    }

    public static final class layout {
        public static final int activity_call = 2131558428;
        public static final int activity_character = 2131558429;
        public static final int activity_complete_puzzle = 2131558430;
        public static final int activity_find_pair = 2131558431;
        public static final int activity_games = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_shoot_goal = 2131558434;
        public static final int activity_solve_puzzle = 2131558435;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {}
    }

    public static final class raw {
        public static final int calltune = 2131886083;
        public static final int ringtune = 2131886085;

        private raw() {}
    }

    public static final class string {
        public static final int add_call = 2131951643;
        public static final int admobAppId = 2131951644;
        public static final int app_name = 2131951700;
        public static final int applovinBanner = 2131951702;
        public static final int applovinInter = 2131951703;
        public static final int applovin_sdk_key = 2131951735;
        public static final int bluetooth = 2131951738;
        public static final int hold = 2131951777;
        public static final int incoming_call = 2131951779;
        public static final int keypad = 2131951781;
        public static final int more_app_id = 2131951815;
        public static final int mute = 2131951878;
        public static final int ongoing_call = 2131951892;
        public static final int phone_no = 2131951898;
        public static final int score = 2131951906;
        public static final int speaker = 2131951913;
        public static final int unity_game_id = 2131951915;

        private string() {}
    }

    public static final class style {
        public static final int ShapeAppearance_Image_PILL = 2132017521;
        public static final int Theme_GhostCallPrank = 2132017724;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int network_security_config = 2132148227;

        private xml() {}
    }
}
