/*
 * Switches the effect screen's text panel to the texture tab. The texture button is highlighted
 * and the keyboard is hidden; freeColorGrid is shown together with textColorLayout, while the font
 * and color grids are hidden.
 */
package com.telvivo.mixer;

import android.view.View;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.TextBackgroundAdapter;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.StickerSets;

class EffectTextureTabClickListener implements View.OnClickListener{
	final PhotoEffectActivity activity;
	EffectTextureTabClickListener(PhotoEffectActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
		activity.fontButton.setBackgroundResource(R.drawable.text_font);
         
		activity.colorButton.setBackgroundResource(R.drawable.text_font);
		activity.textureButton.setBackgroundResource(R.color.color_text2);
		
		
		 
		activity.alignButton.setBackgroundResource(R.drawable.text_font);
		
		
		activity.doneButton.setBackgroundResource(R.drawable.text_font);
		
		PhotoEffectActivity.hideKeyboard(activity, activity.customEditText);
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorGrid.setVisibility(View.GONE);
		activity.freeColorGrid.setVisibility(View.VISIBLE);
		// textColorLayout is shown by this tab; the color and font tabs hide it again.
		activity.textColorLayout.setVisibility(View.VISIBLE);
		 
		// TextBackgroundAdapter uses the same color list and item layout as the color tab's
		// adapter, and it is built anew on every click.
		activity.freeColorAdapter = new TextBackgroundAdapter(activity,R.layout.c9529,StickerSets.textColors,activity);
 		activity.freeColorGrid.setAdapter(activity.freeColorAdapter);
		}

}
