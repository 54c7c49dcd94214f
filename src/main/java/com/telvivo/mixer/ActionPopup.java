package com.telvivo.mixer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dslr.camera.effect.photo.editor.dslrphotoeffect.topfreeapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of actions shown at a view: each item with its icon and title. A tap closes the
 * popup and tells the listener the item's position (in the order added) and its action id.
 */
public class ActionPopup {
	private final Context context;
	private final PopupWindow window;
	private final LinearLayout list;
	private final List<ActionItem> items = new ArrayList<ActionItem>();
	private ItemSelectedListener listener;

	/**
	 * orientation lays the items out as LinearLayout does: 1 (VERTICAL) one under another in a
	 * scrolling column.
	 */
	public ActionPopup(Context context, int orientation) {
		this.context = context;
		View root = LayoutInflater.from(context).inflate(R.layout.action_popup, null);
		list = (LinearLayout) root.findViewById(R.id.actionList);
		list.setOrientation(orientation);
		window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setOutsideTouchable(true);
	}

	public void addActionItem(final ActionItem item) {
		final int position = items.size();
		items.add(item);
		View view = LayoutInflater.from(context).inflate(R.layout.action_item, list, false);
		((ImageView) view.findViewById(R.id.actionIcon)).setImageDrawable(item.icon);
		((TextView) view.findViewById(R.id.actionTitle)).setText(item.title);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
				listener.onItemSelected(ActionPopup.this, position, item.getActionId());
			}
		});
		list.addView(view);
	}

	public void setOnItemSelectedListener(ItemSelectedListener listener) {
		this.listener = listener;
	}

	public ActionItem getActionItem(int position) {
		return items.get(position);
	}

	/** Shows the list by anchor, half the screen high; it scrolls. */
	public void show(View anchor) {
		window.setHeight(anchor.getRootView().getHeight() / 2);
		window.showAsDropDown(anchor);
	}
}
