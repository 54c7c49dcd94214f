package com.telvivo.mixer;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;
import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.SelectionListener;

import java.util.ArrayList;

/**
 * Generates the thumbnail lists for textures and background colors
 */
public class ThumbnailBuilder {

    /**
     * Static so that click listeners can look up the selected entry by view id after populating
     * has returned; each populate call replaces these fields.
     */
    public static int[] textureIds = null;
    public static String[] colorHexes = null;
    public static ArrayList savedItems = new ArrayList();
    public static int[] textureDrawables = null;

    /**
     * Generate a list of textures for the given layout
     *
     * @param context      context for getting resources
     * @param layout       linear layout to populate
     * @param resultPicker listener for click events
     */
    public static void populateTextures(Context context, LinearLayout layout, final SelectionListener resultPicker, int color) {
        // The dimension resource is in pixels and is truncated to int; each thumbnail is a square
        // of this size with 5 px margins.
        int dimension = (int) (context.getResources().getDimension(R.dimen.textureSize));

        if (layout != null) {
            // Clears earlier thumbnails so repeated calls do not stack duplicates.
            layout.removeAllViewsInLayout();
        }

        // textureIds supplies the value reported on click and textureDrawables the image shown;
        // both are indexed by the same i.
        textureIds = TextureResourceIds.maskIds;
        textureDrawables = TextureResourceIds.maskThumbnailIds;

        for (int i = 0; i < textureIds.length; i++) {

            LinearLayout.LayoutParams linearLayoutParameters =
                    new LinearLayout.LayoutParams(dimension, dimension);

            linearLayoutParameters.setMargins(5, 5, 5, 5);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(linearLayoutParameters);
            imageView.setImageResource(textureDrawables[i]);
            // The view id is the array index, starting at 0, and the click listeners use it to
            // find their entry.
            imageView.setId(i);
            imageView.setOnClickListener(new TextureClickListener(resultPicker, imageView));

            layout.addView(imageView);
        }
    }

    /**
     * Generate a list of colors for the given layout
     *
     * @param context      context for getting resources
     * @param layout       linear layout to populate
     * @param resultPicker listener for click events
     */
    public static void populateColors(Context context, LinearLayout layout, final SelectionListener resultPicker, int color) {
        int dimension = (int) (context.getResources().getDimension(R.dimen.textureSize));

        if (layout != null) {
            layout.removeAllViewsInLayout();
        }

        colorHexes = ColorPalette.colorHexes;

        for (int i = 0; i < colorHexes.length; i++) {

            LinearLayout.LayoutParams linearLayoutParameters =
                    new LinearLayout.LayoutParams(dimension, dimension);

            linearLayoutParameters.setMargins(5, 5, 5, 5);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(linearLayoutParameters);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every entry of ColorPalette.colorHexes must be a valid color.
            imageView.setBackgroundColor(Color.parseColor(colorHexes[i]));
            imageView.setId(i);
            imageView.setOnClickListener(new ColorClickListener(resultPicker, imageView));
            layout.addView(imageView);
        }
    }
}
