package com.teltario.chips;

/**
 * Whether a chip comes from mail compose or mail view.
 */
public enum AsusChipsTextView$RecipientCallFrom {
    CALL_FROM_COMPOSE_MAIL,
    CALL_FROM_VIEW_MAIL
}
