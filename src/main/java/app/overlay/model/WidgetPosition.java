/*
 * Screen anchors for the widget; SurveyController passes one into SessionData.
 */
package app.overlay.model;

public enum WidgetPosition {
	TOP_LEFT,
	BOTTOM_LEFT,
	TOP_RIGHT,
	BOTTOM_RIGHT,
	MIDDLE_LEFT,
	MIDDLE_RIGHT
}
