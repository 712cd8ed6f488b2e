package com.teltario.commonui;

public final class R$integer {
    public static final int asus_commonui_config_maxResolverActivityColumns = 2131230727;
    public static final int asus_commonui_dismiss_animation_duration = 2131230725;
    public static final int asus_commonui_escape_animation_duration = 2131230721;
    public static final int asus_commonui_max_dismiss_velocity = 2131230723;
    public static final int asus_commonui_max_escape_animation_duration = 2131230722;
    public static final int asus_commonui_snap_animation_duration = 2131230724;
    /**
     * The eight values fill 2131230720 to 2131230727 once each; this entry holds the lowest.
     */
    public static final int asus_commonui_swipe_escape_velocity = 2131230720;
    public static final int asus_commonui_swipe_scroll_slop = 2131230726;

    public R$integer() {
    }
}
