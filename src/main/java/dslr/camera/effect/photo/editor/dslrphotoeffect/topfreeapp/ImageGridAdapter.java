package dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvivo.model.KeyValuePair;

import java.util.ArrayList;

/**
 * Raw adapter: every element must be a KeyValuePair, or the cast in getView throws
 * ClassCastException.
 */
@SuppressWarnings("rawtypes")
public class ImageGridAdapter extends ArrayAdapter {
    private ArrayList items;    // The items to display in grid
    Context context;
    private Context appContext;
    private int layoutResId;    // The item layout resource ID passed to the adapter

    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    @SuppressWarnings("unchecked")
    public ImageGridAdapter(Context context, int layoutResId, ArrayList items) {
        super(context, layoutResId, items);
        this.context = context;
        /*
         * Retain information about the context and layout resources
         */
        this.items = new ArrayList();
        this.layoutResId = layoutResId;
        appContext = context;
        this.items = items;

        imageLoader = ImageLoader.getInstance();

        // Built once per adapter and reused for every row.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }

    public void resetLoader() {
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        imageLoader.stop();
    }

    /*
     * Specify the arraylist of items to display in the grid
     */
    public void setItems(ArrayList items) {
        // Stores the given list by reference without copying it. notifyDataSetChanged makes the
        // grid redraw with the new contents.
        this.items = items;
        notifyDataSetChanged();
    }

    /*
     * Get the count of the items to display in the grid
     */
    @Override
    public int getCount() {
        // Reads this.items, not the list passed to the superclass. A null list here throws
        // NullPointerException.
        return items.size();
    }

    /*
     * Get the view to display for the selected item. This loads resources for text and image views
     * in the current item view
     *
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call and convertView is not reused, hence the ViewHolder
        // suppression.
        View row = inflater.inflate(R.layout.c9527, parent, false);
        ImageView imageViewItem = row.findViewById(R.id.imageViewItem9);
        TextView textViewItem = row.findViewById(R.id.textViewItem9);
        // The params are changed in place before the row is returned, so the size applies at first
        // layout.
        ViewGroup.LayoutParams layoutParams = imageViewItem.getLayoutParams();
        // The row is square, side = screenWidth / 2.5 computed in double and truncated. For
        // example, 1080 / 2.5 = 432.0, giving 432 px.
        layoutParams.width = (int) (PhotoEditor.screenWidth / 2.5);
        layoutParams.height = (int) (PhotoEditor.screenWidth / 2.5);
        KeyValuePair item = (KeyValuePair) items.get(position);
        textViewItem.setText(item.getKey());
        imageLoader.displayImage("file://" + item.getValue(), imageViewItem, displayOptions);

        return row;

    }

}
