/*
 * Exercises TbsFileManager on the Robolectric app's directories. installApkFile copies an apk into
 * the backup directory under a name chosen by two TbsPrefs settings. findApkDir picks a directory
 * that holds an overseas apk. clearCachedApks deletes the cached apks from the data and backup
 * directories.
 */
package app.tbs.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tbs.utils.TbsFiles;

@RunWith(RobolectricTestRunner.class)
public class TbsFileManagerTest {
    Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Creates the directory if needed, writes a three-byte file into it and returns the file, so
     * callers can compare its contents or check that it was deleted.
     */
    File file(File dir, String name) throws Exception {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3}).toFile();
    }

    @Test
    public void installsFindsAndClearsApks() throws Exception {
        File backup = TbsFileManager.getBackupApkDir(ctx);
        assertTrue(backup.isDirectory());

        File apk = file(ctx.getCacheDir(), "core.apk");
        // With default prefs the copy is named x5.tbs.org, and its bytes must match the source.
        TbsFileManager.installApkFile(apk, ctx);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(backup, "x5.tbs.org").toPath()));
        // Setting is_oversea switches the copy's name to x5.oversea.tbs.org.
        TbsPrefs.getInstance(ctx).prefs.edit().putBoolean("is_oversea", true).commit();
        TbsFileManager.installApkFile(apk, ctx);
        assertTrue(new File(backup, "x5.oversea.tbs.org").exists());
        // With download version type 1 added while is_oversea stays true, the name becomes
        // x5.tbs.decouple.
        TbsPrefs.getInstance(ctx).prefs.edit().putInt("tbs_download_version_type", 1).commit();
        TbsFileManager.installApkFile(apk, ctx);
        assertTrue(new File(backup, "x5.tbs.decouple").exists());

        // 海外：类型 4 里只剩 x5.tbs.org，3 和 1 里有海外 apk，取 3
        File dir3 = new File(TbsFiles.getDirPath(ctx, 3));
        file(dir3, "x5.oversea.tbs.org");
        file(new File(TbsFiles.getDirPath(ctx, 1)), "x5.oversea.tbs.org");
        new File(backup, "x5.oversea.tbs.org").delete();
        assertEquals(dir3, TbsFileManager.findApkDir(ctx));

        File data = TbsStorage.getDataDir(ctx);
        // These files sit in both the data and backup directories, and every one must be gone
        // after clearing.
        File[] cached = {file(data, "x5.tbs"), file(data, "x5.tbs.temp"),
                file(backup, "x5.tbs.org"), file(backup, "x5.oversea.tbs.org")};
        TbsFileManager.clearCachedApks(ctx);
        for (File f : cached) {
            assertFalse(f.exists());
        }
    }
}
