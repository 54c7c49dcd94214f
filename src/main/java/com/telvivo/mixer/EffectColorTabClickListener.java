/*
 * Switches the effect screen's text panel to the color tab. The color button gets the solid
 * color_text2 background while the other buttons get the plain text_font background, the keyboard
 * is hidden, and only the color grid is shown.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextColorAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class EffectColorTabClickListener implements View.OnClickListener{
   final PhotoEffectActivity activity;
   EffectColorTabClickListener(PhotoEffectActivity activity){
	   this.activity =activity;
   }
	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
		activity.fontButton.setBackgroundResource(R.drawable.text_font);
         
		activity.colorButton.setBackgroundResource(R.color.color_text2);
		activity.textureButton.setBackgroundResource(R.drawable.text_font);
		
		
		 
		activity.alignButton.setBackgroundResource(R.drawable.text_font);
		
		
		activity.doneButton.setBackgroundResource(R.drawable.text_font);
		
		PhotoEffectActivity.hideKeyboard(activity, activity.customEditText);
		 
		// Showing colorGrid while hiding freeColorGrid and textColorLayout keeps the texture tab's
		// controls from staying on screen.
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorGrid.setVisibility(View.VISIBLE);
		activity.freeColorGrid.setVisibility(View.GONE);
		activity.textColorLayout.setVisibility(View.GONE);
		 
		// A fresh TextColorAdapter over StickerSets.textColors is built on every click.
		activity.colorAdapter = new TextColorAdapter(activity,R.layout.c9529,StickerSets.textColors,activity);
		activity.colorGrid.setAdapter(activity.colorAdapter);
	}

}
