/*
 * Static, process-wide login state and server base URL; RequestRouter rebuilds its Retrofit
 * service whenever baseUrl differs from the last one it used.
 */
package app.config;

/**
 * 登录状态与服务器设置
 */
public class AppConfig {
    public static String token = "";
    public static String aboutName = "";
    public static int loginState = 0;//0 未登录，1 已登录
    public static String uname = "";
    public static String uid = "";
    public static String mobile = "";
    //服务器地址，默认指向本机的后台替身
    public static String baseUrl = "http://127.0.0.1:8080/";
}
