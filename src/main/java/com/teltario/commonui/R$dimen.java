package com.teltario.commonui;

public final class R$dimen {
    /**
     * Thirty-nine constants cover every value from 2131296256 to 2131296294 exactly once, so a new
     * entry given a number inside that range would repeat an existing value.
     */
    public static final int asus_commonui_alert_dialog_button_bar_height = 2131296288;
    /**
     * Each field is a constant variable that Java inlines into referencing classes; after an edit
     * here, those classes keep the old number until they are recompiled as well.
     */
    public static final int asus_commonui_ampm_label_size = 2131296264;
    public static final int asus_commonui_ampm_left_padding = 2131296266;
    public static final int asus_commonui_clear_button_padding = 2131296290;
    public static final int asus_commonui_config_prefDialogWidth = 2131296261;
    public static final int asus_commonui_date_picker_component_width = 2131296272;
    public static final int asus_commonui_date_picker_header_height = 2131296273;
    public static final int asus_commonui_date_picker_header_text_size = 2131296283;
    public static final int asus_commonui_date_picker_view_animator_height = 2131296275;
    public static final int asus_commonui_day_number_select_circle_radius = 2131296278;
    public static final int asus_commonui_day_number_size = 2131296285;
    public static final int asus_commonui_dialog_height = 2131296293;
    public static final int asus_commonui_done_label_size = 2131296265;
    public static final int asus_commonui_extra_time_label_margin = 2131296263;
    public static final int asus_commonui_header_height = 2131296268;
    public static final int asus_commonui_left_side_width = 2131296294;
    /**
     * Order follows the names, not the values: this entry holds 2131296258, while the two below it
     * hold 2131296256 and 2131296257, the lowest in the class.
     */
    public static final int asus_commonui_min_lock = 2131296258;
    public static final int asus_commonui_min_swipe = 2131296256;
    public static final int asus_commonui_min_vert = 2131296257;
    public static final int asus_commonui_minimum_margin_sides = 2131296269;
    public static final int asus_commonui_minimum_margin_top_bottom = 2131296270;
    public static final int asus_commonui_month_day_label_text_size = 2131296277;
    public static final int asus_commonui_month_label_size = 2131296284;
    public static final int asus_commonui_month_list_item_header_height = 2131296276;
    public static final int asus_commonui_month_select_circle_radius = 2131296279;
    public static final int asus_commonui_picker_dimen = 2131296271;
    public static final int asus_commonui_selected_calendar_layout_height = 2131296274;
    public static final int asus_commonui_selected_date_day_size = 2131296281;
    public static final int asus_commonui_selected_date_month_size = 2131296282;
    public static final int asus_commonui_selected_date_year_size = 2131296280;
    public static final int asus_commonui_separator_padding = 2131296267;
    public static final int asus_commonui_text_padding_start = 2131296291;
    public static final int asus_commonui_text_padding_top_bottom = 2131296292;
    public static final int asus_commonui_textfield_bg_alpha_dark = 2131296259;
    public static final int asus_commonui_textfield_strokes_alpha_dark = 2131296260;
    public static final int asus_commonui_time_label_size = 2131296262;
    public static final int asus_commonui_widget_margin = 2131296289;
    public static final int asus_commonui_year_label_height = 2131296286;
    public static final int asus_commonui_year_label_text_size = 2131296287;

    /**
     * Explicit no-argument constructor; an instance carries no fields of its own, since every
     * member is static.
     */
    public R$dimen() {
    }
}
