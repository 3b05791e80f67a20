/*
 * String values for root status answers and the Android OS name.
 */
package com.aldelin.android.emulator;

/**
 * Emulator detector constants
 *
 */

class Constants {

  public final static String ROOT_NO="no";
  public final static String ROOT_YES="yes";
  public final static String OS_ANDROID="android";
}
