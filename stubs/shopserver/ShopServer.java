// Stand-in for the shop's server: its users, login and register pages, poster pages and the JSON calls of UserPresenter.
package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.net.*;
import java.util.*;

public class ShopServer {
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<Object, String> passwords = new HashMap<>();

    public static String start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ShopServer shop = new ShopServer();
        server.createContext("/", exchange -> shop.handle(exchange));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes())).split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        Map<String, Object> user = sessions.get((exchange.getRequestHeaders().getFirst("Cookie") + ";").replaceAll(".*sid=([^;]*).*", "$1"));
        String path = exchange.getRequestURI().getPath();
        String mobile = p.get("mobile");
        String password = p.getOrDefault("password", "");
        Object answer = "<form method=post>手机号<input name=mobile> 密码<input name=password><button>提交</button>";
        if (path.equals("/regist") && mobile != null && !password.isEmpty() && passwords.putIfAbsent(mobile, password) == null) {
            users.put(mobile, new HashMap<>(Map.of("mobile", mobile, "invitationCode", "C" + (1000 + users.size()), "couponCount", 0)));
        }
        if (path.matches("/login|/regist") && password.equals(passwords.get(mobile))) {
            String sid = UUID.randomUUID().toString();
            sessions.put(sid, users.get(mobile));
            exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid);
            answer = "欢迎，" + mobile;
        } else if (path.equals("/poster")) {
            answer = "邀请码：" + p.get("code");
        } else if (path.startsWith("/user/")) {
            answer = user == null ? json(0, "请先登录") : switch (path) {
                case "/user/userInfo", "/user/checkLogin" -> Map.of("result", 1, "data", user, "jumpUrl", p.getOrDefault("jumpUrl", ""));
                case "/user/posterStatus" -> Map.of("result", 1, "data", user.containsKey("poster_link")
                        ? Map.of("status", 2, "poster_link", user.get("poster_link")) : Map.of("status", 0));
                case "/user/makeNewPoster" -> user.get("nameWechat") == null ? json(10002, "请先授权微信") : Map.of("result", 1, "data",
                        user.merge("poster_link", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/poster?code=" + user.get("invitationCode"), (a, b) -> b));
                case "/user/updateWechatInfo" -> {
                    user.put("nameWechat", p.get("nickName"));
                    user.put("photoWechat", p.get("headImg"));
                    yield json(1, "");
                }
                case "/user/resetPassword" -> {
                    if (password.isEmpty()) {
                        yield json(0, "请输入新密码");
                    }
                    passwords.put(user.get("mobile"), password);
                    sessions.values().removeAll(Set.of(user));
                    yield json(1, "");
                }
                default -> json(0, "请求无效");
            };
        }
        byte[] out = (answer instanceof String ? "<meta charset=utf-8>" + answer : new Gson().toJson(answer)).getBytes("UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static Map<String, Object> json(int result, String message) { return Map.of("result", result, "message", message); }
}
