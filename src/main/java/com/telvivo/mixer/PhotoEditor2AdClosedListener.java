/*
 * Reacts to each ad-closed event by calling the editor's requestInterstitial.
 */
package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

class PhotoEditor2AdClosedListener extends AdListener
{
	final PhotoEditorActivity2 editor;

	PhotoEditor2AdClosedListener(PhotoEditorActivity2 editor)
	{
		this.editor = editor;
	}

	@Override
	public void onAdClosed()
	{
		editor.requestInterstitial();
	}
}
