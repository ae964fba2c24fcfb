/*
 * Static runtime-permission helpers that do work only from API 23 (Android 6.0) on; below it every
 * permission counts as granted and nothing is requested.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

/**
 * 权限工具类
 */
public class PermissionUtil {
    /**
     * Below API 23 nothing is requested, so no permission result callback follows.
     */
    public static void requestPermissions(Activity activity, String[] permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permission, requestCode);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // 判断系统版本是否为6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = context.checkSelfPermission(permission);
            return checkSelfPermission == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }


    /**
     * 获取权限列表中尚需授予的权限，若全被授予，则返回null
     *
     * @param context     上下文依赖
     * @param permissions 权限组
     * @return 尚需授予的权限，全部已授予时为null
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        // Returns null, not an empty array, both when everything is granted and below API 23, so
        // callers must test for null as well as length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> needRequestPermissionList = new ArrayList<String>();

            for (String perm : permissions) {
                if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissionList.add(perm);
                }
            }
            // For example, if one of three permissions is granted, the other two are returned in
            // their input order.
            if (needRequestPermissionList.size() > 0) {
                return needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
            }
        }
        return null;
    }
}
