package com.welmevia.library.device;

import android.app.usage.UsageEvents;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts ascending by event timestamp. Any element that is not a UsageEvents.Event throws
 * ClassCastException.
 */
public final class EventTimeComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T a, T b) {
    return ComparisonsKt.compareValues(((UsageEvents.Event)a).getTimeStamp(),
                   ((UsageEvents.Event)b).getTimeStamp());
  }
}
