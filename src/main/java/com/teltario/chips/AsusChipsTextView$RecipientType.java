package com.teltario.chips;

/**
 * Which recipient field this chip belongs to.
 */
public enum AsusChipsTextView$RecipientType {
    RECIPIENT_TO,
    RECIPIENT_CC,
    RECIPIENT_BCC
}
