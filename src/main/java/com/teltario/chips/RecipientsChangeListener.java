package com.teltario.chips;

import java.util.List;

/**
 * Receives the suggestions each time they change.
 */
public interface RecipientsChangeListener {
    /**
     * @param recipientEntry The rows now suggested, labels included.
     */
    public void onRecipientsChanged(List<RecipientEntry> recipientEntry);
}
