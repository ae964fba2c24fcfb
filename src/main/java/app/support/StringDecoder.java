/*
 * Converts text to the space-separated binary codes of its chars and back. toBinary writes no
 * leading zeros and leaves a trailing space, which split drops when decoding.
 */
package app.support;

public class StringDecoder {
    /**
     * 字符串转二进制字符串（中间用空格隔开）
     *
     * @param str 普通字符串
     * @return 二进制字符串
     */
    public static String toBinary(String str) {
        String result = "";
        if (!"".equals(str)) {
            char[] chars = str.toCharArray();     //将字符串转为数组
            for (char c : chars) {
                result += Integer.toBinaryString(c) + " ";    // 把字符转为整数，再转为二进制格式，空格隔开
            }
        }
        return result;
    }

    /**
     * 二进制字符串转普通字符串
     *
     * @param binaryStr 二进制字符串（中间用空格隔开）
     * @return 普通字符串
     */
    public static String fromBinary(String binaryStr) {
        // An empty input still splits into one empty token, which decodes to the char with code 0.
        String[] strings = binaryStr.split(" ");// 将二进制字符串转为字符串数组
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            char[] charsArry = s.toCharArray();   // 将二进制字符串的每一个分割串转为数组格式
            int sum = 0;  //记录转换后的整数
            for (int i = 0; i < charsArry.length; i++) {   // 循环二进制字符
                sum += (charsArry[i] - 48) << (charsArry.length - 1 - i); // 进行二进制到整型的转换（ASCII），charsArry[i]-48：将‘0’和‘1’这两个字符的ASCII减去48（表示‘0’的ASCII，即48）的结果就是0和1，
                // <<(charsArry.length-1-i) ：左移该二进制子字符串的长度-1-当前位数的长度
            }
            // The cast keeps only the low 16 bits, so a token of more than 16 digits wraps around.
            sb.append((char) sum);// 将该二进制子字符串转换的整型转为字符型，例如二进制“1100001”-->97-->'a'。
        }
        return sb.toString();
    }
}
