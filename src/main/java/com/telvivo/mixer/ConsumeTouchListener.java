package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Attach to an overlay that must block input to the views beneath it.
 */
class ConsumeTouchListener implements View.OnTouchListener
{
	final PhotoEditorActivity editor;

	ConsumeTouchListener(PhotoEditorActivity editor)
	{
		this.editor = editor;
	}

	// Swallows every touch so it does not reach the views below.
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Returning true marks every event as handled, so nothing below receives it.
		return true;
	}
}
