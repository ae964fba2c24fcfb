package app.support;

import android.content.Context;

/**
 * 权限回调
 */
public interface PermissionCallback {
    /**
     * 权限已全部授予时调用
     */
    void onAllGranted(Context context);

    /**
     * 拿到请求码
     */
    int getRequestCode();

    /**
     * 获取要申请的权限
     */
    String[] getPermissions();
}
