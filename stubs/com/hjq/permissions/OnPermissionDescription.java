// Stand-in for XXPermissions (com.hjq.permissions): the description shown with a request (handed through to the interceptor).
package com.hjq.permissions;

public interface OnPermissionDescription {
}
