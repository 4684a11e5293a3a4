/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: a
 * small working replacement with the members that Tools and PermissionUtil call.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * permissions are the granted ones; allGranted is false when some were refused.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * doNotAskAgain: the system will not ask again for at least one of the refused permissions.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
