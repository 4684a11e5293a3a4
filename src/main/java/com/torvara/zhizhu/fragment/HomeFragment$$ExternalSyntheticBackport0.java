/*
 * Declares an empty public final class that has no fields or methods.
 */
package com.torvara.zhizhu.fragment;

public final class HomeFragment$$ExternalSyntheticBackport0 {}
