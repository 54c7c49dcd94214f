/*
 * Frame picker screen. The extras pipView and isPIPStyle choose the frame list. pipView 1 without
 * PIP shows StyleFrames.plainFrames and hides the color button; any other combination shows
 * StyleFrames.colorFrames, with the preview tinted by filterColor. Grid, color and done clicks go
 * to listener objects given this activity. A banner ad is loaded in onCreate and paused, resumed
 * and destroyed with the activity.
 */
package com.telvivo.mixer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.ArrayList;
import java.util.List;

public class StyleChooserActivity extends Activity 
{

	private com.google.android.gms.ads.AdView adView;
	boolean pipStyle;
	/**
	 * Public static, so this value outlives the activity and can be read or set outside this
	 * class.
	 */
	public static boolean pipStyleMode=false;
	public static int filterColor=Color.WHITE;
	int pipView;
	
	/**
	 * Copies source without its last column and row, then redraws the copy over itself through a
	 * LightingColorFilter whose multiply color is color. Each channel is scaled by the matching
	 * channel of color over 255, so the multiply with Color.WHITE keeps each channel and
	 * 0xFF808080 roughly halves it.
	 */
	final Bitmap applyColorFilter(Bitmap source, int color)
	{
		Bitmap src = Bitmap.createBitmap(source, 0, 0, source.getWidth() - 1, source.getHeight() - 1);
		
		Paint paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(color, 1));
        Canvas canvas = new Canvas(src);
        canvas.drawBitmap(src, 0, 0, paint);
        return src;
	}
	
	/**
	 * Indexes whichever frame array onCreate picks, so it must be valid for that array's length.
	 * Being static, the choice remains when the activity is opened again.
	 */
	public static int selectedIndex=0;
	public void setSelectedIndex(int item)
	{
		selectedIndex=item;
		
	}

	ImageView selectedImage;
	private GridView gridView;
	private ImageView colorImage;
	private ImageView doneImage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pipStyle = this.getIntent().getBooleanExtra("isPIPStyle", false);
		this.pipView = this.getIntent().getIntExtra("pipView", 0);
		setContentView(R.layout.activity_style_chooser);

		try {
			// Ad setup failures are caught and ignored, so the chooser still works without ads.
			com.google.android.gms.ads.MobileAds.initialize(this,getString(R.string.APPID));

			adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

			com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}
		
		gridView = (GridView) findViewById(R.id.gridViewFrames);
		colorImage = (ImageView) findViewById(R.id.imageColor);
		
		ArrayList<Integer> items = new ArrayList<Integer>();
		if (this.pipView == 1 && !this.pipStyle) {
			colorImage.setVisibility(View.GONE);
			for (int frameId : StyleFrames.plainFrames) {
				items.add(Integer.valueOf(frameId));
			}
		} else {
			colorImage.setVisibility(View.VISIBLE);

			for (int frameId : StyleFrames.colorFrames) {
				items.add(Integer.valueOf(frameId));
			}
		}

		gridView.setAdapter(new ImageAdapter(this, R.layout.item_template, items));
		gridView.setOnItemClickListener(new PatternItemClickListener(this));
		selectedImage = (ImageView) this.findViewById(R.id.selectedImage);
		
		if(this.pipView==1 && !this.pipStyle)
		{
			selectedImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), StyleFrames.plainFrames[selectedIndex]));
		}
		else
		{
			selectedImage.setImageBitmap( applyColorFilter( BitmapFactory.decodeResource(getResources(), StyleFrames.colorFrames[selectedIndex]), filterColor));
		}
		doneImage = (ImageView) findViewById(R.id.doneImage);

		colorImage.setOnClickListener(new TintClickListener(this));
		
		doneImage.setOnClickListener(new DoneClickListener(this));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Back finishes this activity and reports the key as handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {
		}
	}

}
