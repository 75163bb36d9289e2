package com.qk.batterycorelwfree;

public final class R {
    public static final class array {
        public static final int changeCore1=0x7f050002;
        public static final int changeCore1_Values=0x7f050003;
        public static final int changeCore2=0x7f050004;
        public static final int changeCore2_Values=0x7f050005;
        public static final int changeCore3=0x7f050006;
        public static final int changeCore3_Values=0x7f050007;
        public static final int coreGLowColor=0x7f050010;
        public static final int coreGLowColor_Values=0x7f050011;
        public static final int lowPowerGlow=0x7f05001c;
        public static final int lowPowerGlow_Value=0x7f05001d;
        public static final int moveCoreUp=0x7f050020;
        public static final int moveCoreUp_Values=0x7f050021;
        public static final int moveGaugeUp=0x7f050024;
        public static final int moveGaugeUp_Values=0x7f050025;
        public static final int moveTextUp=0x7f050022;
        public static final int moveTextUp_Values=0x7f050023;
        public static final int outerColor=0x7f050008;
        public static final int outerColor_Values=0x7f050009;
        public static final int scaleCoreSize=0x7f05001e;
        public static final int scaleCoreSize_Values=0x7f05001f;
        public static final int setBackColor=0x7f050000;
        public static final int setBackColor_Values=0x7f050001;
        public static final int setCoreType=0x7f050018;
        public static final int setCoreType_Values=0x7f050019;
        public static final int setGaugeColor=0x7f05000c;
        public static final int setGaugeColor_Values=0x7f05000d;
        public static final int setLowPowerGlowColor=0x7f050012;
        public static final int setLowPowerGlowColor_Value=0x7f050013;
        public static final int setParticle=0x7f050016;
        public static final int setParticleColor=0x7f05000a;
        public static final int setParticleColor_Values=0x7f05000b;
        public static final int setParticle_Values=0x7f050017;
        public static final int setTextColor=0x7f05000e;
        public static final int setTextColor_Values=0x7f05000f;
        public static final int setTextSize=0x7f050014;
        public static final int setTextSize_Values=0x7f050015;
        public static final int setYaxis=0x7f05001a;
        public static final int setYaxis_Values=0x7f05001b;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bground_thumb=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int mainLayout=0x7f080000;
    }
    public static final class layout {
        public static final int ad_layout=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int backgroundsettings_title=0x7f060007;
        public static final int batterycore_title=0x7f060004;
        public static final int coreglowingsettings_title=0x7f06000a;
        public static final int developer_message=0x7f060010;
        public static final int gaugesettings_title=0x7f06000d;
        public static final int howToUsePoints_summary=0x7f06000f;
        public static final int miscinfo_title=0x7f060006;
        public static final int outerliningsettings_title=0x7f06000b;
        public static final int particlesettings_title=0x7f06000c;
        public static final int screensettings_title=0x7f060005;
        public static final int setting_desc=0x7f060003;
        public static final int subcore_title=0x7f060009;
        public static final int subcoresettings_title=0x7f060008;
        public static final int textsettings_title=0x7f06000e;
        public static final int wallpaper_description=0x7f060001;
        public static final int wallpaper_settings=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int Theme_MyTheme=0x7f070000;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
