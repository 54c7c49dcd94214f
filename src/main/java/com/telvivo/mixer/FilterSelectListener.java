package com.telvivo.mixer;

class FilterSelectListener implements ItemSelectedListener {
	final PhotoEffectActivity activity;

	FilterSelectListener(PhotoEffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(ActionPopup source, int position, int actionId) {
		// The chosen item's action id becomes the filter number that ApplyFilterTask switches on,
		// then the filter is applied.
		PhotoEffectActivity.selectedFilterId = activity.filterPopup
				.getActionItem(position).getActionId();
		activity.applyFilterAsync();
	}

}
