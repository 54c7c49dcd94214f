/*
 * Turns the typed text into a sticker. If the edit field is empty, it shows a toast and leaves the
 * dialog open. Otherwise it ends editing, highlights the done button, hides the keyboard, captures
 * the edit field as a bitmap, adds that bitmap as a centred sticker and closes the text dialog.
 */
package com.telvivo.mixer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.lib.drawable.StickerDrawable;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class ApplyTextClickListener implements View.OnClickListener{
	final PhotoEffectActivity activity;
	ApplyTextClickListener(PhotoEffectActivity activity){
		this.activity =activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only a length of zero is refused, so text made of spaces alone passes and becomes a
		// sticker.
		if(activity.customEditText.getText().toString().length()==0)
		  Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
		else
		{
 			// Editing is switched off and focus is dropped before the field is captured, so it
 			// stops taking input.
 			activity.customEditText.setFocusableInTouchMode(false);
			activity.customEditText.setFocusable(false);
			activity.customEditText.clearFocus();
			activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
			activity.fontButton.setBackgroundResource(R.drawable.text_font);
	        
			activity.colorButton.setBackgroundResource(R.drawable.text_font);
			activity.textureButton.setBackgroundResource(R.drawable.text_font);
			
			
			 
			activity.alignButton.setBackgroundResource(R.drawable.text_font);
			
			
			// The done button gets the highlight colour while the other five buttons reset, the
			// same pattern CycleGravityClickListener and ToggleKeyboardClickListener use for their
			// buttons.
			activity.doneButton.setBackgroundResource(R.color.color_text2);
			 
			PhotoEffectActivity.hideKeyboard(activity, activity.customEditText);
 			Bitmap textBitmap = PhotoEffectActivity.captureView(activity.customEditText);
 			if(textBitmap!=null)
 		    {
 		       	
 		    	activity.stickerView.addSticker(new StickerDrawable(textBitmap, activity.getResources()));
 			    int[] center = new int[2];
 			    // Integer offsets centre the sticker; for example, a view 1080 wide and a bitmap
 			    // 400 wide give 540 - 200 = 340.
 			    center[0] = activity.stickerView.getWidth()/2 - textBitmap.getWidth()/2;
 			    center[1] = activity.stickerView.getHeight()/2 - textBitmap.getHeight()/2;
		    	
		    	activity.stickerView.setStickerPosition(activity, true, center);
 		    	
 		    }
			 
			
			activity.stickerView.invalidate();
			// This also runs when the capture returns null, so the dialog closes without adding a
			// sticker.
			activity.textDialog.dismiss();
		}
		
		 
		}

}
