/*
 * Reads the versionCode of an apk file on disk through PackageManager.getPackageArchiveInfo,
 * without installing it.
 */
package app.tbs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

public class TbsVersions {
    /**
     * apk 的 versionCode；读不出时为 0
     */
    public static int getApkVersion(Context context, File apkFile) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        return info == null ? 0 : info.versionCode;
    }
}
