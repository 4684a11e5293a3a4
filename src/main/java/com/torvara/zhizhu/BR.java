/*
 * Holds binding-variable ids; only _all, value 0, is defined, matching the mapper's name table.
 */
package com.torvara.zhizhu;

public class BR {
  public static final int _all = 0;
}
