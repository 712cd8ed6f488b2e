package com.teltario.commonui;

public final class R$string {
    /**
     * Values fill 2131427328 to 2131427379 once each. Names are sorted alphabetically, so a
     * value's position in the list says nothing about its size.
     */
    public static final int asus_commonui_activity_chooser_view_see_all = 2131427370;
    /**
     * Java inlines each of these constant variables into the classes that reference it, so
     * changing a value here takes effect there only once those classes are recompiled.
     */
    public static final int asus_commonui_activity_resolver_use_always = 2131427377;
    public static final int asus_commonui_activity_resolver_use_once = 2131427378;
    public static final int asus_commonui_activitychooserview_choose_application = 2131427371;
    public static final int asus_commonui_activitychooserview_choose_application_error = 2131427372;
    public static final int asus_commonui_ampm_circle_radius_multiplier = 2131427331;
    public static final int asus_commonui_cancel_label = 2131427339;
    public static final int asus_commonui_chooseActivity = 2131427375;
    /**
     * The lowest value in the class, 2131427328, belongs to this entry, with its 24HourMode
     * variant next at 2131427329.
     */
    public static final int asus_commonui_circle_radius_multiplier = 2131427328;
    public static final int asus_commonui_circle_radius_multiplier_24HourMode = 2131427329;
    public static final int asus_commonui_day_of_week_label_typeface = 2131427354;
    public static final int asus_commonui_day_picker_description = 2131427344;
    public static final int asus_commonui_deleted_key = 2131427349;
    public static final int asus_commonui_done_label = 2131427338;
    public static final int asus_commonui_hour_picker_description = 2131427340;
    public static final int asus_commonui_item_is_selected = 2131427348;
    public static final int asus_commonui_minute_picker_description = 2131427341;
    public static final int asus_commonui_noApplications = 2131427376;
    public static final int asus_commonui_no_url_handler = 2131427367;
    public static final int asus_commonui_numbers_radius_multiplier_inner = 2131427333;
    public static final int asus_commonui_numbers_radius_multiplier_normal = 2131427332;
    public static final int asus_commonui_numbers_radius_multiplier_outer = 2131427334;
    public static final int asus_commonui_privacy_policy = 2131427362;
    /**
     * Each of the three _url values is its matching label's value plus three; for example,
     * privacy_policy is 2131427362 and privacy_policy_url is 2131427365. Name order splits these
     * pairs apart in the list.
     */
    public static final int asus_commonui_privacy_policy_url = 2131427365;
    public static final int asus_commonui_radial_numbers_typeface = 2131427352;
    public static final int asus_commonui_sans_serif = 2131427353;
    public static final int asus_commonui_select_day = 2131427346;
    public static final int asus_commonui_select_hours = 2131427342;
    public static final int asus_commonui_select_minutes = 2131427343;
    public static final int asus_commonui_select_year = 2131427347;
    public static final int asus_commonui_selection_radius_multiplier = 2131427330;
    public static final int asus_commonui_shareactionprovider_share_with = 2131427369;
    public static final int asus_commonui_shareactionprovider_share_with_application = 2131427368;
    public static final int asus_commonui_terms_of_use_digital_content = 2131427363;
    public static final int asus_commonui_terms_of_use_digital_content_url = 2131427366;
    public static final int asus_commonui_terms_of_use_notice = 2131427361;
    public static final int asus_commonui_terms_of_use_notice_url = 2131427364;
    public static final int asus_commonui_text_size_multiplier_inner = 2131427336;
    public static final int asus_commonui_text_size_multiplier_normal = 2131427335;
    public static final int asus_commonui_text_size_multiplier_outer = 2131427337;
    public static final int asus_commonui_time_placeholder = 2131427350;
    public static final int asus_commonui_time_separator = 2131427351;
    /**
     * This entry holds the highest value in the class, 2131427379.
     */
    public static final int asus_commonui_version = 2131427379;
    public static final int asus_commonui_whichApplication = 2131427374;
    public static final int asus_commonui_whichHomeApplication = 2131427373;
    public static final int asus_commonui_year_picker_description = 2131427345;
    /**
     * Six unprefixed entries, day through minutes, take the consecutive values 2131427355 to
     * 2131427360 in the order listed.
     */
    public static final int day = 2131427355;
    public static final int days = 2131427356;
    public static final int hour = 2131427357;
    public static final int hours = 2131427358;
    public static final int minute = 2131427359;
    public static final int minutes = 2131427360;

    /**
     * Public constructor; an instance holds no state of its own.
     */
    public R$string() {
    }
}
