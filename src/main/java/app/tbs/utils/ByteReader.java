/*
 * Wraps a read-only RandomAccessFile for positioned reads. Callers seek to an absolute offset,
 * then read byte strings and 32-bit integers. The byte order of those integers follows the
 * littleEndian flag, which defaults to false (big-endian).
 */
package app.tbs.utils;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 按字节读取文件，多字节整数按设定的字节序组合
 */
public class ByteReader {
    public RandomAccessFile file;
    public boolean littleEndian;

    public ByteReader(String path) throws IOException {
        file = new RandomAccessFile(path, "r");
    }

    public void setLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    /**
     * 每个字节读成一个 char
     */
    public void readChars(char[] chars) throws IOException {
        byte[] bytes = new byte[chars.length];
        file.readFully(bytes);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff keeps bytes above 0x7f positive, e.g. byte -1 becomes char 255
            // rather than 0xFFFF.
            chars[i] = (char) (bytes[i] & 0xff);
        }
    }

    public void seek(long offset) throws IOException {
        // Moves to the absolute file offset (OatFileReader passes 4096, where the oat header starts).
        file.seek(offset);
    }

    public int readInt() throws IOException {
        int value = file.readInt();
        // RandomAccessFile always reads big-endian, so little-endian mode swaps the bytes: file
        // bytes 01 00 00 00 give 1 instead of 16777216.
        return littleEndian ? Integer.reverseBytes(value) : value;
    }
}
