package com.teltario.commonui;

public final class R$color {
    /**
     * Every field is a compile-time constant, so Java copies its value into each class that reads
     * it; changing a number here reaches those classes only after they are recompiled too.
     */
    public static final int asus_commonui_ampm_text_color = 2131361795;
    public static final int asus_commonui_blue = 2131361800;
    public static final int asus_commonui_calendar_header = 2131361804;
    public static final int asus_commonui_circle_background = 2131361793;
    public static final int asus_commonui_dark_gray = 2131361809;
    public static final int asus_commonui_darker_blue = 2131361802;
    /**
     * Values are distinct: twenty-eight run from 2131361792 to 2131361819 without a gap, while
     * this entry and three others use 2131362051 to 2131362054, set apart from that run.
     */
    public static final int asus_commonui_date_picker_selector = 2131362051;
    public static final int asus_commonui_date_picker_text_normal = 2131361803;
    public static final int asus_commonui_date_picker_view_animator = 2131361805;
    public static final int asus_commonui_date_picker_year_selector = 2131362052;
    public static final int asus_commonui_done_text_color = 2131362053;
    public static final int asus_commonui_done_text_color_dark = 2131362054;
    public static final int asus_commonui_done_text_color_dark_disabled = 2131361812;
    public static final int asus_commonui_done_text_color_dark_normal = 2131361811;
    public static final int asus_commonui_done_text_color_disabled = 2131361797;
    public static final int asus_commonui_done_text_color_normal = 2131361796;
    public static final int asus_commonui_light_blue = 2131361801;
    public static final int asus_commonui_light_gray = 2131361808;
    public static final int asus_commonui_light_red = 2131361807;
    public static final int asus_commonui_line_background = 2131361794;
    public static final int asus_commonui_line_dark = 2131361810;
    public static final int asus_commonui_list_background_color = 2131361815;
    public static final int asus_commonui_numbers_text_color = 2131361798;
    public static final int asus_commonui_red = 2131361806;
    public static final int asus_commonui_ripple_material_dark = 2131361813;
    public static final int asus_commonui_ripple_material_light = 2131361814;
    public static final int asus_commonui_textfield_bg_dark = 2131361819;
    public static final int asus_commonui_textfield_bg_light = 2131361817;
    public static final int asus_commonui_textfield_strokes_dark_default = 2131361818;
    public static final int asus_commonui_textfield_strokes_light_default = 2131361816;
    public static final int asus_commonui_transparent_black = 2131361799;
    /**
     * Fields are listed by name, not by value, so the smallest value, 2131361792, falls on this
     * last entry.
     */
    public static final int asus_commonui_white = 2131361792;

    public R$color() {
    }
}
