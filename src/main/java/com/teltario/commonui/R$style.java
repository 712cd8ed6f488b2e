package com.teltario.commonui;

/**
 * Each field is a style resource ID, for applying text appearance or view styles.
 */
public final class R$style {
    public static final int asus_commonui_ActivityChooserView = 2131558402;
    public static final int asus_commonui_ampm_label = 2131558401;
    public static final int asus_commonui_time_label = 2131558400;

    /**
     * The class only holds static constants.
     */
    public R$style() {
    }
}
