/*
 * Integer ids for the bindable property names used by the data binding layouts, numbered from 0 in
 * alphabetical order after the reserved `_all` entry.
 */
package com.jaltato.customer;

public class BR {
  /**
   * Id 0 is the wildcard that data binding treats as "every property changed", so all bound
   * expressions refresh.
   */
  public static final int _all = 0;

  public static final int backgroundSrc = 1;

  public static final int hintText = 2;

  public static final int iconSrc = 3;

  public static final int isAdmin = 4;

  public static final int isCopyVisible = 5;

  public static final int isWhatsappVisible = 6;

  public static final int itemSrc = 7;

  public static final int leadingDrawableSrc = 8;

  public static final int textColor = 9;

  public static final int titleText = 10;

  public static final int trailingDrawableSrc = 11;
}
