/*
 * Offers log overloads with empty bodies, so calls to them do nothing.
 */
package app.pool;

/**
 * 空实现的日志方法
 */

public final class PoolLog {

    public static void log() {
    }

    public static void log(String msg) {
    }

    public static void log(String msg, Object arg) {
    }

    public static void log(String msg, Object arg1, Object arg2, Object arg3) {
    }
}
