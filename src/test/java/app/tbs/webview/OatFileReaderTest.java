/*
 * Builds minimal OAT-like files in a temporary folder and checks that
 * OatFileReader.getDex2OatCommandLine returns the dex2oat-cmdline value from the key-value store.
 * It covers both byte orders and both header sizes, and expects an empty string when the key is
 * absent.
 */
package app.tbs.webview;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OatFileReaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // ELF identification (byte 5: 1 little, 2 big endian); at 4096 the oat magic, version, the
    // header ints (18 when version[1] <= '4', else 15), the key-value store's length and the store.
    String read(boolean little, String version, String store) throws Exception {
        // For example, version "039" has '3' at index 1, giving 18 header ints, while "079" has
        // '7', giving 15.
        int ints = version.charAt(1) <= '4' ? 18 : 15;
        // The 12 bytes cover "oat\n" (4), the three version characters and their NUL (4) and the
        // 4-byte store length; for "039" with the store below, that is 4096 + 12 + 72 + the
        // store's length.
        ByteBuffer b = ByteBuffer.allocate(4096 + 12 + ints * 4 + store.length())
                .order(little ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        b.put(new byte[]{0x7f, 'E', 'L', 'F', 2, (byte) (little ? 1 : 2)});
        b.position(4096);
        b.put(("oat\n" + version + "\0").getBytes());
        for (int i = 0; i < ints; i++) {
            // A fill value, written in the chosen byte order like every other int.
            b.putInt(0x01020304);
        }
        b.putInt(store.length()).put(store.getBytes());
        File f = tmp.newFile();
        Files.write(f.toPath(), b.array());
        return OatFileReader.getDex2OatCommandLine(null, f.getPath());
    }

    @Test
    public void readsDex2OatCommandLine() throws Exception {
        String store = "classpath\0/a.jar\0dex2oat-cmdline\0--compiler-filter=speed\0";
        assertEquals("--compiler-filter=speed", read(true, "039", store));
        assertEquals("--compiler-filter=speed", read(false, "079", store));
        // A store without the dex2oat-cmdline key yields an empty string.
        assertEquals("", read(true, "079", "classpath\0/a.jar\0"));
    }
}
