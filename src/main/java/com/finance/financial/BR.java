/*
 * Binding-variable id constants; the only one, _all, equals zero.
 */
package com.finance.financial;

public class BR {
  public static final int _all = 0;
}
