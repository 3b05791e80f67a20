/*
 * Contract for adding and removing ILogger instances; each call returns a LoggerCombiner.
 */
package io.github.pelderen.logger;

public interface LoggerCombiner {

    LoggerCombiner addLogger(ILogger logger);

    LoggerCombiner removeLogger(ILogger logger);

}
