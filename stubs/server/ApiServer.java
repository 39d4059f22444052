// Stand-in for the app's own server, which can't be had here: a small working replacement that keeps
// users, points and withdrawal requests in memory and answers api.ApiRest's form posts with JSON.
// Start it with: mvn -q compile exec:java -Dexec.args=PORT (the app finds it through -Dapi.url).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private static class Account {
        int id;
        String name, email, mobile, password, refCode, referredBy;
        int point;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final List<String[]> withdrawals = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer http = start(Integer.parseInt(args[0]));
        System.out.println("Listening on http://localhost:" + http.getAddress().getPort() + "/");
    }

    /** Serves a new, empty store on this machine; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        ApiServer api = new ApiServer();
        http.createContext("/", api::handle);
        http.start();
        return http;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        Map<String, Object> answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), form);
        } catch (NumberFormatException e) {
            answer = reply("error");
        }
        byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> form) {
        String mobile = form.get("mobile");
        Account account = accounts.get(mobile);
        if (account != null && !account.password.equals(form.get("password"))) {
            account = null;
        }
        switch (path) {
            case "/signup":
                if (accounts.containsKey(mobile)) {
                    return reply("exists");
                }
                Account created = new Account();
                created.id = accounts.size() + 1;
                created.name = form.get("name");
                created.email = form.get("email");
                created.mobile = mobile;
                created.password = form.get("password");
                created.refCode = "EM" + (1000 + created.id);
                created.referredBy = form.get("ref_code");
                accounts.put(mobile, created);
                return reply("ok");
            case "/login":
                if (account == null) {
                    return reply("error");
                }
                Map<String, Object> user = reply("ok");
                user.put("userId", String.valueOf(account.id));
                user.put("userName", account.name);
                user.put("userEmail", account.email);
                user.put("userMobile", account.mobile);
                user.put("userPassword", account.password);
                user.put("userRefCode", account.refCode);
                user.put("userStatus", "1");
                user.put("totalPoint", account.point);
                return user;
            case "/point":
                if (account == null) {
                    return reply("error");
                }
                account.point += Integer.parseInt(form.get("point").trim());
                return total(reply("ok"), account);
            case "/withdraw":
                if (account == null) {
                    return reply("error");
                }
                int point = Integer.parseInt(form.get("point").trim());
                if (point > account.point) {
                    Map<String, Object> limit = total(reply("limit"), account);
                    limit.put("message", "Your point not enough: you have " + account.point + " points");
                    return limit;
                }
                account.point -= point;
                withdrawals.add(new String[]{form.get("number"), form.get("method"), String.valueOf(point)});
                Map<String, Object> ok = total(reply("ok"), account);
                ok.put("message", "Withdraw request of " + point + " points to " + form.get("method") + " sent");
                return ok;
            default:
                return null;
        }
    }

    private static Map<String, Object> reply(String response) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("response", response);
        return map;
    }

    private static Map<String, Object> total(Map<String, Object> map, Account account) {
        map.put("totalPoint", account.point);
        return map;
    }
}
