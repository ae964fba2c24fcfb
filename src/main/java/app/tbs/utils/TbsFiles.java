/*
 * Static file helpers that build per-type backup directory paths under the app's files directory
 * and copy one file's bytes into another.
 */
package app.tbs.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TbsFiles {
    /**
     * 每种类型（1 到 4）在应用私有目录下各有一个文件夹；只给出路径，不创建
     */
    public static String getDirPath(Context context, int type) {
        return new File(context.getFilesDir(), "tbs_backup_" + type).getAbsolutePath();
    }

    public static void copyFile(File from, File to) throws IOException {
        // try-with-resources closes both streams even when a read or write throws; the target file
        // is created or truncated before copying.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
