/*
 * Bundle keys shared by ConfirmDialogFragment and ActionListDialogFragment to save and restore
 * their state, plus empty callbacks that dialog users override as needed.
 */
package com.android.calendar;

abstract public class DialogListener
{
    static final String KEY_DIALOG_TITLE = "key_alert_dialog_title";
    static final String KEY_LABEL_LIST = "key_alert_dialog_label_list";
    static final String KEY_ACTION_LIST = "key_alert_dialog_action_list";
    static final String KEY_ITEM_CLICK_POSITION = "key_alert_dialog_item_click_position";
    static final String KEY_ICON_ATTRIBUTE = "key_alert_dialog_icon_attribute";
    static final String KEY_COMPOSE_MESSAGE = "key_alert_dialog_compose_message";
    static final String KEY_SUPPORT_COMPOSE = "key_alert_dialog_is_support_compose";
    static final String KEY_IS_ORGANIZER = "key_alert_dialog_is_organizer";
    static final String KEY_COMPOSE_VIEW_ENABLED = "key_alert_dialog_compose_view_enabled";
    static final String KEY_EVENT_ID = "key_alert_dialog_event_id";
    static final String KEY_EVENT_START_MILLIS = "key_alert_dialog_start_millis";
    static final String KEY_EVENT_END_MILLIS = "key_alert_dialog_end_millis";
    static final String KEY_SELECTED_MILLIS = "key_event_access_action_selected_millis";
    static final String KEY_SELECTED_ALL_DAY = "key_event_access_action_selected_all_day";
    static final String KEY_POSITIVE_BUTTON_ENABLED = "key_alert_dialog_positive_button_enabled";

    /**
     * Called by PositiveButtonListener with the tag of the fragment whose OK was tapped, so one
     * listener can tell several dialogs apart.
     */
    public void onAsusPositiveButtonClick( String dialogTag )
    {
    }

    /**
     * Takes a dialog tag and a picked row position; empty unless overridden.
     */
    public void onAsusItemClick( String dialogTag, int which )
    {
    }

    /**
     * Called by ComposeRowClickListener when the compose row is tapped.
     */
    public void onAsusComposeRowClick()
    {
    }
}
