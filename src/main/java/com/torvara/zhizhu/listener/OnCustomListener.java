/*
 * Callback with an untyped varargs payload; each caller defines what the arguments mean and their
 * order.
 */
package com.torvara.zhizhu.listener;

public interface OnCustomListener {
    void OnCustom(Object... args);
}
