/*
 * Dagger factory written as a single-element enum because DataHelper has no dependencies; each
 * get() still returns a new DataHelper.
 */
package com.welmevia.library.data.cache;

import dagger.internal.Factory;

public enum DataHelper_Factory implements Factory<DataHelper> {
  INSTANCE;

  @Override
  public DataHelper get() {  
    return new DataHelper();
  }

  public static Factory<DataHelper> create() {
    return INSTANCE;
  }
}
