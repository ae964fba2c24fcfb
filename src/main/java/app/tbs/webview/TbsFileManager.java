/*
 * Manages on-disk copies of the X5 core APK. It resolves and creates the backup directory, copies
 * a downloaded APK into it under a name chosen by version type and the oversea setting, and
 * searches several directory types for an existing backup. It also deletes cached copies. Paths
 * come from TbsFiles.getDirPath by type number, and a directory counts as holding a backup only
 * when it contains the expected x5 file name. Failures are logged or ignored, so callers see null
 * or nothing.
 */
package app.tbs.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import app.tbs.utils.TbsFiles;
import app.tbs.utils.TbsLog;
import app.tbs.utils.TbsVersions;

import java.io.File;

public class TbsFileManager {
    // Download folder names; the array is not used
    static {
        String[] downloadingDirs = {"tbs_downloading_com.tencent.mtt", "tbs_downloading_com.tencent.mm",
                "tbs_downloading_com.tencent.mobileqq", "tbs_downloading_com.tencent.tbs", "tbs_downloading_com.qzone"};
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getBackupApkDir(Context context) {
        File dir;
        // Type 4 is also the first type findApkDir searches, so new backups go where the search
        // looks first.
        int dirType = 4;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                dir = null;
            } else {
                dir = new File(TbsFiles.getDirPath(context, dirType));
            }
            if (dir != null) {
                // A missing folder is created here, but a failing mkdirs is not reported and the
                // File is returned either way.
                if ((!dir.exists()) && (!dir.isDirectory())) {
                    dir.mkdirs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TbsLog.log("TbsDownload", "[TbsApkDownloader.backupApkPath] Exception is " + e.getMessage());
            dir = null;
        }
        return dir;
    }

    public static File getApkDirForType(Context context, int type) {
        File root = new File(TbsFiles.getDirPath(context, type));
        if (root.exists() && root.isDirectory()) {
            // Only the name that matches the oversea setting counts; an oversea device whose
            // folder holds only x5.tbs.org gets null.
            String name = TbsSettings.isOversea(context) ? "x5.oversea.tbs.org" : "x5.tbs.org";
            if (new File(root, name).exists()) {
                return root;
            }
        }

        return null;
    }
    public static void installApkFile(File apkFile, Context context) {
        if ((apkFile != null) && (apkFile.exists())) {
            try {
                File backupDir = TbsFileManager.getBackupApkDir(context);
                if (backupDir != null) {
                    File target;
                    int versionType = TbsPrefs.getInstance(context).prefs.getInt("tbs_download_version_type", 0);
                    // Version type 1 stores the APK as x5.tbs.decouple; any other value, including
                    // the default 0, uses the oversea or normal org name.
                    if (versionType == 1) {
                        target = new File(backupDir, "x5.tbs.decouple");
                    } else {
                        String name = TbsSettings.isOversea(context) ? "x5.oversea.tbs.org" : "x5.tbs.org";
                        target = new File(backupDir, name);
                    }
                    target.delete();
                    TbsFiles.copyFile(apkFile, target);
                    // When the APK was not stored as the decouple copy but its version equals the
                    // saved decouple core version, x5.tbs.decouple is refreshed too, unless it
                    // already has that version.
                    if ((TbsPrefs.getInstance(context).prefs.getInt("tbs_download_version_type", 0) != 1) && (TbsPrefs.getInstance(context).prefs.getInt("tbs_decouplecoreversion", 0) == TbsVersions.getApkVersion(context, apkFile))) {
                        File decoupleFile = new File(backupDir, "x5.tbs.decouple");
                        if (TbsVersions.getApkVersion(context, apkFile) != TbsVersions.getApkVersion(context, decoupleFile)) {
                            decoupleFile.delete();
                            TbsFiles.copyFile(apkFile, decoupleFile);
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return;
    }
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File findApkDir(Context context) {
        File dir = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                dir = null;
            } else {
                // Types 4, 3, 2 and 1 are tried in that order, and the first one holding a backup
                // wins.
                dir = getApkDirForType(context, 4);
                if (dir == null) {
                    dir = getApkDirForType(context, 3);
                }
                if (dir == null) {
                    dir = getApkDirForType(context, 2);
                }
                if (dir == null) {
                    dir = getApkDirForType(context, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TbsLog.log("TbsDownload", "[TbsApkDownloader.backupApkPath] Exception is " + e.getMessage());
            dir = null;
        }
        return dir;

    }

    /**
     * Removes x5.tbs and x5.tbs.temp from the data dir and both org backups from the backup dir,
     * keeping x5.tbs.decouple; an exception ends the cleanup silently.
     */
    public static void clearCachedApks(Context context) {
        try {
            TbsStorage.init();
            File dataDir = TbsStorage.getDataDir(context);
            new File(dataDir, "x5.tbs").delete();
            new File(dataDir, "x5.tbs.temp").delete();
            File backupDir = TbsFileManager.getBackupApkDir(context);
            if (backupDir != null) {
                new File(backupDir, "x5.tbs.org").delete();
                new File(backupDir, "x5.oversea.tbs.org").delete();
            }
        } catch (Exception ignore) {
        }
    }

    public void throwNull() {
        throw null;
    }
}
