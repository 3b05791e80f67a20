/*
 * Couples a BonusEvent with a map of parameters. getValue delegates to the wrapped constant, so a
 * null event throws there, and getParams returns the map exactly as stored.
 */
package com.welmevia.library.logger;

import io.github.pelderen.logger.events.LogEvent;

import java.util.Map;

public class ParametrizedBonusEvent implements LogEvent {

    private BonusEvent event;
    private Map<String, Object> params;

    public ParametrizedBonusEvent(BonusEvent event, Map<String, Object> params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public String getValue() {
        return event.getValue();
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
