/*
 * ArrayAdapter of drawable resource IDs that shows each one in an ImageView inflated from
 * item_template.
 */
package com.telvivo.mixer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.ArrayList;

public class ImageAdapter extends ArrayAdapter<Integer> {

    public ImageAdapter(Context context, int resource, ArrayList<Integer> imageIds) {
        super(context, resource, imageIds);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Integer image = getItem(position);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call, and the passed convertView is replaced rather than
        // reused.
        convertView = inflater.inflate(R.layout.item_template, parent, false);
        // The holder only holds the image view during this call and is not stored on the row.
        ViewHolder holder = new ViewHolder(this);
        holder.imageView = (ImageView) convertView.findViewById(R.id.imageViewItem);

        // The Integer item is unboxed here, so a null entry throws NullPointerException.
        holder.imageView.setImageResource(image);

        return convertView;
    }
}
