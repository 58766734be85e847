/*
 * Stands in for the app's backend, which cannot be had. A small in-memory server that speaks the
 * app's wire protocol (plain GET query strings, "state"/"accessToken" headers, and the
 * {"code","msg","data"} envelope) and computes every answer from state loaded from /mall-seed.json.
 */
package com.mivano.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MallServer {

    private static final String ROOT = "/frontend/";
    private static final String[] HOME_AREAS = {"B", "C", "D", "E", "F", "H", "S", "T"};
    private static final String[] DETAIL_FIELDS = {"areaDetailsUrl", "areaDetailsCode", "areaDetailsName",
            "areaDetailsUrlType", "areaDetailsPic", "appUrl", "h5Url"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A business failure: answered with HTTP 200 and this code and message in the envelope. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An account as stored in the seed file (filled by Gson). */
    private static final class User {
        String mobile, salt, hash, wid, memberUnitsId, unitNo, userId, createdTime;
        String agentStatus, agentCode, invatationCode;
        BigDecimal balance, kingBeanBalance;
        Map<String, Integer> holdings;
        List<JsonObject> cards;
        /** User centre: bean ledgers (newest first), consignment orders, stored address, inviter's code. */
        List<JsonObject> kingbeanLog, redbeanLog, sellOrders;
        JsonObject address;
        String inviter;
    }

    /** The seed file's shape. */
    private static final class Seed {
        List<User> users;
        List<JsonObject> products;
        JsonObject home, notice, kefu, config;
        JsonArray banners;
        /** User centre: card rules, share text, the broker org codes, users registered with an invite code. */
        JsonArray cardRules;
        JsonObject share;
        List<String> orgCodes;
        List<JsonObject> invitedUsers;
    }

    private final HttpServer http;
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, String> widByToken = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> lastHeaders = new HashMap<>();
    private final Seed seed;

    private MallServer(Seed seed) throws IOException {
        this.seed = seed;
        for (User u : seed.users) {
            usersByMobile.put(u.mobile, u);
        }
        for (JsonObject p : seed.products) {
            products.put(p.get("productNo").getAsString(), p);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext(ROOT, this::handle);
    }

    /** Binds 127.0.0.1 on a free port, loads the seed data and starts serving. */
    public static MallServer start() {
        try (InputStream in = MallServer.class.getResourceAsStream("/mall-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("mall-seed.json is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            MallServer server = new MallServer(GSON.fromJson(reader, Seed.class));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    /** Changes one of the app switches that config/global.do serves, as the operator would. */
    public synchronized void setConfig(String key, String value) {
        seed.config.addProperty(key, value);
    }

    /** The "state" and "accessToken" headers of the last call to {@code path} (relative to /frontend/). */
    public synchronized Map<String, String> lastHeaders(String path) {
        Map<String, String> headers = lastHeaders.get(path);
        return headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String rawQuery = exchange.getRequestURI().getRawQuery();
        byte[] body;
        synchronized (this) {
            String token = record(path, exchange.getRequestHeaders());
            body = GSON.toJson(answer(path, rawQuery, token)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Remembers the headers of this call and returns its access token (null when absent). */
    private String record(String path, Headers headers) {
        Map<String, String> seen = new HashMap<>();
        for (String name : new String[]{"state", "accessToken"}) {
            String value = headers.getFirst(name);
            if (value != null) {
                seen.put(name, value);
            }
        }
        lastHeaders.put(path, seen);
        return seen.get("accessToken");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(decode(key), decode(value));
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject answer(String path, String rawQuery, String token) {
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data = GSON.toJsonTree(route(path, parseQuery(rawQuery), token));
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "成功");
            envelope.add("data", data);
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", 1);
            envelope.addProperty("msg", "服务器繁忙，请稍后再试");
        }
        return envelope;
    }

    // ---------------------------------------------------------------- endpoints

    private Object route(String path, Map<String, String> q, String token) {
        switch (path) {
            case "customer/login.do":
                return login(q.get("mobile"), q.get("pwd"));
            case "customer/logout.do":
                if (token != null) {
                    widByToken.remove(token);
                }
                return null;
            case "config/global.do":
                return seed.config;
            case "notice/getNoticesNew.do":
                return seed.notice;
            case "shop/banner.do":
                return seed.banners;
            case "shop/homePage.do":
                return homePage();
            case "auth/customer/customerInfo.do":
                return userInfo(owner(token, q.get("wid")));
            case "auth/customer/balance.do":
                return balance(user(token));
            case "auth/kefu/kefuInfo.do":
                user(token);
                return seed.kefu;
            case "auth/shop/myProductList.do":
                return holdings(owner(token, q.get("wid")));
            case "auth/customer/moneylog/kingbean.do":
                return page(user(token).kingbeanLog, q);
            case "auth/customer/moneylog/redbean.do":
                return page(user(token).redbeanLog, q);
            case "auth/card/asset.do":
                return cardAssets(user(token), q);
            case "auth/card/asset/log.do":
                return cardLog(user(token), q.get("assetno"));
            case "card/rule.do":
                return listOf("cardInfoList", seed.cardRules);
            case "auth/pay/withdrawList.do":
                return page(sellList(user(token)), q);
            case "auth/pay/withdrawDetails.do":
                return sellDetail(user(token), q.get("orderNum"));
            case "agent/isAgent.do":
                return agentState(user(token));
            case "agent/applyAgent.do":
                return applyAgent(user(token), q.get("orgCode"));
            case "agent/myCard.do":
                return myCard(user(token));
            case "agent/myCustomer.do":
                return myCustomers(user(token), q);
            case "wechat/getWxShareDesc.do":
                return shareDesc(token);
            case "auth/shop/myAddress.do":
                return address(user(token));
            case "auth/shop/updateAddress.do":
                return updateAddress(owner(token, q.get("wid")), q);
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private JsonObject login(String mobile, String pwd) {
        User u = mobile == null ? null : usersByMobile.get(mobile);
        if (u == null || pwd == null || !u.hash.equals(sha256Hex(u.salt + pwd))) {
            throw new Fail(1, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        widByToken.put(token, u.wid);
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", token);
        t.addProperty("wid", u.wid);
        t.addProperty("memberUnitsId", u.memberUnitsId);
        t.addProperty("unitNo", u.unitNo);
        t.addProperty("mobile", u.mobile);
        t.addProperty("userId", u.userId);
        t.addProperty("userType", "1");
        t.addProperty("agentStatus", u.agentStatus);
        t.addProperty("flag", "0");
        t.addProperty("sessionId", UUID.randomUUID().toString());
        t.addProperty("broker", "");
        t.addProperty("orgId", "");
        t.addProperty("createdTime", u.createdTime);
        return t;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("wid", u.wid);
        o.addProperty("memberUnitsId", u.memberUnitsId);
        o.addProperty("unitNo", u.unitNo);
        o.addProperty("mobile", u.mobile);
        o.addProperty("balance", money(u.balance));
        o.addProperty("kingBeanBalance", money(u.kingBeanBalance));
        o.addProperty("sumAssetbalance", money(usableCardBalance(u)));
        o.addProperty("agentStatus", u.agentStatus);
        o.addProperty("agentCode", u.agentCode);
        o.addProperty("invatationCode", u.invatationCode);
        return o;
    }

    private JsonObject balance(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("redBalance", money(u.balance));
        o.addProperty("kingBalance", money(u.kingBeanBalance));
        o.addProperty("sumAssetbalance", money(usableCardBalance(u)));
        return o;
    }

    private JsonArray holdings(User u) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> h : u.holdings.entrySet()) {
            JsonObject p = products.get(h.getKey());
            if (p != null && h.getValue() > 0) {
                JsonObject item = product(p);
                item.addProperty("totalNum", h.getValue());
                list.add(item);
            }
        }
        return list;
    }

    /** The home page: each seeded area with its details, and each detail with its series' products. */
    private JsonObject homePage() {
        JsonObject home = new JsonObject();
        for (String key : HOME_AREAS) {
            JsonObject area = seed.home.getAsJsonObject(key);
            JsonObject out = new JsonObject();
            out.addProperty("areaUrl", str(area, "areaUrl"));
            out.addProperty("areaName", str(area, "areaName"));
            out.addProperty("areaColor", str(area, "areaColor"));
            out.addProperty("isDisplay", str(area, "isDisplay"));
            JsonArray details = new JsonArray();
            JsonArray seeded = area.getAsJsonArray("areaDetailsVOList");
            for (int i = 0; i < seeded.size(); i++) {
                details.add(detail(seeded.get(i).getAsJsonObject(), i + 1));
            }
            out.add("areaDetailsVOList", details);
            home.add(key, out);
        }
        return home;
    }

    private JsonObject detail(JsonObject seeded, int priority) {
        JsonObject d = new JsonObject();
        for (String field : DETAIL_FIELDS) {
            d.addProperty(field, str(seeded, field));
        }
        JsonArray series = seriesProducts(d.get("areaDetailsCode").getAsString());
        d.addProperty("areaDetailsPrioritry", String.valueOf(priority));
        d.addProperty("productCount", String.valueOf(series.size()));
        d.add("productVOList", series);
        return d;
    }

    private JsonArray seriesProducts(String seriesId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : products.values()) {
            for (JsonElement tag : p.getAsJsonArray("series")) {
                if (tag.getAsString().equals(seriesId)) {
                    list.add(product(p));
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- user centre

    /** Reviews a pending broker application, as the operator would: approved "2", rejected "0". */
    public synchronized void reviewAgent(String mobile, boolean approved) {
        usersByMobile.get(mobile).agentStatus = approved ? "2" : "0";
    }

    /** One page (pageNo from 1, pageSize rows) of {@code all} as {reList:[...]}. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int size = intParam(q, "pageSize", 20);
        int from = (intParam(q, "pageNo", 1) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = Math.max(from, 0); all != null && i < all.size() && i < from + size; i++) {
            rows.add(all.get(i));
        }
        return listOf("reList", rows);
    }

    private static JsonObject listOf(String key, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add(key, rows == null ? new JsonArray() : rows);
        return o;
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user's cards whose state is in the comma-separated {@code assetstatus}, paged, with all cards in "list". */
    private JsonObject cardAssets(User u, Map<String, String> q) {
        List<String> states = java.util.Arrays.asList(String.valueOf(q.get("assetstatus")).split(","));
        List<JsonObject> picked = new ArrayList<>();
        JsonArray all = new JsonArray();
        for (JsonObject card : u.cards) {
            JsonObject c = card.deepCopy();
            c.remove("logs");
            all.add(c);
            if (q.get("assetstatus") == null || states.contains(str(card, "assetstatus"))) {
                picked.add(c);
            }
        }
        JsonObject o = page(picked, q);
        o.add("list", all);
        o.addProperty("url", "");
        return o;
    }

    private JsonObject cardLog(User u, String assetno) {
        for (JsonObject card : u.cards) {
            if (str(card, "assetno").equals(assetno)) {
                JsonArray logs = new JsonArray();
                if (card.has("logs")) {
                    for (JsonElement e : card.getAsJsonArray("logs")) {
                        JsonObject log = e.getAsJsonObject().deepCopy();
                        log.addProperty("assetno", assetno);
                        log.addProperty("wid", u.wid);
                        logs.add(log);
                    }
                }
                return listOf("cardAssetLogList", logs);
            }
        }
        throw new Fail(1, "卡不存在");
    }

    private List<JsonObject> sellList(User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : u.sellOrders == null ? new ArrayList<JsonObject>() : u.sellOrders) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"orderNum", "orderType", "buyMoney", "fee", "remark"}) {
                row.add(field, order.get(field));
            }
            rows.add(row);
        }
        return rows;
    }

    private JsonObject sellDetail(User u, String orderNum) {
        for (JsonObject order : u.sellOrders == null ? new ArrayList<JsonObject>() : u.sellOrders) {
            if (str(order, "orderNum").equals(orderNum)) {
                JsonObject info = new JsonObject();
                for (String field : new String[]{"orderType", "remark", "remark2", "buyMoney", "exceptMoney",
                        "successTime", "createTime", "fee", "orderNum"}) {
                    info.addProperty(field, str(order, field));
                }
                JsonArray goods = new JsonArray();
                for (Map.Entry<String, JsonElement> g : order.getAsJsonObject("goods").entrySet()) {
                    JsonObject item = product(products.get(g.getKey()));
                    item.addProperty("totalNum", g.getValue().getAsInt());
                    goods.add(item);
                }
                JsonObject o = new JsonObject();
                o.add("productInfo", goods);
                o.add("bankInfo", order.get("bankInfo"));
                o.add("orderInfo", info);
                return o;
            }
        }
        throw new Fail(1, "订单不存在");
    }

    private static JsonObject agentState(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("type", u.agentStatus);
        o.addProperty("orgCode", u.agentCode);
        return o;
    }

    /** Files a broker application under a known org code; it then waits for review (status "1"). */
    private Object applyAgent(User u, String orgCode) {
        if ("2".equals(u.agentStatus)) {
            throw new Fail(1, "您已是经纪人");
        }
        if ("1".equals(u.agentStatus)) {
            throw new Fail(1, "申请正在审核中");
        }
        if (orgCode == null || orgCode.trim().isEmpty()) {
            throw new Fail(1, "请输入机构代码");
        }
        if (!seed.orgCodes.contains(orgCode.trim())) {
            throw new Fail(1, "机构代码不存在");
        }
        u.agentStatus = "1";
        u.agentCode = orgCode.trim();
        return new JsonObject();
    }

    /** The user's invite code (made on first call) and the address of its QR image. */
    private JsonObject myCard(User u) {
        if (u.invatationCode == null || u.invatationCode.isEmpty()) {
            u.invatationCode = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase();
        }
        JsonObject o = new JsonObject();
        o.addProperty("invatationCode", u.invatationCode);
        o.addProperty("qrCodeUrl", str(seed.share, "qrBase") + u.invatationCode);
        return o;
    }

    /** Users who registered with this user's invite code, filtered by a mobile substring, paged; counts = all matches. */
    private JsonObject myCustomers(User u, Map<String, String> q) {
        String key = q.get("searchKey") != null ? q.get("searchKey") : q.get("mobile");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> candidates = new ArrayList<>(seed.invitedUsers);
        for (User other : usersByMobile.values()) {
            JsonObject c = new JsonObject();
            c.addProperty("mobile", other.mobile);
            c.addProperty("inviter", other.inviter);
            c.addProperty("addTime", other.createdTime);
            candidates.add(c);
        }
        for (JsonObject c : candidates) {
            String mobile = str(c, "mobile");
            if (u.invatationCode != null && !u.invatationCode.isEmpty() && u.invatationCode.equals(str(c, "inviter"))
                    && (key == null || mobile.contains(key.trim()))) {
                JsonObject row = new JsonObject();
                row.addProperty("mobile", mobile);
                row.addProperty("addTime", str(c, "addTime"));
                found.add(row);
            }
        }
        JsonObject o = page(found, q);
        o.addProperty("counts", found.size());
        return o;
    }

    /** The share text; the link carries the caller's invite code when there is one. */
    private JsonObject shareDesc(String token) {
        String code = "";
        if (token != null && widByToken.containsKey(token) && user(token).invatationCode != null) {
            code = user(token).invatationCode;
        }
        JsonObject o = new JsonObject();
        o.addProperty("link", str(seed.share, "link") + code);
        o.addProperty("title", str(seed.share, "title"));
        o.addProperty("desc", str(seed.share, "desc"));
        return o;
    }

    private static final String[] ADDRESS_FIELDS = {"receiveName", "phoneNo", "province", "city", "region", "detailAddress"};

    /** The stored address; every field is "" when none is stored. */
    private static JsonObject address(User u) {
        JsonObject o = new JsonObject();
        for (String field : ADDRESS_FIELDS) {
            o.addProperty(field, u.address == null ? "" : str(u.address, field));
        }
        return o;
    }

    private static Object updateAddress(User u, Map<String, String> q) {
        JsonObject a = new JsonObject();
        for (String field : ADDRESS_FIELDS) {
            String value = q.get(field);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(1, "请填写完整的收货地址");
            }
            a.addProperty(field, value.trim());
        }
        if (!a.get("phoneNo").getAsString().matches("1\\d{10}")) {
            throw new Fail(1, "请输入正确的手机号码");
        }
        u.address = a;
        return new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    /** A catalogue product as the client sees it (without the server's series tags). */
    private static JsonObject product(JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.remove("series");
        return copy;
    }

    /** The user behind the access token; code -1 when the token is missing, unknown or revoked. */
    private User user(String token) {
        String wid = token == null ? null : widByToken.get(token);
        if (wid == null) {
            throw new Fail(-1, "登录过期");
        }
        for (User u : usersByMobile.values()) {
            if (u.wid.equals(wid)) {
                return u;
            }
        }
        throw new Fail(-1, "登录过期");
    }

    /** The token's user, who must also be the owner of {@code wid}. */
    private User owner(String token, String wid) {
        User u = user(token);
        if (!u.wid.equals(wid)) {
            throw new Fail(1, "用户信息不匹配");
        }
        return u;
    }

    private static BigDecimal usableCardBalance(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject card : u.cards) {
            if ("USABLE".equals(card.get("assetstatus").getAsString())) {
                sum = sum.add(card.get("assetbalance").getAsBigDecimal());
            }
        }
        return sum;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
