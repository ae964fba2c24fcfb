/*
 * Asks only for the callback's permissions that the activity still lacks, under the callback's
 * request code, or calls onAllGranted at once when none are missing. This class never calls
 * onAllGranted after the system dialog is answered.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

/**
 * 权限申请
 */
public class PermissionRequester {
    public Activity activity;
    public PermissionCallback callback;

    public PermissionRequester(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void checkAndRequest(Context context) {
        String[] deniedPermission = PermissionUtil.getDeniedPermissions(activity, callback.getPermissions());
        // 如果没有授权权限就进行申请权限
        if (deniedPermission != null && deniedPermission.length > 0) {
            PermissionUtil.requestPermissions(activity, deniedPermission, callback.getRequestCode());
        } else {
            callback.onAllGranted(context);
        }
    }
}
