package com.telvivo.mixer;

/**
 * Told which item of an ActionPopup was tapped: its position in the order added and its action id.
 */
interface ItemSelectedListener {
	void onItemSelected(ActionPopup source, int position, int actionId);
}
