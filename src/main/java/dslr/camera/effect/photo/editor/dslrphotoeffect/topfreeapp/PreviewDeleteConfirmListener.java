/*
 * Confirm button of the delete dialog: closes the dialog, deletes the image at
 * PreviewActivity.imagePath if it is a regular file, tells the media system about it, shows a
 * toast, then finishes the preview screen.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * OnClick listener for delete dialog.
 */
class PreviewDeleteConfirmListener implements View.OnClickListener {

	/** The confirmation dialog. */
	private final Dialog dialog;
	
	final PreviewActivity preview;
	
	
	
	 /**
 	 * Instantiates a new preview delete confirm listener.
 	 *
 	 * @param preview the preview screen
 	 * @param d the confirmation dialog
 	 */
 	PreviewDeleteConfirmListener(final PreviewActivity preview,final Dialog d) {
		 this.preview = preview;
		 dialog = d;
	 }
	
	
	
	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		// A missing path or a directory gets no delete, broadcast or toast, but the screen still
		// closes.
		if(new File(PreviewActivity.imagePath).isFile())
		{
			
			new File(PreviewActivity.imagePath).delete();
			// Exactly one branch runs: API 19 and up scan the single deleted file, while API 18
			// and below broadcast a mount of all external storage.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
				preview.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(PreviewActivity.imagePath))));
			}
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				preview.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			}
			
			
			Toast.makeText(preview, "Creation deleted.", Toast.LENGTH_SHORT).show();
			
		}
		// Runs whether or not a file was removed.
		preview.finish();
	}

}
