package io.github.pelderen.logger.events;

/**
 * Log events interface
 */
public interface LogEvent {

    /**
     * Retrieve event value
     *
     * @return specific log event value
     */
    String getValue();

}
