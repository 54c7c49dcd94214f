/*
 * Runs the selected photo filter off the UI thread and shows the filtered bitmap as the sticker
 * view's top layer. onPreExecute opens a progress dialog that cannot be cancelled and stores it in
 * the activity's progressDialog field. doInBackground reads the static
 * PhotoEffectActivity.selectedFilterId and the shared AppState.image, and maps the id to one
 * filter call. onPostExecute passes the result to applyResult, which installs it and closes the
 * dialog. Because the dialog lives in a field the activity shares, the dialog that gets dismissed
 * is whichever one that field holds when the task finishes.
 */
package com.telvivo.mixer;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lib.filters.ImageFilters;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

class ApplyFilterTask extends AsyncTask<String, Void, Bitmap> {

	/**
	 * The activity whose sticker view and progressDialog field this task updates; doInBackground
	 * also calls its filter methods for ids 0 and 6.
	 */
	final PhotoEffectActivity activity;

	ApplyFilterTask(PhotoEffectActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Runs on a worker thread and reads the id and the image when it starts, so a selection made
	 * after that moment does not change this run. Every case assigns one result and then breaks,
	 * so no case falls into the next.
	 */
	@Override
	protected Bitmap doInBackground(String... params) {
		
		// Every branch of the switch assigns this, but the returned value can still be null if the
		// chosen call returns null or if AppState.image is null in the unfiltered branches.
		Bitmap filterEffectImg = null;
		// selectedFilterId picks the filter. Any value without a case, such as 3 to 5, a
		// negative value or anything above 74, falls through to the unfiltered image.
		switch(PhotoEffectActivity.selectedFilterId) {
			// Ids 0, 1 and 6 use PhotoEffectActivity's own methods instead of ImageFilters; 0 and
			// 6 go through the activity instance and 1 goes through a static method.
			case 0:
				filterEffectImg = activity.toGrayscale(AppState.image);
				break;
			// Id 1 calls PhotoEffectActivity.applySepia, which is a different method from the
			// ImageFilters.applySepia that id 7 uses.
			case 1:
				filterEffectImg =   PhotoEffectActivity.applySepia(AppState.image);
				break;
			// Id 2 returns AppState.image itself, the same object the default branch returns, so
			// applyResult sets the current image again as the top bitmap.
			case 2:
				filterEffectImg =  AppState.image;
				break;
		case 6:
			filterEffectImg =  activity.sobelEdges(AppState.image);
			break;
			case 7:{
				filterEffectImg =   ImageFilters.applySepia(AppState.image);
			}
				break;
			// Ids 8 to 22 pass fixed numbers along with the image. Each number belongs to its own
			// case only, so editing one changes the output of that id alone.
			case 8:{
				filterEffectImg =   ImageFilters.applySaturation(AppState.image,-70);
			}
				break;
			case 9:{
				filterEffectImg =   ImageFilters.applyContrast(AppState.image,70);
			}
			 break;
			case 10:{
				filterEffectImg =   ImageFilters.applySharpen(AppState.image);
			}
			break; 
			case 11:{
				filterEffectImg =   ImageFilters.applyBlur(AppState.image,5);
			}
			break; 
			case 12:{
				filterEffectImg =   ImageFilters.applyGamma(AppState.image,15);
			}
			break; 
			case 13:{
				filterEffectImg =   ImageFilters.applyPosterize(AppState.image,8);
			}
			break; 
			case 14:{
				filterEffectImg =   ImageFilters.applyInvert(AppState.image);
			}
			break;
			case 15:{
				filterEffectImg =   ImageFilters.applyAlpha(AppState.image,10);
			}
	  		break;
			case 16:{
				filterEffectImg =   ImageFilters.applyBrighten(AppState.image,30);
			}
	  		break;
			case 17:{
				filterEffectImg =   ImageFilters.applyBoostRed(AppState.image);
			}
			break;
			case 18:{
				filterEffectImg =   ImageFilters.applyAdjust(AppState.image);
			}
			break; 
			case 19:{
				// Ids 19, 20 and 21 call the same applyColorAdjust with different sets of three
				// numbers; for example, id 20 passes 28, 22 and -16.
				filterEffectImg =   ImageFilters.applyColorAdjust(AppState.image,0,0,-30);
			}
			break;
			case 20:{
				filterEffectImg =   ImageFilters.applyColorAdjust(AppState.image,28,22,-16);
			}
			break;
			case 21:{
				filterEffectImg =   ImageFilters.applyColorAdjust(AppState.image,-14,24,-15);
			}
			break;
			case 22:{
				filterEffectImg =   ImageFilters.applyExposure(AppState.image,10);
			}
			break;
			case 23:{
				// Ids 23 to 34 each call one named ImageFilters method and pass only the image.
				filterEffectImg =   ImageFilters.applyLomo(AppState.image);
			}
			break;
			case 24:{
				filterEffectImg =   ImageFilters.applyEarlyBird(AppState.image);
			}
			break;
			case 25:{
				filterEffectImg =   ImageFilters.applyEarlyBird2(AppState.image);
			}
			break;
			case 26:{
				filterEffectImg =   ImageFilters.applyAnna1(AppState.image);
			}
			break;
			case 27:{
				filterEffectImg =   ImageFilters.applyAnna2(AppState.image);
			}
			break;
			case 28:{
				filterEffectImg =   ImageFilters.applySepia2(AppState.image);
			}
			break;
			case 29:{
				filterEffectImg =   ImageFilters.applyBluegreen(AppState.image);
			}
			break;
			case 30:{
				filterEffectImg =   ImageFilters.applyPop1(AppState.image);
			}
			break;
			case 31:{
				filterEffectImg =   ImageFilters.applyPop2(AppState.image);
			}
			break;
			case 32:{
				filterEffectImg =   ImageFilters.applyRedScale(AppState.image);
			}
			break;
			case 33:{
				filterEffectImg =   ImageFilters.applyGray(AppState.image);
			}
			break;
			case 34:{
				filterEffectImg =   ImageFilters.applyToster(AppState.image);
			}
			break;
			case 35:{
				// For ids 35 to 74 the method number matches the id, so selectedFilterId 50 calls
				// applyFilter50. A new id such as 75 needs its own case here, or it goes to
				// default.
				filterEffectImg =   ImageFilters.applyFilter35(AppState.image);
			}
			break;
			case 36:{
				filterEffectImg =   ImageFilters.applyFilter36(AppState.image);
			}
			break;
			case 37:{
				filterEffectImg =   ImageFilters.applyFilter37(AppState.image);
			}
			break;
			case 38:{
				filterEffectImg =   ImageFilters.applyFilter38(AppState.image);
			}
			break;
			case 39:{
				filterEffectImg =   ImageFilters.applyFilter39(AppState.image);
			}
			break;
			case 40:{
				filterEffectImg =   ImageFilters.applyFilter40(AppState.image);
			}
			break;
			case 41:{
				filterEffectImg =   ImageFilters.applyFilter41(AppState.image);
			}
			break;
			case 42:{
				filterEffectImg =   ImageFilters.applyFilter42(AppState.image);
			}
			break;
			case 43:{
				filterEffectImg =   ImageFilters.applyFilter43(AppState.image);
			}
			break;
			case 44:{
				filterEffectImg =   ImageFilters.applyFilter44(AppState.image);
			}
			break;
			case 45:{
				filterEffectImg =   ImageFilters.applyFilter45(AppState.image);
			}
			break;
			case 46:{
				filterEffectImg =   ImageFilters.applyFilter46(AppState.image);
			}
			break;
			case 47:{
				filterEffectImg =   ImageFilters.applyFilter47(AppState.image);
			}
			break;
			case 48:{
				filterEffectImg =   ImageFilters.applyFilter48(AppState.image);
			}
			break;
			case 49:{
				filterEffectImg =   ImageFilters.applyFilter49(AppState.image);
			}
			break;
			case 50:{
				filterEffectImg =   ImageFilters.applyFilter50(AppState.image);
			}
			break;
			case 51:{
				filterEffectImg =   ImageFilters.applyFilter51(AppState.image);
			}
			break;
			case 52:{
				filterEffectImg =   ImageFilters.applyFilter52(AppState.image);
			}
			break;
			case 53:{
				filterEffectImg =   ImageFilters.applyFilter53(AppState.image);
			}
			break;
			case 54:{
				filterEffectImg =   ImageFilters.applyFilter54(AppState.image);
			}
			break;
			case 55:{
				filterEffectImg =   ImageFilters.applyFilter55(AppState.image);
			}
			break;
			case 56:{
				filterEffectImg =   ImageFilters.applyFilter56(AppState.image);
			}
			break;
			case 57:{
				filterEffectImg =   ImageFilters.applyFilter57(AppState.image);
			}
			break;
			case 58:{
				filterEffectImg =   ImageFilters.applyFilter58(AppState.image);
			}
			break;
			case 59:{
				filterEffectImg =   ImageFilters.applyFilter59(AppState.image);
			}
			break;
			case 60:{
				filterEffectImg =   ImageFilters.applyFilter60(AppState.image);
			}
			break;
			case 61:{
				filterEffectImg =   ImageFilters.applyFilter61(AppState.image);
			}
			break;
			case 62:{
				filterEffectImg =   ImageFilters.applyFilter62(AppState.image);
			}
			break;
			case 63:{
				filterEffectImg =   ImageFilters.applyFilter63(AppState.image);
			}
			break;
			case 64:{
				filterEffectImg =   ImageFilters.applyFilter64(AppState.image);
			}
			break;
			case 65:{
				filterEffectImg =   ImageFilters.applyFilter65(AppState.image);
			}
			break;
			case 66:{
				filterEffectImg =   ImageFilters.applyFilter66(AppState.image);
			}
			break;
			case 67:{
				filterEffectImg =   ImageFilters.applyFilter67(AppState.image);
			}
			break;
			case 68:{
				filterEffectImg =   ImageFilters.applyFilter68(AppState.image);
			}
			break;
			case 69:{
				filterEffectImg =   ImageFilters.applyFilter69(AppState.image);
			}
			break;
			case 70:{
				filterEffectImg =   ImageFilters.applyFilter70(AppState.image);
			}
			break;
			case 71:{
				filterEffectImg =   ImageFilters.applyFilter71(AppState.image);
			}
			break;
			case 72:{
				filterEffectImg =   ImageFilters.applyFilter72(AppState.image);
			}
			break;
			case 73:{
				filterEffectImg =   ImageFilters.applyFilter73(AppState.image);
			}
			break;
			case 74:{
				filterEffectImg =   ImageFilters.applyFilter74(AppState.image);
			}
			break;

			default:filterEffectImg =AppState.image;
 				
		}
		return filterEffectImg;
	}

	/**
	 * Runs on the UI thread through onPostExecute. A null result leaves the current top bitmap in
	 * place, but the dialog is still dismissed so the screen does not stay blocked.
	 */
	protected void  applyResult(Bitmap result) {
		if(result!=null) {
			activity.stickerView.setTopBitmap(result);
			// Requests a redraw so that the new top bitmap appears.
			activity.stickerView.invalidate();
		}
		 
		// Dismisses whatever dialog the activity's field holds now, which is normally the one
		// onPreExecute created.
		activity.progressDialog.dismiss();
		// The super call reaches AsyncTask's own onPostExecute, not this class's override, so it
		// does not loop back into applyResult.
		super.onPostExecute(result);
		
	}
	
	/**
	 * Runs on the UI thread before doInBackground, so the dialog stays on screen for the whole
	 * filter run.
	 */
	@Override
	protected void onPreExecute() {
		// Replaces any dialog reference already in the field; applyResult later dismisses the
		// dialog through this same field.
		activity.progressDialog = new ProgressDialog(activity,R.style.AppCompatAlertDialogStyle);
		activity.progressDialog.setTitle("Please Wait");
		activity.progressDialog.setMessage("Applying  Filter Effect...");
		activity.progressDialog.setIndeterminate(false);
		// Because the dialog cannot be cancelled, the back key cannot close it and only
		// applyResult does.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@Override
	protected void onPostExecute(Bitmap result) {

		// All the work after the run lives in applyResult, and this override only forwards to it.
		applyResult(result);
		 
	}
}
