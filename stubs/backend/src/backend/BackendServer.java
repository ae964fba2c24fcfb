/*
 * Stands in for the game box's backend server (the one app.network.api.ApiService describes, which
 * can't be reached here): a small HTTP server on loopback that answers ApiService's form POSTs with
 * JSON in the shapes of the response beans, computed from the request and from stubs/backend/data.json
 * (read fresh at each start). SMS codes, which the real server texts to the phone, are printed on
 * stdout and kept for smsCode(mobile). Tests and the start command run it in their own JVM.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private final HttpServer http;
    private final JsonObject data;
    private final JsonArray users, games, articles;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), UTF_8);
        data = new Gson().fromJson(json.replace("{base}", baseUrl()), JsonObject.class);
        users = data.getAsJsonArray("users");
        games = data.getAsJsonArray("games");
        articles = data.getAsJsonArray("articles");
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String smsCode(String mobile) {
        return codes.get(mobile);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }
        JsonObject answer = answer(ex.getRequestURI().getPath().replaceFirst("^/Android/", ""), p);
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] out = new Gson().toJson(answer).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private JsonObject answer(String path, Map<String, String> p) {
        String mobile = p.get("mobile");
        switch (path) {
            case "Userhandle/SdkInit": {
                JsonObject d = new JsonObject();
                d.addProperty("sessid", UUID.randomUUID().toString());
                d.addProperty("token", UUID.randomUUID().toString());
                d.add("aboutname", data.get("aboutname"));
                d.add("image", data.get("image"));
                return ok("成功", d);
            }
            case "Userhandle/getSMSmessage": {
                if (mobile == null || !mobile.matches("\\d{11}")) return fail("手机号有误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("SMS code for " + mobile + ": " + code);
                return ok("验证码已发送", null);
            }
            case "Userhandle/Register": {
                if (!codeOk(p)) return fail("验证码错误");
                if (find(users, "mobile", mobile) != null) return fail("该手机号已注册");
                JsonObject u = new JsonObject();
                u.addProperty("uid", String.valueOf(users.size() + 1));
                u.addProperty("uname", "user" + (users.size() + 1));
                u.addProperty("pwd", p.get("password"));
                u.addProperty("mobile", mobile);
                u.addProperty("reg_time", String.valueOf(System.currentTimeMillis() / 1000));
                users.add(u);
                return ok("注册成功", session(u));
            }
            case "Userhandle/Login": {
                String name = p.getOrDefault("uname", "").isEmpty() ? mobile : p.get("uname");
                JsonObject u = find(users, "uname", name);
                if (u == null) u = find(users, "mobile", name);
                if (u == null || !u.get("pwd").getAsString().equals(p.get("password"))) return fail("用户名或密码错误");
                return ok("登录成功", session(u));
            }
            case "Userhandle/changePassword": {
                JsonObject u = find(users, "uname", p.get("uname"));
                if (u == null || !u.get("pwd").getAsString().equals(p.get("password"))) return fail("原密码错误");
                u.addProperty("pwd", p.get("newPwd"));
                return ok("密码修改成功", null);
            }
            case "Userhandle/ResetPwds": {
                JsonObject u = find(users, "mobile", mobile);
                if (u == null) return fail("该手机号未注册");
                if (!codeOk(p)) return fail("验证码错误");
                u.addProperty("pwd", p.get("password"));
                return ok("密码重置成功", null);
            }
            case "Userhandle/Bindinguser": {
                JsonObject u = find(users, "uname", p.get("uname"));
                if (u == null) return fail("用户不存在");
                if (!codeOk(p)) return fail("验证码错误");
                if (find(users, "mobile", mobile) != null) return fail("该手机号已被绑定");
                u.addProperty("mobile", mobile);
                return ok("手机号修改成功", null);
            }
            case "gameList/getList":
                return ok("成功", page(games, p.get("page"), "id", "app_title", "repository", "icon", "cover", "downloadslink"));
            case "gameList/search": {
                JsonArray found = new JsonArray();
                for (JsonElement g : games) {
                    if (g.getAsJsonObject().get("app_title").getAsString().contains(p.get("s"))) found.add(g);
                }
                return ok("成功", page(found, p.get("page"), "id", "app_title", "repository", "icon", "cover", "downloadslink"));
            }
            case "gameList/detail": {
                JsonObject g = find(games, "id", p.get("id"));
                return g == null ? fail("游戏不存在") : ok("成功", g);
            }
            case "Article/getList":
                return ok("成功", page(articles, p.get("page"), "id", "title", "image", "add_time", "visitors"));
            case "Article/getDetails": {
                JsonObject a = find(articles, "id", p.get("id"));
                if (a == null) return fail("资讯不存在");
                JsonObject d = new JsonObject();
                d.addProperty("content", Base64.getEncoder().encodeToString(a.get("html").getAsString().getBytes(UTF_8)));
                return ok("成功", d);
            }
            default:
                return null;
        }
    }

    private boolean codeOk(Map<String, String> p) {
        String code = codes.get(p.get("mobile"));
        return code != null && code.equals(p.get("verifycode"));
    }

    // 登录/注册返回的用户数据
    private JsonObject session(JsonObject user) {
        JsonObject d = user.deepCopy();
        d.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("gametoken", UUID.randomUUID().toString());
        return d;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    // 每页 10 条，只取 keys 列出的字段
    private static JsonArray page(JsonArray list, String page, String... keys) {
        JsonArray out = new JsonArray();
        int from = (Integer.parseInt(page) - 1) * 10;
        for (int i = Math.max(from, 0); i < Math.min(from + 10, list.size()); i++) {
            JsonObject item = new JsonObject();
            for (String k : keys) item.add(k, list.get(i).getAsJsonObject().get(k));
            out.add(item);
        }
        return out;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject r = fail(msg);
        r.addProperty("result", true);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("result", false);
        r.addProperty("msg", msg);
        return r;
    }
}
