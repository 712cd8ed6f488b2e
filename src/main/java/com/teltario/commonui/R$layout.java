package com.teltario.commonui;

public final class R$layout {
    /**
     * Fifteen entries run from 2130968602 to 2130968616 in the same order as their names, each one
     * value apart.
     */
    public static final int asus_commonui_activity_chooser_view = 2130968602;
    public static final int asus_commonui_activity_chooser_view_list_item = 2130968603;
    public static final int asus_commonui_date_picker_dialog = 2130968604;
    public static final int asus_commonui_date_picker_header_view = 2130968605;
    public static final int asus_commonui_date_picker_selected_date = 2130968606;
    public static final int asus_commonui_date_picker_view_animator = 2130968607;
    public static final int asus_commonui_datetimepicker_done_button = 2130968608;
    public static final int asus_commonui_list_item = 2130968609;
    public static final int asus_commonui_resolve_list_item = 2130968610;
    public static final int asus_commonui_resolver_list = 2130968611;
    public static final int asus_commonui_swipe_to_refresh = 2130968612;
    public static final int asus_commonui_sync_progress = 2130968613;
    public static final int asus_commonui_time_header_label = 2130968614;
    public static final int asus_commonui_time_picker_dialog = 2130968615;
    public static final int asus_commonui_year_label_text_view = 2130968616;
    /**
     * The unprefixed list_item, at 2130968656, is a separate entry from the prefixed list_item
     * above at 2130968609.
     */
    public static final int list_item = 2130968656;

    public R$layout() {
    }
}
