package app.tbs.webview;

import android.content.Context;

import app.tbs.utils.ByteReader;

import java.io.IOException;
import java.util.UnknownFormatConversionException;

public class OatFileReader {
    public static int EI_DATA = 5;
    public static int HEADER_BUFFER_SIZE = 16;
    public static char[] headerBuffer = new char[HEADER_BUFFER_SIZE];
    public static String DEX2OAT_KEY = "dex2oat-cmdline";
    public static long OAT_DATA_OFFSET = 4096;

    public static String getDex2OatCommandLine(Context context, String oatFilePath) throws IOException {
        ByteReader reader = new ByteReader(oatFilePath);
        reader.readChars(headerBuffer);
        // The byte at index 5 of the header selects the byte order for every later multi-byte
        // read.
        reader.setLittleEndian(headerBuffer[EI_DATA] == 1);
        // Moves to byte 4096, where the oat data starts.
        reader.seek(OAT_DATA_OFFSET);
        char[] data = readOatData(reader);
        return findDex2OatValue(new String(data));
    }

    public static String findDex2OatValue(String oatFileData) {
        // The data holds alternating keys and values separated by NUL characters
        String[] data = oatFileData.split("\0");
        // Entries are taken in pairs; split drops a trailing empty value, so a last key with no
        // value reads as "".
        for (int i = 0; i < data.length; ) {
            String key = data[i++];
            String value = i < data.length ? data[i++] : "";
            if (key.equals(DEX2OAT_KEY)) {
                return value;
            }
        }
        // An empty string means the key was not present.
        return "";
    }

    public static char[] readOatData(ByteReader reader) throws IOException {
        char[] header = new char[4];
        char[] version = new char[4];

        reader.readChars(header);
        if (header[0] != 'o' || header[1] != 'a' || header[2] != 't') {
            throw new UnknownFormatConversionException(String.format("Invalid art magic %c%c%c", header[0], header[1], header[2]));
        }
        reader.readChars(version);
        // Skip the header fields; versions up to '4' carry three more
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        // Versions whose second version character is '4' or lower carry three extra header ints,
        // so the length read below lands on a different offset for newer versions.
        if (version[1] <= '4') {
            reader.readInt();
            reader.readInt();
            reader.readInt();
        }
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        // The key-value store length comes from the file itself; a negative value makes the array
        // allocation fail.
        int length = reader.readInt();
        char[] data = new char[length];
        reader.readChars(data);
        return data;
    }
}
