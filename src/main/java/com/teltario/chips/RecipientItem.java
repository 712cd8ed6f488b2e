/*
 * Pairs a label shown by RecipientAdapter2 with the ChipsActionDialog action it stands for;
 * neither is changed after construction.
 */
package com.teltario.chips;

public class RecipientItem {
	final ChipsActionDialog dialog;
	private ChipsActionDialog.RecipientAction action;
	private String mName;
	
	public RecipientItem(ChipsActionDialog dialog, String name, ChipsActionDialog.RecipientAction action) {
		this.dialog = dialog;
		mName = name;
		this.action = action;
	}
	
	public String getName() {
		return mName;
	}
	
	public ChipsActionDialog.RecipientAction getAction() {
		return this.action;
	}
}
