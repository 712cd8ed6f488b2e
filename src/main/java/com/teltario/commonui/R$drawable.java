package com.teltario.commonui;

public final class R$drawable {
    /**
     * The first nineteen entries use 2130837619 to 2130837637 in name order without a gap; the
     * last two sit well beyond that run.
     */
    public static final int asus_commonui_ic_clear_dark = 2130837619;
    public static final int asus_commonui_ic_clear_light = 2130837620;
    public static final int asus_commonui_ic_menu_share = 2130837621;
    public static final int asus_commonui_ic_menu_share_holo_dark = 2130837622;
    public static final int asus_commonui_ic_menu_share_holo_light = 2130837623;
    public static final int asus_commonui_icon_reorder = 2130837624;
    public static final int asus_commonui_item_background = 2130837625;
    public static final int asus_commonui_item_background_dark = 2130837626;
    public static final int asus_commonui_share_pack_holo_dark = 2130837627;
    public static final int asus_commonui_share_pack_holo_light = 2130837628;
    public static final int asus_commonui_textfield_clearable_bg = 2130837629;
    public static final int asus_commonui_textfield_clearable_clear_bg = 2130837630;
    public static final int asus_commonui_textfield_clearable_default_dark = 2130837631;
    public static final int asus_commonui_textfield_clearable_default_light = 2130837632;
    public static final int asus_commonui_textfield_clearable_focused_dark = 2130837633;
    public static final int asus_commonui_textfield_clearable_focused_light = 2130837634;
    public static final int asus_commonui_textfield_clearable_selector_dark = 2130837635;
    public static final int asus_commonui_textfield_clearable_selector_light = 2130837636;
    public static final int asus_commonui_textfield_clearable_storkes = 2130837637;
    /**
     * This is distinct from the icon_reorder entry above despite the similar name: it holds
     * 2130837661, not 2130837624, so the two are not interchangeable.
     */
    public static final int asus_icon_reorder = 2130837661;
    public static final int progressbar_solid_holo = 2130837766;

    /**
     * A public constructor exists, but instances hold no state.
     */
    public R$drawable() {
    }
}
