package com.telvivo.mixer;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener
{
	final PhotoEditorActivity2 editor;

	AdClosedListener2(PhotoEditorActivity2 editor)
	{
		this.editor = editor;
	}

	@Override
	public void onAdClosed()
	{
		// Loads the next interstitial as soon as one closes, so it is ready for reuse.
		editor.requestInterstitial();
	}
}
