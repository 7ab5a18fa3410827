/*
 * Holds the ids that generated bindings compare change notifications against.
 */
package com.obnorel.app;

/**
 * Binding variable ids. No layout declares a variable; _all stands for a change of every property.
 */
public class BR {
  public static final int _all = 0;
}
