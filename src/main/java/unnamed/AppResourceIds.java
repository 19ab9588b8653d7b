/*
 * Gives names to the integer ids of drawable resources, so other code can pass a readable constant
 * instead of a bare number. The class has no methods and holds no other state: each member is a
 * public static final int set from a literal. Because of that, the compiler copies the number into
 * every class that reads it, and a changed value only reaches callers once they are rebuilt. The
 * numbers rise in the alphabetical order of the names, not in the order the fields are declared,
 * so a field's place in the file says nothing about its value.
 */
package unnamed;

/**
 * Drawable resource ids.
 */
public final class AppResourceIds {
    /**
     * The constant alphablendfilter.
     */
    public static final int alphablendfilter = 2131165279;
    /**
     * The constant addblendfilter.
     */
    public static final int addblendfilter = 2131165276;
    /**
     * The constant chromakeyblendfilter.
     */
    public static final int chromakeyblendfilter = 2131165352;
    /**
     * The constant colordodgeblendfilter.
     */
    public static final int colordodgeblendfilter = 2131165359;
    /**
     * The constant colorinvertfilter.
     */
    public static final int colorinvertfilter = 2131165360;
    /**
     * The constant contrastfilter.
     */
    public static final int contrastfilter = 2131165408;
    /**
     * The constant darkenblendfilter.
     */
    public static final int darkenblendfilter = 2131165413;
    /**
     * The constant differenceblendfilter.
     */
    public static final int differenceblendfilter = 2131165421;
    /**
     * The constant dissolveblendfilter.
     */
    public static final int dissolveblendfilter = 2131165423;
    /**
     * The constant divideblendfilter.
     */
    public static final int divideblendfilter = 2131165424;
    /**
     * The constant effect_0_thumb.
     */
    public static final int effect_0_thumb = 2131165432;
    /**
     * The constant filtergroup.
     */
    public static final int filtergroup = 2131165438;
    /**
     * The constant grayscalefilter.
     */
    public static final int grayscalefilter = 2131165449;
    /**
     * The constant hueblendfilter.
     */
    public static final int hueblendfilter = 2131165463;
    /**
     * The constant huefilter.
     */
    public static final int huefilter = 2131165464;
    /**
     * The constant ifnormal.
     */
    public static final int ifnormal = 2131165689;
    /**
     * The constant ifsutrofilter.
     */
    public static final int ifsutrofilter = 2131165690;
    /**
     * The constant lightenblendfilter.
     */
    public static final int lightenblendfilter = 2131165699;
    /**
     * The constant lookupfilter.
     */
    public static final int lookupfilter = 2131165703;
    /**
     * The constant monochromefilter.
     */
    public static final int monochromefilter = 2131165728;
    /**
     * The constant multiplyblendfilter.
     */
    public static final int multiplyblendfilter = 2131165732;
    /**
     * The constant posterizefilter.
     */
    public static final int posterizefilter = 2131165777;
    /**
     * The constant screenblendfilter.
     */
    public static final int screenblendfilter = 2131165784;
    /**
     * The constant sepiafilter.
     */
    public static final int sepiafilter = 2131165840;
    /**
     * The constant sobeledgedetection.
     */
    public static final int sobeledgedetection = 2131165843;
    /**
     * The constant softlightblendfilter.
     */
    public static final int softlightblendfilter = 2131165846;
    /**
     * The constant subtractblendfilter.
     */
    public static final int subtractblendfilter = 2131165859;

    /**
     * The constant hint_fg.
     */
    public static final int hint_fg = 2131165454;

    /**
     * love1 to love12 cover 2131165704 to 2131165715 in name order: love10, love11 and love12 take
     * 2131165705 to 2131165707, and love2 only comes next at 2131165708. Adding a loop index to
     * love1 therefore does not reach loveN.
     */
    public static final int love1 = 2131165704;
    public static final int love10 = 2131165705;
    public static final int love11 = 2131165706;
    public static final int love12 = 2131165707;
    public static final int love2 = 2131165708;
    public static final int love3 = 2131165709;
    public static final int love4 = 2131165710;
    public static final int love5 = 2131165711;
    public static final int love6 = 2131165712;
    public static final int love7 = 2131165713;
    public static final int love8 = 2131165714;
    public static final int love9 = 2131165715;
    /**
     * gf1 is declared far from gf2 to gf5, yet its value 2131165439 sits directly below gf2's
     * 2131165440. Where a field appears in this file has no effect on its number.
     */
    public static final int gf1 = 2131165439;
    /**
     * The vz suffixes run 1 to 4 and 6 to 22. These twenty-one constants fill 2131165892 through
     * 2131165912 without a hole, so vz6 (2131165909) directly follows vz4 (2131165908). Mapping a
     * suffix number to an id has to go through these names, not arithmetic.
     */
    public static final int vz1 = 2131165892;
    public static final int vz10 = 2131165893;
    public static final int vz11 = 2131165894;
    public static final int vz12 = 2131165895;
    public static final int vz13 = 2131165896;
    public static final int vz14 = 2131165897;
    public static final int vz15 = 2131165898;
    public static final int vz16 = 2131165899;
    public static final int vz17 = 2131165900;
    public static final int vz18 = 2131165901;
    public static final int vz19 = 2131165902;
    public static final int vz2 = 2131165903;
    public static final int vz20 = 2131165904;
    public static final int vz21 = 2131165905;
    public static final int vz22 = 2131165906;
    public static final int vz3 = 2131165907;
    public static final int vz4 = 2131165908;
    public static final int vz6 = 2131165909;
    public static final int vz7 = 2131165910;
    public static final int vz8 = 2131165911;
    public static final int vz9 = 2131165912;
    public static final int gf2 = 2131165440;
    public static final int gf3 = 2131165441;
    public static final int gf4 = 2131165442;
    public static final int gf5 = 2131165443;
    public static final int zo1 = 2131165919;
    public static final int zo10 = 2131165920;
    public static final int zo11 = 2131165921;
    /**
     * zo111 takes 2131165922, between zo11 (2131165921) and zo12 (2131165923). Names compare
     * character by character, and at the fourth character 1 comes before 2, so zo111 sorts ahead
     * of zo12.
     */
    public static final int zo111 = 2131165922;
    public static final int zo12 = 2131165923;
    public static final int zo13 = 2131165924;
    public static final int zo2 = 2131165925;
    public static final int zo3 = 2131165926;
    public static final int zo5 = 2131165927;
    public static final int zo6 = 2131165928;
    public static final int zo7 = 2131165929;
    public static final int zo8 = 2131165930;
    public static final int zo9 = 2131165931;
    /**
     * st50 to st55 take 2131165852 to 2131165857. sticker_rotate, declared much lower, gets the
     * next value, 2131165858, because digits sort before letters and st55 therefore precedes
     * sticker.
     */
    public static final int st50 = 2131165852;
    public static final int st51 = 2131165853;
    public static final int st52 = 2131165854;
    public static final int st53 = 2131165855;
    public static final int st54 = 2131165856;
    public static final int st55 = 2131165857;
    /**
     * hl1 to hl6 occupy 2131165455 to 2131165460, directly after hint_fg at 2131165454.
     */
    public static final int hl1 = 2131165455;
    public static final int hl2 = 2131165456;
    public static final int hl3 = 2131165457;
    public static final int hl4 = 2131165458;
    public static final int hl5 = 2131165459;
    public static final int hl6 = 2131165460;
    /**
     * The artistic masks follow name order too: i_mask_artistic_1 is 2131165465, _10 to _17 take
     * 2131165466 to 2131165473, and i_mask_artistic_2 only lands at 2131165474.
     */
    public static final int i_mask_artistic_1 = 2131165465;
    public static final int i_mask_artistic_10 = 2131165466;
    public static final int i_mask_artistic_11 = 2131165467;
    public static final int i_mask_artistic_12 = 2131165468;
    public static final int i_mask_artistic_13 = 2131165469;
    public static final int i_mask_artistic_14 = 2131165470;
    public static final int i_mask_artistic_15 = 2131165471;
    public static final int i_mask_artistic_16 = 2131165472;
    public static final int i_mask_artistic_17 = 2131165473;
    public static final int i_mask_artistic_2 = 2131165474;
    public static final int i_mask_artistic_3 = 2131165475;
    public static final int i_mask_artistic_4 = 2131165476;
    public static final int i_mask_artistic_5 = 2131165477;
    public static final int i_mask_artistic_6 = 2131165478;
    public static final int i_mask_artistic_7 = 2131165479;
    public static final int i_mask_artistic_8 = 2131165480;
    public static final int i_mask_artistic_9 = 2131165481;
    /**
     * Thirty bokeh constants span 2131165482 to 2131165511 with no hole. The suffixes jump from 10
     * to 12, so i_mask_bokeh_12 (2131165484) comes right after i_mask_bokeh_10 (2131165483).
     */
    public static final int i_mask_bokeh_1 = 2131165482;
    public static final int i_mask_bokeh_10 = 2131165483;
    public static final int i_mask_bokeh_12 = 2131165484;
    public static final int i_mask_bokeh_13 = 2131165485;
    public static final int i_mask_bokeh_14 = 2131165486;
    public static final int i_mask_bokeh_15 = 2131165487;
    public static final int i_mask_bokeh_16 = 2131165488;
    public static final int i_mask_bokeh_17 = 2131165489;
    public static final int i_mask_bokeh_18 = 2131165490;
    public static final int i_mask_bokeh_19 = 2131165491;
    public static final int i_mask_bokeh_2 = 2131165492;
    public static final int i_mask_bokeh_20 = 2131165493;
    public static final int i_mask_bokeh_21 = 2131165494;
    public static final int i_mask_bokeh_22 = 2131165495;
    public static final int i_mask_bokeh_23 = 2131165496;
    public static final int i_mask_bokeh_24 = 2131165497;
    public static final int i_mask_bokeh_25 = 2131165498;
    public static final int i_mask_bokeh_26 = 2131165499;
    public static final int i_mask_bokeh_27 = 2131165500;
    public static final int i_mask_bokeh_28 = 2131165501;
    public static final int i_mask_bokeh_29 = 2131165502;
    public static final int i_mask_bokeh_3 = 2131165503;
    public static final int i_mask_bokeh_30 = 2131165504;
    public static final int i_mask_bokeh_31 = 2131165505;
    public static final int i_mask_bokeh_4 = 2131165506;
    public static final int i_mask_bokeh_5 = 2131165507;
    public static final int i_mask_bokeh_6 = 2131165508;
    public static final int i_mask_bokeh_7 = 2131165509;
    public static final int i_mask_bokeh_8 = 2131165510;
    public static final int i_mask_bokeh_9 = 2131165511;
    /**
     * Thirty-five light masks fill 2131165512 to 2131165546. Their suffixes skip 2, 19 and 26, so
     * i_mask_lights_20 (2131165522) directly follows i_mask_lights_18 (2131165521), and an id
     * can't be computed from a suffix.
     */
    public static final int i_mask_lights_1 = 2131165512;
    public static final int i_mask_lights_10 = 2131165513;
    public static final int i_mask_lights_11 = 2131165514;
    public static final int i_mask_lights_12 = 2131165515;
    public static final int i_mask_lights_13 = 2131165516;
    public static final int i_mask_lights_14 = 2131165517;
    public static final int i_mask_lights_15 = 2131165518;
    public static final int i_mask_lights_16 = 2131165519;
    public static final int i_mask_lights_17 = 2131165520;
    public static final int i_mask_lights_18 = 2131165521;
    public static final int i_mask_lights_20 = 2131165522;
    public static final int i_mask_lights_21 = 2131165523;
    public static final int i_mask_lights_22 = 2131165524;
    public static final int i_mask_lights_23 = 2131165525;
    public static final int i_mask_lights_24 = 2131165526;
    public static final int i_mask_lights_25 = 2131165527;
    public static final int i_mask_lights_27 = 2131165528;
    public static final int i_mask_lights_28 = 2131165529;
    public static final int i_mask_lights_29 = 2131165530;
    public static final int i_mask_lights_3 = 2131165531;
    public static final int i_mask_lights_30 = 2131165532;
    public static final int i_mask_lights_31 = 2131165533;
    public static final int i_mask_lights_32 = 2131165534;
    public static final int i_mask_lights_33 = 2131165535;
    public static final int i_mask_lights_34 = 2131165536;
    public static final int i_mask_lights_35 = 2131165537;
    public static final int i_mask_lights_36 = 2131165538;
    public static final int i_mask_lights_37 = 2131165539;
    public static final int i_mask_lights_38 = 2131165540;
    public static final int i_mask_lights_4 = 2131165541;
    public static final int i_mask_lights_5 = 2131165542;
    public static final int i_mask_lights_6 = 2131165543;
    public static final int i_mask_lights_7 = 2131165544;
    public static final int i_mask_lights_8 = 2131165545;
    public static final int i_mask_lights_9 = 2131165546;
    /**
     * red_progress is 2131165780, while the blue and green entries below are 2131165716 and
     * 2131165717. Their materialcolorpicker__ prefix sorts them among the m names, so the three
     * values are not consecutive even though the fields are declared together.
     */
    public static final int red_progress = 2131165780;
    public static final int materialcolorpicker__blue_progress = 2131165716;
    public static final int materialcolorpicker__green_progress = 2131165717;
    /**
     * The overlay suffixes are zero-padded, so here name order and number order agree: overlay_01
     * is 2131165749 and overlay_24 is 2131165772.
     */
    public static final int overlay_01 = 2131165749;
    public static final int overlay_02 = 2131165750;
    public static final int overlay_03 = 2131165751;
    public static final int overlay_04 = 2131165752;
    public static final int overlay_05 = 2131165753;
    public static final int overlay_06 = 2131165754;
    public static final int overlay_07 = 2131165755;
    public static final int overlay_08 = 2131165756;
    public static final int overlay_09 = 2131165757;
    public static final int overlay_10 = 2131165758;
    public static final int overlay_11 = 2131165759;
    public static final int overlay_12 = 2131165760;
    public static final int overlay_13 = 2131165761;
    public static final int overlay_14 = 2131165762;
    public static final int overlay_15 = 2131165763;
    public static final int overlay_16 = 2131165764;
    public static final int overlay_17 = 2131165765;
    public static final int overlay_18 = 2131165766;
    public static final int overlay_19 = 2131165767;
    public static final int overlay_20 = 2131165768;
    public static final int overlay_21 = 2131165769;
    public static final int overlay_22 = 2131165770;
    public static final int overlay_23 = 2131165771;
    public static final int overlay_24 = 2131165772;
    /**
     * After 24 the overlay suffixes jump to 26, which takes the next value, 2131165773, and
     * overlay_28 ends the run at 2131165775.
     */
    public static final int overlay_26 = 2131165773;
    public static final int overlay_27 = 2131165774;
    public static final int overlay_28 = 2131165775;
    /**
     * type_blur_0 starts this group at 2131165879, the first value above tooltip_frame_light's
     * 2131165877.
     */
    public static final int type_blur_0 = 2131165879;
    public static final int type_blur_1 = 2131165880;
    public static final int type_blur_2 = 2131165882;
    /**
     * The blur suffixes go from 2 to 4, and type_blur_4 takes 2131165883, the value right after
     * type_blur_2's 2131165882.
     */
    public static final int type_blur_4 = 2131165883;
    public static final int type_blur_5 = 2131165884;
    public static final int type_blur_6 = 2131165885;
    public static final int type_blur_7 = 2131165886;
    public static final int type_blur_8 = 2131165887;
    public static final int type_blur_9 = 2131165888;
    /**
     * type_blur_10 is declared last but holds 2131165881, between type_blur_1 (2131165880) and
     * type_blur_2 (2131165882). Its suffix is not zero-padded, so 10 sorts before 2.
     */
    public static final int type_blur_10 = 2131165881;
    /**
     * These notification ids are declared out of value order. Sorted by name, they run from
     * notification_action_background (2131165737) to notify_panel_notification_icon_bg
     * (2131165748), twelve consecutive values.
     */
    public static final int notification_action_background = 2131165737;
    public static final int notification_bg = 2131165738;
    public static final int notification_bg_normal = 2131165742;
    public static final int notification_template_icon_bg = 2131165745;
    public static final int notification_template_icon_low_bg = 2131165746;
    public static final int notification_tile_bg = 2131165747;
    public static final int notify_panel_notification_icon_bg = 2131165748;
    /**
     * notification_bg_low_normal (2131165740) is declared before notification_bg_low (2131165739)
     * but is one higher, because the shorter name sorts first.
     */
    public static final int notification_bg_low_normal = 2131165740;
    public static final int notification_bg_low = 2131165739;
    public static final int notification_bg_low_pressed = 2131165741;
    public static final int notification_bg_normal_pressed = 2131165743;
    public static final int notification_icon_background = 2131165744;
    public static final int tooltip_frame_dark = 2131165876;
    public static final int tooltip_frame_light = 2131165877;
    /**
     * selector_ic_back (2131165799) is declared before the two selector_bg entries but is higher
     * than both (2131165787 and 2131165788), because bg sorts before ic.
     */
    public static final int selector_ic_back = 2131165799;
    public static final int selector_bg_selected_image = 2131165787;
    public static final int selector_bg_selected_type_blur = 2131165788;
    public static final int ic_checked = 2131165575;
    /**
     * The googleg pair takes 2131165444 and 2131165445, just above gf5's 2131165443, since gf
     * sorts before go.
     */
    public static final int googleg_disabled_color_18 = 2131165444;
    public static final int googleg_standard_color_18 = 2131165445;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int gradient1 = 2131165447;
    /**
     * Together with common_full_open_on_phone at 2131165389, the common_google_signin_btn
     * constants cover 2131165389 to 2131165407. The icon variants (2131165390 to 2131165398) sort
     * ahead of the text variants (2131165399 to 2131165407).
     */
    public static final int common_google_signin_btn_text_light_normal = 2131165406;
    public static final int common_google_signin_btn_text_light_focused = 2131165405;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165407;
    public static final int common_google_signin_btn_text_disabled = 2131165403;
    public static final int common_google_signin_btn_text_light = 2131165404;
    public static final int common_google_signin_btn_text_dark_focused = 2131165400;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165402;
    public static final int common_google_signin_btn_text_dark_normal = 2131165401;
    public static final int common_google_signin_btn_text_dark = 2131165399;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165398;
    public static final int common_full_open_on_phone = 2131165389;
    public static final int common_google_signin_btn_icon_disabled = 2131165394;
    public static final int common_google_signin_btn_icon_light_normal = 2131165397;
    public static final int common_google_signin_btn_icon_light_focused = 2131165396;
    public static final int common_google_signin_btn_icon_light = 2131165395;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165391;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165393;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165392;
    public static final int common_google_signin_btn_icon_dark = 2131165390;
    /**
     * The abc_ constants hold the lowest values in the class, from 2131165190 for
     * abc_ab_share_pack_mtrl_alpha up to 2131165275 for abc_vector_test, which directly precedes
     * addblendfilter at 2131165276.
     */
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * softlightblendfilte and softlightblendfilter are two separate constants, 2131165845 and
     * 2131165846; the shorter name sorts first. Code that picks one of the two names gets a
     * different id than it would from the other.
     */
    public static final int softlightblendfilte = 2131165845;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    /**
     * abc_btn_borderless_material (2131165192) is declared after abc_btn_check_material but is one
     * lower, since borderless sorts before check.
     */
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    /**
     * bg_selected_image is 2131165302 and bg_selected_type_blur is 2131165303. The selector_
     * fields above use 2131165787 and 2131165788, so the two pairs are separate sets of ids.
     */
    public static final int bg_selected_type_blur = 2131165303;
    public static final int bg_selected_image = 2131165302;
    public static final int bg_toolbar = 2131165308;
    /**
     * effect_frame_error (2131165433) is one above effect_0_thumb (2131165432), because the digit
     * 0 sorts before the letter f.
     */
    public static final int effect_frame_error = 2131165433;
    public static final int sticker_rotate = 2131165858;
    /**
     * image_dot_selected at 2131165691 follows ifnormal (2131165689) and ifsutrofilter
     * (2131165690), as if sorts before im.
     */
    public static final int image_dot_selected = 2131165691;
    /**
     * circle_none and circle_selected are 2131165353 and 2131165354, just after
     * chromakeyblendfilter at 2131165352.
     */
    public static final int circle_none = 2131165353;
    public static final int circle_selected = 2131165354;
    /**
     * ic_close_img (2131165579) lies between ic_checked (2131165575) and ic_done (2131165592),
     * while ic_back is lower at 2131165552.
     */
    public static final int ic_close_img = 2131165579;

    public static final int ic_done =  2131165592;
    public static final int ic_back =  2131165552;
    /**
     * The ch ids follow name order: ch1 is 2131165333, ch10 to ch12 are 2131165334 to 2131165336,
     * and ch2 only appears at 2131165343.
     */
    public static final int ch1 =    2131165333;
    public static final int ch2 =    2131165343;
    public static final int ch3 =    2131165345;
    public static final int ch4 =    2131165346;
    public static final int ch5 =    2131165347;
    public static final int ch6 =    2131165348;
    public static final int ch7 =    2131165349;
    public static final int ch8 =    2131165350;
    public static final int ch9 =    2131165351;
    public static final int ch10 =     2131165334;
    public static final int ch11 =     2131165335;
    public static final int ch12 =     2131165336;
    /**
     * The suffixes go from 12 to 14, so ch14 takes 2131165337, the value right after ch12's
     * 2131165336.
     */
    public static final int ch14 =     2131165337;
    public static final int ch15 =     2131165338;
    public static final int ch16 =     2131165339;
    public static final int ch17 =     2131165340;
    public static final int ch18 =     2131165341;
    public static final int ch19 =     2131165342;
    /**
     * ch20 (2131165344) falls between ch2 and ch3 in value. The nineteen ch constants fill
     * 2131165333 to 2131165351 with no gap, and the next value, 2131165352, is
     * chromakeyblendfilter.
     */
    public static final int ch20 =     2131165344;

}
