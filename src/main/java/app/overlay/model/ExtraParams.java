/*
 * String-to-string map of extra parameters that SurveyController forwards to RegisterTask.
 */
package app.overlay.model;

import java.util.HashMap;

public class ExtraParams extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;
}
