package com.teltario.commonui;

public final class R$id {
    /**
     * Because each field is a constant variable, it can serve as a case label in a switch, and
     * Java copies its value into any class that reads it; an edited number reaches those classes
     * only after they are recompiled.
     */
    public static final int asus_commonui_activity_chooser_view_content = 2131820649;
    /**
     * Fifty-five of the values fill 2131820649 to 2131820703 once each. Since names are in
     * alphabetical order, neighbours by name are seldom neighbours by value, as this entry,
     * 2131820698, shows.
     */
    public static final int asus_commonui_alarm_hint = 2131820698;
    public static final int asus_commonui_ampm_hitspace = 2131820693;
    public static final int asus_commonui_ampm_label = 2131820694;
    public static final int asus_commonui_animator = 2131820668;
    public static final int asus_commonui_butteryprogress = 2131820685;
    public static final int asus_commonui_button = 2131820669;
    public static final int asus_commonui_button_always = 2131820680;
    public static final int asus_commonui_button_bar = 2131820679;
    public static final int asus_commonui_button_divider = 2131820671;
    public static final int asus_commonui_button_divider_duallapp_land = 2131820702;
    public static final int asus_commonui_button_duallapp_land = 2131820659;
    public static final int asus_commonui_button_once = 2131820681;
    public static final int asus_commonui_cancel_button = 2131820670;
    public static final int asus_commonui_cancel_button_duallapp_land = 2131820660;
    public static final int asus_commonui_center_view = 2131820687;
    public static final int asus_commonui_date_picker_day = 2131820666;
    public static final int asus_commonui_date_picker_header = 2131820662;
    public static final int asus_commonui_date_picker_month = 2131820665;
    public static final int asus_commonui_date_picker_month_and_day = 2131820664;
    public static final int asus_commonui_date_picker_year = 2131820667;
    public static final int asus_commonui_day_picker_selected_date_layout = 2131820663;
    public static final int asus_commonui_default_activity_button = 2131820652;
    public static final int asus_commonui_done_button = 2131820672;
    public static final int asus_commonui_done_button_duallapp_land = 2131820661;
    /**
     * This is not the same identifier as drag_list_item_image further down: this one is 2131820674
     * and that one is 2131820926, so code comparing against one will not match the other.
     */
    public static final int asus_commonui_drag_list_item_image = 2131820674;
    public static final int asus_commonui_expand_activities_button = 2131820650;
    public static final int asus_commonui_gray_part = 2131820699;
    public static final int asus_commonui_hour_space = 2131820688;
    public static final int asus_commonui_hours = 2131820690;
    public static final int asus_commonui_icon = 2131820655;
    public static final int asus_commonui_image_default = 2131820653;
    public static final int asus_commonui_image_expand = 2131820651;
    public static final int asus_commonui_line = 2131820701;
    public static final int asus_commonui_line_duallapp_land = 2131820658;
    public static final int asus_commonui_list_item = 2131820654;
    public static final int asus_commonui_minutes = 2131820692;
    public static final int asus_commonui_minutes_space = 2131820691;
    public static final int asus_commonui_month_text_view = 2131820703;
    public static final int asus_commonui_resolve_list_item_icon = 2131820675;
    public static final int asus_commonui_resolve_list_item_text1 = 2131820676;
    public static final int asus_commonui_resolve_list_item_text2 = 2131820677;
    public static final int asus_commonui_selected_date_view = 2131820657;
    public static final int asus_commonui_selected_time_view = 2131820696;
    public static final int asus_commonui_separator = 2131820689;
    public static final int asus_commonui_swipe_text = 2131820682;
    public static final int asus_commonui_sync_layout = 2131820683;
    public static final int asus_commonui_sync_trigger = 2131820684;
    public static final int asus_commonui_text1 = 2131820673;
    public static final int asus_commonui_time_display = 2131820686;
    public static final int asus_commonui_time_display_background = 2131820697;
    public static final int asus_commonui_time_picker = 2131820700;
    public static final int asus_commonui_time_picker_dialog = 2131820695;
    public static final int asus_commonui_title = 2131820656;
    /**
     * This is the only value outside the contiguous run above, set far higher at 2131820926.
     */
    public static final int drag_list_item_image = 2131820926;
    /**
     * It is placed last by name, though its value, 2131820678, lies in the middle of the run.
     */
    public static final int resolver_list = 2131820678;

    /**
     * No-argument constructor; the class keeps no per-instance data.
     */
    public R$id() {
    }
}
