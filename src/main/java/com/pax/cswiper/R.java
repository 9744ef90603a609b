package com.pax.cswiper;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int btScanBtn=0x7f070001;
        public static final int btTest=0x7f070003;
        public static final int button_scan=0x7f070009;
        public static final int new_devices=0x7f070008;
        public static final int paired_devices=0x7f070006;
        public static final int spBtMac=0x7f070000;
        public static final int spTestCases=0x7f070002;
        public static final int title_new_devices=0x7f070007;
        public static final int title_paired_devices=0x7f070005;
        public static final int tvBtMac=0x7f07000a;
        public static final int tvResult=0x7f070004;
        public static final int tvTestCase=0x7f07000b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int bt_device_list=0x7f030001;
        public static final int bt_device_name=0x7f030002;
        public static final int btmac_item=0x7f030003;
        public static final int testcase_item=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int app_ver=0x7f050001;
        public static final int button_scan=0x7f05000e;
        public static final int cancel=0x7f050006;
        public static final int clear=0x7f050004;
        public static final int confirm=0x7f050007;
        public static final int exit_program=0x7f050002;
        public static final int none_found=0x7f05000b;
        public static final int none_paired=0x7f05000a;
        public static final int ok=0x7f050005;
        public static final int prompt=0x7f050003;
        public static final int retry=0x7f050008;
        public static final int scan=0x7f05000f;
        public static final int select_device=0x7f050009;
        public static final int title_other_devices=0x7f05000d;
        public static final int title_paired_devices=0x7f05000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
