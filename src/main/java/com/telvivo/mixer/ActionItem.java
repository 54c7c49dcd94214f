package com.telvivo.mixer;

import android.graphics.drawable.Drawable;

/**
 * One item of an ActionPopup: an action id, and the title and icon shown for it.
 */
public class ActionItem {
	private final int actionId;
	final String title;
	final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public int getActionId() {
		return actionId;
	}
}
