/*
 * Binding id table whose one entry, _all, is id 0.
 */
package com.example.cashnotecounter;

public class BR {
  public static final int _all = 0;
}
