package com.telvivo.blur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvivo.maker.BitmapUtils;
import com.telvivo.mixer.ImageEffects;
import com.telvivo.mixer.ImageUtils;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SharedState;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.CreationsActivity;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.Calendar;

/**
 * Touch-blur screen. The collage home starts it with the picked picture's file path in "image".
 * It shows the picture, and wherever the finger passes the blurred copy from
 * ImageEffects.applyBlur is painted over it. Save writes the picture to the gallery folder the way
 * the editors do and opens CreationsActivity.
 */
public class BlurActivity extends Activity implements View.OnTouchListener {

    /** Blur radius in picture pixels. */
    static final float BLUR_RADIUS = 25;
    /** Width of the finger's stroke in screen pixels. */
    static final float BRUSH_WIDTH = 60;

    ImageView imageView;
    /** The shown picture; the strokes are painted into it, so it is also what Save writes. */
    Bitmap picture;
    /** Paints the blurred copy (its shader) along the finger's path. */
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_blur);
        imageView = (ImageView) findViewById(R.id.blurImage);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        String path = getIntent().getStringExtra("image");
        Bitmap source = path == null ? null
                : ImageUtils.loadSampledBitmap(this, metrics.widthPixels, metrics.heightPixels, false, null, path);
        // The path is null when the picker's uri could not be resolved: there is nothing to edit.
        if (source == null) {
            finish();
            return;
        }
        picture = source.copy(Bitmap.Config.ARGB_8888, true);
        brush.setShader(new BitmapShader(ImageEffects.applyBlur(this, picture, BLUR_RADIUS),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        imageView.setImageBitmap(picture);
        imageView.setOnTouchListener(this);
    }

    /**
     * Paints the blurred copy along the finger's way, from the last touch point to this one; a
     * touch down paints one round spot.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view shows the picture through its image matrix; its inverse gives picture pixels.
        Matrix toPicture = new Matrix();
        imageView.getImageMatrix().invert(toPicture);
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        brush.setStrokeWidth(toPicture.mapRadius(BRUSH_WIDTH));
        Canvas canvas = new Canvas(picture);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            canvas.drawPoint(point[0], point[1], brush);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            canvas.drawLine(lastX, lastY, point[0], point[1], brush);
        }
        lastX = point[0];
        lastY = point[1];
        imageView.invalidate();
        return true;
    }

    public void onClickSave(View v) {
        SharedState.currentBitmap = picture;
        // The file name is the app name, an underscore and the current time in milliseconds.
        SharedState.savedFileName = getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
        if (BitmapUtils.saveToGallery(getApplicationContext(), picture, picture.getWidth(), picture.getHeight(),
                SharedState.savedFileName)) {
            Toast.makeText(this, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            SharedState.selectedIndex = 2;
            startActivity(new Intent(this, CreationsActivity.class));
        } else {
            Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
