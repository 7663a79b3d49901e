/*
 * A single method, called with the outcome of one permission request.
 */
package com.garrolia.basekit.utils.permission;

import java.util.List;

/**
 * Result of a PermissionActivity request: granted, or the denied permissions (null when none).
 */
public interface PermissionResultCallback {
    void onResult(boolean granted, List<String> deniedPermissions);
}
