package com.teltario.chips;

/**
 * Receives clicks on chips.
 */
public interface ChipCallback {
    /**
     * @param chip The chip clicked; its tag is its AsusChipsEntry.
     * @param type The recipient field the chip belongs to.
     */
    public void onChipClicked(AsusChipsTextView chip, AsusChipsTextView.RecipientType type);
}
