package com.teltario.chips;

/**
 * Which recipient field this view holds.
 */
public enum AsusChipsEditTextView$RecipientType {
    RECIPIENT_TO,
    RECIPIENT_CC,
    RECIPIENT_BCC
}
