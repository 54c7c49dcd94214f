package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Text background picker. The first two cells show fixed drawables, and every later entry of colors is
 * drawn as a solid color, so entries from index 2 on must be color ints.
 */
public class TextBackgroundAdapter extends BaseAdapter {

    Context context;
    private int[] colors;
    SelectionListener listener;
    private int layoutResId;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    public TextBackgroundAdapter(Context context, int layoutResId, int[] colors,
                                 SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.layoutResId = layoutResId;
        this.colors = colors;

        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }


    @Override
    public int getCount() {
        return colors.length;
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

        // A new row is inflated per call; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.c9529, parent, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgrowsticker);
        // The view id carries the raw array value, color or not, and taps report it to
        // onTextBackgroundChosen.
        imageView.setId(colors[position]);
        if (position == 0)
            imageView.setImageResource(R.drawable.text_font_13);
        else if (position == 1)
            imageView.setImageResource(R.drawable.text_font_12);
        else
            imageView.setBackgroundColor(colors[position]);
        imageView.setOnClickListener(new TextBackgroundClickListener(this, imageView));
        return convertView;
    }
}
