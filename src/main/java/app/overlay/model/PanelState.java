/*
 * The overlay's three display states: nothing shown, indicator shown, or panel open.
 */
package app.overlay.model;

public enum PanelState {
	NOTHING_SHOWN,
	INDICATOR_SHOWN,
	PANEL_OPEN
}
