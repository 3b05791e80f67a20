/*
 * Orders usage events by timestamp, so a list sorted with it runs from the earliest event to the
 * latest; timestamps are longs compared through Kotlin's compareValues.
 */
package com.welmevia.library.device;

import android.app.usage.UsageEvents;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts ascending by event timestamp.
 */
public final class EventTimeComparator implements Comparator<UsageEvents.Event> {
  @Override
  public final int compare(UsageEvents.Event a, UsageEvents.Event b) {
    return ComparisonsKt.compareValues(a.getTimeStamp(), b.getTimeStamp());
  }
}
