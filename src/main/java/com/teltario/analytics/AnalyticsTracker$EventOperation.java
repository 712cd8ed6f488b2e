package com.teltario.analytics;

/**
 * Constant names are used as preference keys for the operation counts.
 */
public enum AnalyticsTracker$EventOperation {
        CREATE("Create"), DELETE("Delete"), EDIT("Edit"), SHARE("Share"), REPLY("Reply"),
        REPLY_ALL("Reply all"), FORWARD("Forward"), COLOR_PICKER("Color picker"),
        PHOTO_LINK("Photo link");

    public String value;

    AnalyticsTracker$EventOperation(String value) {
        this.value = value;
    }
}
