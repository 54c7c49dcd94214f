/*
 * Adapter behind the sticker grid. Each cell loads its drawable through the shared Universal Image
 * Loader instance and keeps the resource id as its view id, which StickerClickListener reads on a
 * tap. setStickerIds swaps in a whole new set and triggers a redraw.
 */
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
 * Grid of drawable stickers. A tap reports the sticker's resource id to the listener's
 * onStickerChosen.
 */
public class StickerAdapter extends BaseAdapter {

    Context context;
    /**
     * Drawable resource ids. Each one also serves as its cell's view id, so duplicate entries
     * produce cells with equal ids.
     */
    private int[] stickerIds;
    SelectionListener listener;
    private int layoutResId;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    /**
     * Replaces the array reference and tells the attached list to rebuild, so the cells then show
     * the new set; a null array makes getCount throw.
     */
    public void setStickerIds(int[] stickerIds) {
        this.stickerIds = stickerIds;
        notifyDataSetChanged();
    }

    public StickerAdapter(Context context, int layoutResId, int[] stickerIds,
                          SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.layoutResId = layoutResId;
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

        // A new cell is inflated on every call, and convertView is ignored.
        convertView = LayoutInflater.from(context).inflate(R.layout.c9529, parent, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgrowsticker);
        imageView.setId(stickerIds[position]);
        imageLoader.displayImage("drawable://" + stickerIds[position], imageView, displayOptions);
        imageView.setOnClickListener(new StickerClickListener(this, imageView));
        return convertView;
    }
}
