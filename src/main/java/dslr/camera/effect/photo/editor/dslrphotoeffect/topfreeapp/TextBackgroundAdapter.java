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
 * Texture picker. The first two cells show fixed drawables, and every later entry of stickerIds is
 * drawn as a solid color, so entries from index 2 on must be color ints.
 */
public class TextBackgroundAdapter extends BaseAdapter {

    Context context;
    private int[] stickerIds;
    SelectionListener listener;
    private int imageSize;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    public TextBackgroundAdapter(Context context, int imageSize, int[] stickerIds,
                                 SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.imageSize = imageSize;
        this.stickerIds = stickerIds;

        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }


    @Override
    public int getCount() {
        return stickerIds.length;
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
        // onRotationChanged.
        imageView.setId(stickerIds[position]);
        if (position == 0)
            imageView.setImageResource(R.drawable.text_font_13);
        else if (position == 1)
            imageView.setImageResource(R.drawable.text_font_12);
        else
            imageView.setBackgroundColor(stickerIds[position]);
        imageView.setOnClickListener(new TextBackgroundClickListener(this, imageView));
        return convertView;
    }
}
