/*
 * Switches the effect screen's text panel to the font tab. The font button alone gets the solid
 * color_text2 background, the keyboard is hidden, and the font grid replaces the color grids and
 * textColorLayout.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.FontAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class EffectFontTabClickListener implements View.OnClickListener{
	final PhotoEffectActivity activity;
	EffectFontTabClickListener(PhotoEffectActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Every other tab button, keyboardButton included, gets text_font, so only fontButton
		// looks selected.
		activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
		activity.fontButton.setBackgroundResource(R.color.color_text2);
         
		activity.colorButton.setBackgroundResource(R.drawable.text_font);
		activity.textureButton.setBackgroundResource(R.drawable.text_font);
		
		
		 
		activity.alignButton.setBackgroundResource(R.drawable.text_font);
		
		
		activity.doneButton.setBackgroundResource(R.drawable.text_font);
		
		PhotoEffectActivity.hideKeyboard(activity, activity.customEditText); 
		
		activity.fontGrid.setVisibility(View.VISIBLE);
		activity.colorGrid.setVisibility(View.GONE);
		activity.freeColorGrid.setVisibility(View.GONE);
		activity.textColorLayout.setVisibility(View.GONE);
		// The font adapter is rebuilt from activity.fontPaths on every click, so it shows that
		// list as it is at that moment.
		activity.fontAdapter = new FontAdapter(activity,R.layout.c9526,activity.fontPaths,activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		
		
		}
}
