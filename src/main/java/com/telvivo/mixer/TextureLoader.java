/*
 * Fills a LinearLayout with square picker swatches, one ImageView per texture drawable or per
 * color hex. populateTextures and populateColors each clear the layout first. Each swatch gets its
 * array index as its view ID and a click listener tied to the given SelectionListener.
 * populateColors also copies the ColorPalette.colorHexes reference into the static colorHexes
 * field that the color listener reads.
 */
package com.telvivo.mixer;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;

import java.util.ArrayList;

public class TextureLoader {
    public static String[] colorHexes = null;
    public static ArrayList stickerList = new ArrayList();

    /**
     * Order matters: TextureLoaderTextureClickListener reads this array by the swatch's view ID.
     */
    public static int[] textureResIds = new int[]{R.drawable.babytexure1, R.drawable.babytexure2, R.drawable.babytexure3, R.drawable.babytexure4, R.drawable.babytexure5, R.drawable.babytexure6, R.drawable.babytexure7, R.drawable.babytexure8, R.drawable.babytexure9, R.drawable.babytexure10, R.drawable.babytexure11, R.drawable.babytexure12, R.drawable.babytexure13, R.drawable.babytexure14, R.drawable.babytexure15, R.drawable.babytexure16, R.drawable.babytexure17, R.drawable.babytexure18, R.drawable.babytexure19, R.drawable.babytexure20, R.drawable.babytexure21, R.drawable.babytexure22, R.drawable.babytexure23, R.drawable.babytexure24, R.drawable.babytexure25, R.drawable.babytexure26, R.drawable.babytexure27, R.drawable.babytexure28, R.drawable.babytexure29, R.drawable.babytexure30, R.drawable.babytexure31, R.drawable.babytexure32, R.drawable.babytexure33, R.drawable.babytexure34, R.drawable.babytexure35};

    public static void populateTextures(Context context, LinearLayout linearLayout, SelectionListener listener, int overlayListener) {
        // getDimension gives pixels, which are truncated to int and used for both width and
        // height, so every swatch is square.
        int textureSize = (int) context.getResources().getDimension(R.dimen.textureSize);

        // Only the clearing is guarded; the layout must still be non-null because swatches are
        // added to it below.
        if (linearLayout != null) {
            // removeAllViewsInLayout does not request a layout pass itself; the addView calls that
            // follow do.
            linearLayout.removeAllViewsInLayout();
        }

        for (int i = 0; i < textureResIds.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textureSize, textureSize);
            // Margins are set in raw pixels, 5 on each side, whatever the screen density.
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(textureResIds[i]);
            // The ID is the array index, 0 to 34 for the 35 textures; for example, the third
            // swatch gets ID 2 and maps to textureResIds[2].
            imageView.setId(i);
            imageView.setOnClickListener(new TextureLoaderTextureClickListener(listener, imageView));
            linearLayout.addView(imageView);
        }
    }

    public static void populateColors(Context context, LinearLayout linearLayout, SelectionListener listener, int overlayListener) {
        int textureSize = (int) context.getResources().getDimension(R.dimen.textureSize);

        if (linearLayout != null) {
            linearLayout.removeAllViewsInLayout();
        }

        // TextureLoaderColorClickListener reads this static field, so it stays null until populateColors has
        // run.
        colorHexes= ColorPalette.colorHexes;

        // ColorPalette.colorHexes must be non-null here, and its length sets how many swatches
        // appear.
        for (int i = 0; i < colorHexes.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textureSize, textureSize);
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);

            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise. One bad entry stops the loop, leaving the
            // earlier swatches already added.
            imageView.setBackgroundColor(Color.parseColor(colorHexes[i]));
            // Color swatches reuse the same index IDs starting at 0 that texture swatches use.
            imageView.setId(i);
            imageView.setOnClickListener(new TextureLoaderColorClickListener(listener, imageView));
            linearLayout.addView(imageView);
        }
    }
}
