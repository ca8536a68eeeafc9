package com.quareren.rummy;

/**
 * Binding variable ids. These must match the keys in InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int player = 1;
}
