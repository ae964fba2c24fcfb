/*
 * Implements standard Base64 with the + and / alphabet and = padding. encode turns bytes into
 * text. decode turns text back into bytes and then into a String in the platform default charset.
 * Both use the tables filled once in the static block. decode strips spaces, tabs and line breaks
 * first, needs whole 4-char groups, accepts padding only in the last group, and returns null on
 * malformed input.
 */
package app.support;

/**
 * Base64 编码/解码
 */
public final class StringEncoder {

    /**
     * Maps an ASCII char to its 6-bit value, or to -1 for chars outside the alphabet, including
     * '='.
     */
    public static final byte[] decodeMap = new byte[128];
    public static final char[] encodeMap = new char[64];

    static {
        for (int i = 0; i < 128; i++) {
            decodeMap[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeMap[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeMap[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeMap[i] = (byte) (i - '0' + 52);
        }
        decodeMap['+'] = 62;
        decodeMap['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            encodeMap[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeMap[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeMap[i] = (char) ('0' + j);
        }
        encodeMap[62] = '+';
        encodeMap[63] = '/';
    }

    public static String decode(String str) {
        if (str == null) {
            return null;
        }
        char[] base64Data = str.toCharArray();
        // Works on the copy made by toCharArray; afterwards only its first len chars are
        // meaningful.
        int len = removeWhitespace(base64Data);
        if (len % 4 != 0) {
            return null;
        }
        int numberQuadruple = len / 4;

        // An empty or all-whitespace input decodes to an empty string.
        if (numberQuadruple == 0) {
            return "";
        }
        byte decodedData[] = new byte[numberQuadruple * 3];
        char d1, d2, d3, d4;
        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Every group but the last must be four alphabet chars; padding fails the check here
        // because '=' maps to -1.
        for (i = 0; i < numberQuadruple - 1; i++) {
            if (!isValidBase64Char(d1 = base64Data[dataIndex++])
                    || !isValidBase64Char(d2 = base64Data[dataIndex++])
                    || !isValidBase64Char(d3 = base64Data[dataIndex++])
                    || !isValidBase64Char(d4 = base64Data[dataIndex++])) {
                return null;
            }

            byte b1 = decodeMap[d1];
            byte b2 = decodeMap[d2];
            byte b3 = decodeMap[d3];
            byte b4 = decodeMap[d4];
            // Four 6-bit values (24 bits) split into three bytes of 6+2, 4+4 and 2+6 bits.
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        if (!isValidBase64Char(d1 = base64Data[dataIndex++]) || !isValidBase64Char(d2 = base64Data[dataIndex++])) {
            return null;
        }

        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        if (!isValidBase64Char(d3) || !isValidBase64Char(d4)) {
            // "xx==" carries one byte and "xxx=" carries two; any other mix, such as "xx=x",
            // returns null.
            if (isPadding(d3) && isPadding(d4)) {
                // The second char's low 4 bits would be dropped, so they must be zero. For
                // example, "TQ==" gives T=19 and Q=16, producing 19<<2 | 16>>4 = 77, which is 'M'.
                if ((decodeMap[d2] & 0xf) != 0) {
                    return null;
                }

                // After the loop, i is numberQuadruple - 1, so i*3 counts the bytes already
                // decoded and equals encodedIndex.
                byte[] lastData = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, lastData, 0, i * 3);
                lastData[encodedIndex] = (byte) (decodeMap[d1] << 2 | decodeMap[d2] >> 4);
                return new String(lastData);
            }
            if (!isPadding(d3) && isPadding(d4)) {
                byte b3 = decodeMap[d3];
                // The third char's low 2 bits would be dropped, so they must be zero. For example,
                // "TWE=" gives T=19, W=22 and E=4, producing the bytes 77 and (22&15)<<4 | 4>>2 =
                // 97, which is "Ma".
                if ((b3 & 3) != 0) {
                    return null;
                }

                byte[] lastData = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, lastData, 0, i * 3);
                lastData[encodedIndex++] = (byte) (decodeMap[d1] << 2 | decodeMap[d2] >> 4);
                lastData[encodedIndex] = (byte) (((decodeMap[d2] & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return new String(lastData);
            }
            return null;
        }

        byte b1 = decodeMap[d1];
        byte b2 = decodeMap[d2];
        byte b3 = decodeMap[d3];
        byte b4 = decodeMap[d4];
        decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
        decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
        decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);

        return new String(decodedData);
    }

    public static String encode(final byte[] data) {
        if (data == null) {
            return null;
        }
        // size and mode count bits, so mode 0, 8 or 16 means 0, 1 or 2 bytes remain after the full
        // triplets. For example, 5 bytes give 40 bits: one triplet, mode 16, and 8 output chars.
        int size = 8 * data.length;
        int mode = size % 24;
        int numberTriplets = size / 24;

        if (size == 0) {
            return "";
        }
        int numberQuartet = mode == 0 ? numberTriplets : numberTriplets + 1;
        char encodedData[] = new char[numberQuartet * 4];
        byte k, l, b1, b2, b3;
        int encodedIndex = 0;
        int dataIndex = 0;
        for (int i = 0; i < numberTriplets; i++) {
            b1 = data[dataIndex++];
            b2 = data[dataIndex++];
            b3 = data[dataIndex++];
            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 3);
            // Java bytes are signed and >> copies the sign, so for a negative byte the XOR clears
            // the copied high bits. For example, 0xFF >> 2 becomes 0x3F, which is 63.
            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & 0x80) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = ((b3 & 0x80) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);
            encodedData[encodedIndex++] = encodeMap[val1];
            // k carries b1's low 2 bits and l carries b2's low 4 bits into the next output char.
            encodedData[encodedIndex++] = encodeMap[val2 | (k << 4)];
            encodedData[encodedIndex++] = encodeMap[(l << 2) | val3];
            encodedData[encodedIndex++] = encodeMap[b3 & 0x3f];
        }

        if (mode == 8) {
            b1 = data[dataIndex];
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = encodeMap[val1];
            encodedData[encodedIndex++] = encodeMap[k << 4];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex] = '=';
        } else if (mode == 16) {
            b1 = data[dataIndex++];
            b2 = data[dataIndex];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & 0x80) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            encodedData[encodedIndex++] = encodeMap[val1];
            encodedData[encodedIndex++] = encodeMap[val2 | (k << 4)];
            encodedData[encodedIndex++] = encodeMap[l << 2];
            encodedData[encodedIndex] = '=';
        }
        return new String(encodedData);
    }

    public static boolean isWhitespace(char c) {
        return ((c == ' ') || (c == '\r') || (c == '\n') || (c == '\t'));
    }

    public static boolean isPadding(char c) {
        return (c == '=');
    }

    public static boolean isValidBase64Char(char c) {
        // The c < 128 check keeps the index inside decodeMap.
        return (c < 128 && decodeMap[c] != -1);
    }

    /**
     * Moves the non-whitespace chars to the front of data in place and returns their count; a null
     * array counts as zero chars.
     */
    public static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

}
