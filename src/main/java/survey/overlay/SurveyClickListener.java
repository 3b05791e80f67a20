package survey.overlay;

import android.view.View;

/** Dismisses the overlay on click when the survey is clickable. */
class SurveyClickListener implements View.OnClickListener {

    /**
     * Clicks do nothing until a survey is set and reports itself clickable.
     */
    final SurveyOverlay overlay;

    SurveyClickListener(SurveyOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        try {
            if (overlay.survey != null && overlay.survey.isClickable()) {
                // The same flags as ForcedDismissTask.
                overlay.dismiss(true, true);
            }
        } catch (Exception err) {
        }
    }
}
