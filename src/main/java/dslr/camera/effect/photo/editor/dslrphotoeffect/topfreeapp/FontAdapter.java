/*
 * Backs a list of fonts loaded from the app's assets. Each row's text view is drawn in one font,
 * and a tap hands that font's asset path to the SelectionListener through FontClickListener.
 */
package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontAdapter extends BaseAdapter {

    Context context;
    private String[] fontNames;
    SelectionListener listener;
    private int layoutResId;
    private DisplayImageOptions displayOptions;


    /**
     * fontNames must be asset-relative paths, because getView passes each one straight to
     * Typeface.createFromAsset.
     */
    public FontAdapter(Context context, int layoutResId, String[] fontNames, SelectionListener selectionListener) {
        this.context = context;
        this.listener = selectionListener;
        this.layoutResId = layoutResId;
        this.fontNames = fontNames;
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        // One row per font path; a null array throws here.
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so every call also
        // loads the typeface from assets again.
        convertView = LayoutInflater.from(context).inflate(R.layout.c9526, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.textViewFontItem);
        // The tag stores the asset path so FontClickListener can report it on a tap.
        textView.setTag(fontNames[position]);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                fontNames[position]));
        textView.setOnClickListener(new FontClickListener(this, textView));
        return convertView;
    }
}
