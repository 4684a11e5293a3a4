package com.torvara.zhizhu;

public final class R {

    public static final class anim {
        public static int rocket_animation = 2130772042;

        private anim() {
        }
    }

    public static final class attr {
        public static int backgroundColor = 2130903112;
        public static int borderWidth = 2130903158;
        public static int currentProgress = 2130903389;
        public static int isOnlyState = 2130903618;
        public static int maxProgress = 2130903817;
        public static int progressColor = 2130903945;
        public static int showProgressText = 2130904006;
        public static int startAngle = 2130904037;
        public static int textColor = 2130904154;
        public static int textSize = 2130904172;

        private attr() {
        }
    }

    public static final class color {
        public static int active = 2131034139;
        public static int black = 2131034146;
        public static int c00000000 = 2131034155;
        public static int c000533 = 2131034156;
        public static int c333333 = 2131034157;
        public static int c404040 = 2131034158;
        public static int c464646 = 2131034159;
        public static int c4f9bf1 = 2131034160;
        public static int c80000000 = 2131034161;
        public static int c80f5f5f5 = 2131034162;
        public static int c979696 = 2131034163;
        public static int cbebebe = 2131034170;
        public static int cf5f5f5 = 2131034171;
        public static int grey = 2131034219;
        public static int white = 2131034944;

        private color() {
        }
    }

    public static final class drawable {
        public static int default_back = 2131165316;
        public static int dia_loading = 2131165322;
        public static int dialog_loading_img = 2131165323;
        public static int fenlei_top_back = 2131165324;
        public static int home_bot_back = 2131165325;
        public static int home_button_back = 2131165326;
        public static int ic_launcher_background = 2131165337;
        public static int ic_launcher_foreground = 2131165338;
        public static int round_10dp_back = 2131165421;
        public static int shape_white = 2131165422;
        public static int shape_white_ellipse = 2131165423;

        private drawable() {
        }
    }

    public static final class id {
        public static int about = 2131230738;
        public static int accept = 2131230740;
        public static int add = 2131230796;
        public static int address = 2131230797;
        public static int agreement = 2131230798;
        public static int bidding = 2131230820;
        public static int button = 2131230827;
        public static int cache = 2131230829;
        public static int check = 2131230843;
        public static int compass = 2131230854;
        public static int compress = 2131230855;
        public static int constraint = 2131230858;
        public static int content = 2131230860;
        public static int delay = 2131230879;
        public static int download = 2131230896;
        public static int dp_cancel = 2131230897;
        public static int dp_confirm = 2131230898;
        public static int dp_content = 2131230899;
        public static int dp_et = 2131230900;
        public static int dp_title = 2131230901;
        public static int encryption = 2131230919;
        public static int feedback = 2131230928;
        public static int file = 2131230929;
        public static int fishing = 2131230934;
        public static int forge = 2131230944;
        public static int forward = 2131230945;
        public static int head = 2131230957;
        public static int home = 2131230960;
        public static int icon = 2131230964;
        public static int image = 2131230969;
        public static int iv_compass = 2131230979;
        public static int iv_pointer = 2131230981;
        public static int linear = 2131230993;
        public static int loadWhat = 2131230998;
        public static int main = 2131231006;
        public static int main_flow = 2131231007;
        public static int main_layout = 2131231008;
        public static int mb = 2131231034;
        public static int name = 2131231070;
        public static int navigation = 2131231071;
        public static int network = 2131231079;
        public static int optimize = 2131231110;
        public static int pager = 2131231115;
        public static int photo = 2131231127;
        public static int policy = 2131231129;
        public static int privacy_policy = 2131231133;
        public static int progress = 2131231135;
        public static int progressBar1 = 2131231136;
        public static int quicken = 2131231140;
        public static int recycler = 2131231148;
        public static int refuse = 2131231149;
        public static int rl_layout = 2131231156;
        public static int rl_title = 2131231157;
        public static int rocket = 2131231158;
        public static int save = 2131231161;
        public static int size = 2131231192;
        public static int submit = 2131231222;
        public static int tb_title = 2131231239;
        public static int text = 2131231240;
        public static int time = 2131231257;
        public static int title = 2131231258;
        public static int tv_angle = 2131231295;
        public static int tv_direction = 2131231301;
        public static int tv_latitude = 2131231304;
        public static int tv_latitude_name = 2131231305;
        public static int tv_left = 2131231306;
        public static int tv_longitude = 2131231307;
        public static int tv_longitude_name = 2131231308;
        public static int tv_right = 2131231312;
        public static int tv_text = 2131231313;
        public static int tv_title = 2131231314;
        public static int unite = 2131231317;
        public static int upload = 2131231320;
        public static int user = 2131231322;
        public static int v_line1 = 2131231323;
        public static int v_line2 = 2131231324;
        public static int v_state = 2131231325;
        public static int value = 2131231326;
        public static int video = 2131231328;
        public static int web = 2131231337;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_acceleration = 2131427357;
        public static int activity_compass = 2131427358;
        public static int activity_compress = 2131427359;
        public static int activity_compression_picture_item = 2131427360;
        public static int activity_convert = 2131427361;
        public static int activity_convert_bar_item = 2131427362;
        public static int activity_convert_item = 2131427363;
        public static int activity_encryption = 2131427364;
        public static int activity_feedback = 2131427365;
        public static int activity_file_item = 2131427366;
        public static int activity_layout = 2131427367;
        public static int activity_location_item = 2131427368;
        public static int activity_main = 2131427369;
        public static int activity_network_check = 2131427370;
        public static int activity_picture_item = 2131427371;
        public static int activity_policy = 2131427372;
        public static int activity_security_check = 2131427373;
        public static int activity_user = 2131427374;
        public static int activity_video_play = 2131427375;
        public static int dia_tips = 2131427393;
        public static int dialog_image_preview = 2131427394;
        public static int dialog_password = 2131427395;
        public static int dialog_privacy = 2131427396;
        public static int fragment_encryption = 2131427397;
        public static int fragment_home = 2131427398;
        public static int fragment_quicken = 2131427399;
        public static int fragment_user = 2131427400;
        public static int layout_abnormal = 2131427401;
        public static int layout_load = 2131427402;
        public static int layout_title = 2131427403;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int about = 2131558400;
        public static int add = 2131558401;
        public static int agreement = 2131558402;
        public static int background = 2131558403;
        public static int cache = 2131558404;
        public static int check = 2131558405;
        public static int compass = 2131558406;
        public static int compass_ = 2131558407;
        public static int compass_1 = 2131558408;
        public static int compass_2 = 2131558409;
        public static int compass_back = 2131558410;
        public static int compass_center = 2131558411;
        public static int compass_pointer = 2131558412;
        public static int compress = 2131558413;
        public static int document = 2131558414;
        public static int ellipse = 2131558415;
        public static int encryption = 2131558416;
        public static int encryption_active = 2131558417;
        public static int encryption_tools = 2131558418;
        public static int feedback = 2131558419;
        public static int file_encryption = 2131558420;
        public static int head = 2131558421;
        public static int home = 2131558422;
        public static int home_active = 2131558423;
        public static int ic_launcher = 2131558424;
        public static int ic_launcher_round = 2131558425;
        public static int img_logo = 2131558426;
        public static int network = 2131558429;
        public static int next = 2131558430;
        public static int one_click_acceleration = 2131558431;
        public static int optimize = 2131558432;
        public static int phone = 2131558433;
        public static int phone_active = 2131558434;
        public static int photo_encryption = 2131558435;
        public static int policy = 2131558436;
        public static int quick_check = 2131558437;
        public static int quicken = 2131558438;
        public static int quicken_active = 2131558439;
        public static int rocket = 2131558440;
        public static int security = 2131558441;
        public static int security_active = 2131558442;
        public static int speedometer = 2131558443;
        public static int suspend = 2131558444;
        public static int user = 2131558445;
        public static int user_active = 2131558446;
        public static int vague = 2131558447;
        public static int video_encryption = 2131558448;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int app_privacy = 2131755037;
        public static int company = 2131755061;
        public static int encryption = 2131755063;
        public static int home = 2131755070;
        public static int quicken = 2131755189;
        public static int user = 2131755370;

        private string() {
        }
    }

    public static final class style {
        public static int MyDialogStyle = 2131820867;
        public static int Theme_xuanfeng = 2131821189;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CircularProgressView = {2130903112, 2130903158, 2130903389, 2130903817, 2130903945, 2130904006, 2130904037, 2130904154, 2130904172};
        public static int CircularProgressView_backgroundColor = 0;
        public static int CircularProgressView_borderWidth = 1;
        public static int CircularProgressView_currentProgress = 2;
        public static int CircularProgressView_maxProgress = 3;
        public static int CircularProgressView_progressColor = 4;
        public static int CircularProgressView_showProgressText = 5;
        public static int CircularProgressView_startAngle = 6;
        public static int CircularProgressView_textColor = 7;
        public static int CircularProgressView_textSize = 8;
        public static int[] TitleBar = {16842901, 16842903, 16842904, 16843087, 2130903618};
        public static int TitleBar_android_text = 3;
        public static int TitleBar_android_textColor = 2;
        public static int TitleBar_android_textSize = 0;
        public static int TitleBar_android_textStyle = 1;
        public static int TitleBar_isOnlyState = 4;

        private styleable() {
        }
    }

    public static final class transition {
        public static int fade_transition = 2131951616;

        private transition() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;
        public static int network_security_config = 2132017155;
        public static int pangle_file_paths = 2132017156;

        private xml() {
        }
    }

    private R() {
    }
}
