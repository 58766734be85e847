/*
 * Stands in for the app's backend, which cannot be had. A small in-memory server that speaks the
 * app's wire protocol (plain GET query strings; for login, register and password reset a POST
 * body {"data":{...}}; "state"/"accessToken" headers, and the
 * {"code","msg","data"} envelope) and computes every answer from state loaded from /mall-seed.json.
 */
package com.mivano.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
        JsonObject address;
        List<JsonObject> orders, deliveries;
        /** User centre: bean ledgers (newest first), consignment orders, and the invite code this user registered with. */
        List<JsonObject> kingbeanLog, redbeanLog, sellOrders;
        String inviter;
    }

    /** The seed file's shape. */
    private static final class Seed {
        List<User> users;
        List<JsonObject> products;
        JsonObject home, notice, kefu, config;
        JsonArray banners;
        /** Mall: the categories, each product's spec record and pictures, and the card list's top image. */
        JsonArray classifies;
        JsonObject productConfig;
        String cardTopUrl;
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
    private final Map<String, String> lastQueries = new HashMap<>();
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

    /** Changes a field of the customer-service contact that auth/kefu/kefuInfo.do serves. */
    public synchronized void setKefu(String key, String value) {
        seed.kefu.addProperty(key, value);
    }

    /** The "state" and "accessToken" headers of the last call to {@code path} (relative to /frontend/). */
    public synchronized Map<String, String> lastHeaders(String path) {
        Map<String, String> headers = lastHeaders.get(path);
        return headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    /** The raw query string of the last call to {@code path} (null when it had none). */
    public synchronized String lastQuery(String path) {
        return lastQueries.get(path);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = parseQuery(rawQuery);
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(bodyData(exchange.getRequestBody()));
        }
        byte[] body;
        synchronized (this) {
            String token = record(path, exchange.getRequestHeaders());
            lastQueries.put(path, rawQuery);
            body = GSON.toJson(answer(path, query, token)).getBytes(StandardCharsets.UTF_8);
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

    /** The fields of a POST body's {@code data} object, as the app's request interceptor writes it. */
    private static Map<String, String> bodyData(InputStream in) {
        Map<String, String> fields = new HashMap<>();
        JsonElement body = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        if (body.isJsonObject() && body.getAsJsonObject().has("data")) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().getAsJsonObject("data").entrySet()) {
                fields.put(field.getKey(), field.getValue().getAsString());
            }
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject answer(String path, Map<String, String> query, String token) {
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data = GSON.toJsonTree(route(path, query, token));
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
            case "auth/shop/delivery.do":
                return delivery(owner(token, q.get("wid")), q);
            case "auth/shop/orderList.do":
                return orderList(user(token), q);
            case "auth/shop/deliveryList.do":
                return deliveryList(user(token), q);
            case "auth/shop/orderDetail.do":
                return orderDetail(user(token), q.get("orderNo"));
            case "auth/shop/deliveryDetail.do":
                return deliveryDetail(user(token), q.get("deliveryNo"));
            case "auth/shop/myAddress.do":
                return myAddress(user(token));
            case "verifyCode/getVerifyCode.do":
                return sendCode(q.get("mobile"), q.get("type"));
            case "customer/register.do":
                return register(q.get("mobile"), q.get("verifyCode"), q.get("pwd"), q.get("inviteCode"));
            case "customer/resetPwd.do":
                return resetPwd(q.get("mobile"), q.get("newPwd"), q.get("checkPwd"), q.get("verifyCode"));
            case "shop/product/list.do":
                return productList(q);
            case "shop/product/classify.do":
                return seed.classifies;
            case "shop/toDetailsList.do":
                return page(seriesProducts(q.get("detailsId")), q);
            case "shop/product/details.do":
                return productDetails(q.get("productId"));
            case "shop/product/config.do":
                return productConfig(q.get("productId"));
            case "auth/card/asset.do":
                return cardAssets(user(token), q);
            case "auth/customer/moneylog/kingbean.do":
                return page(user(token).kingbeanLog, q);
            case "auth/customer/moneylog/redbean.do":
                return page(user(token).redbeanLog, q);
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
        String token = randomHex() + randomHex();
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
            if (products.containsKey(h.getKey()) && h.getValue() > 0) {
                list.add(goods(h.getKey(), h.getValue()));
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

    // ---------------------------------------------------------------- login, register, reset password

    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    /** The SMS codes sent, by type + ":" + mobile: {code, expiry millis}. */
    private final Map<String, String[]> codes = new HashMap<>();

    /** The last SMS code sent to {@code mobile} for {@code type} ("1" register, "2" reset), or null. */
    public synchronized String smsCode(String mobile, String type) {
        String[] sent = codes.get(type + ":" + mobile);
        return sent == null ? null : sent[0];
    }

    private JsonObject sendCode(String mobile, String type) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail(1, "验证码类型错误");
        }
        if ("1".equals(type) && usersByMobile.containsKey(mobile)) {
            throw new Fail(1, "该手机号已注册");
        }
        if ("2".equals(type) && !usersByMobile.containsKey(mobile)) {
            throw new Fail(1, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MILLIS)});
        System.out.println("[MallServer] SMS code for " + mobile + " (type " + type + "): " + code);
        return new JsonObject();
    }

    /** Checks and uses up the code sent to {@code mobile} for {@code type}. */
    private void useCode(String mobile, String type, String code) {
        String[] sent = codes.get(type + ":" + mobile);
        if (sent == null || !sent[0].equals(code)) {
            throw new Fail(1, "验证码错误");
        }
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new Fail(1, "验证码已过期，请重新获取");
        }
        codes.remove(type + ":" + mobile);
    }

    private static void checkPwd(String pwd) {
        if (pwd == null || !pwd.matches("\\d{6}")) {
            throw new Fail(1, "密码须为6位数字");
        }
    }

    private JsonObject register(String mobile, String code, String pwd, String inviteCode) {
        if (mobile == null || usersByMobile.containsKey(mobile)) {
            throw new Fail(1, "该手机号已注册");
        }
        checkPwd(pwd);
        User inviter = null;
        if (inviteCode != null && !inviteCode.isEmpty()) {
            for (User u : usersByMobile.values()) {
                if ("2".equals(u.agentStatus) && inviteCode.equalsIgnoreCase(u.invatationCode)) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw new Fail(1, "邀请码不存在");
            }
        } else if ("1".equals(str(seed.config, "inviteCodeSwitch"))) {
            throw new Fail(1, "邀请码不能为空");
        }
        useCode(mobile, "1", code);
        User u = new User();
        u.mobile = mobile;
        u.salt = randomHex().substring(0, 16);
        u.hash = sha256Hex(u.salt + pwd);
        u.wid = randomHex();
        u.memberUnitsId = String.valueOf(100001 + usersByMobile.size());
        u.userId = String.valueOf(10001 + usersByMobile.size());
        u.unitNo = "001";
        u.createdTime = String.valueOf(System.currentTimeMillis());
        u.agentStatus = "-1";
        u.agentCode = "";
        u.invatationCode = "";
        u.balance = BigDecimal.ZERO;
        u.kingBeanBalance = BigDecimal.ZERO;
        u.holdings = new LinkedHashMap<>();
        u.cards = new ArrayList<>();
        u.inviter = inviter == null ? null : inviter.invatationCode;
        usersByMobile.put(mobile, u);
        return login(mobile, pwd);
    }

    private JsonObject resetPwd(String mobile, String newPwd, String checkPwd, String code) {
        User u = mobile == null ? null : usersByMobile.get(mobile);
        if (u == null) {
            throw new Fail(1, "该手机号未注册");
        }
        checkPwd(newPwd);
        if (!newPwd.equals(checkPwd)) {
            throw new Fail(1, "两次密码不一致");
        }
        useCode(mobile, "2", code);
        u.hash = sha256Hex(u.salt + newPwd);
        widByToken.values().removeIf(u.wid::equals);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- mall

    /** The catalogue filtered by keyword (in the name or description) and category, then paged. */
    private JsonObject productList(Map<String, String> q) {
        String key = q.get("searchKey") == null ? "" : q.get("searchKey").trim().toLowerCase();
        String classify = q.get("classify") == null ? "" : q.get("classify");
        JsonArray found = new JsonArray();
        for (JsonObject p : products.values()) {
            String text = (str(p, "productName") + " " + str(p, "productDesc")).toLowerCase();
            if (text.contains(key) && (classify.isEmpty() || classify.equals(str(p, "classify")))) {
                found.add(product(p));
            }
        }
        return page(found, q);
    }

    private JsonObject productById(String productId) {
        for (JsonObject p : products.values()) {
            if (str(p, "productId").equals(productId)) {
                return p;
            }
        }
        throw new Fail(1, "商品不存在");
    }

    /** The product's spec record from the seed; empty when it has none. */
    private JsonObject storedConfig(JsonObject p) {
        JsonObject c = seed.productConfig.getAsJsonObject(str(p, "productNo"));
        return c == null ? new JsonObject() : c;
    }

    private JsonObject productDetails(String productId) {
        JsonObject p = productById(productId);
        JsonArray pics = new JsonArray();
        JsonArray stored = storedConfig(p).getAsJsonArray("pics");
        for (int i = 0; stored != null && i < stored.size(); i++) {
            JsonObject pic = new JsonObject();
            pic.addProperty("picurl", stored.get(i).getAsString());
            pic.addProperty("title", str(p, "productName"));
            pic.addProperty("orderno", String.valueOf(i + 1));
            pic.addProperty("jumpurl", "");
            pics.add(pic);
        }
        JsonObject o = new JsonObject();
        o.add("productPicList", pics);
        o.add("productInfo", product(p));
        return o;
    }

    private JsonObject productConfig(String productId) {
        JsonObject p = productById(productId);
        JsonObject stored = storedConfig(p);
        JsonObject o = new JsonObject();
        o.addProperty("productNo", str(p, "productNo"));
        o.addProperty("productName", str(p, "productName"));
        o.addProperty("classify", str(p, "classify"));
        String classifyName = "";
        for (JsonElement c : seed.classifies) {
            if (str(c.getAsJsonObject(), "classify").equals(str(p, "classify"))) {
                classifyName = str(c.getAsJsonObject(), "classifyName");
            }
        }
        o.addProperty("classifyName", classifyName);
        for (String field : new String[]{"brand", "brandName", "capacity", "details", "material", "place", "spec",
                "weight", "units", "repair"}) {
            o.addProperty(field, str(stored, field));
        }
        return o;
    }

    /**
     * The user's cards whose status is in {@code assetstatus} (all without it), paged in {@code reList};
     * {@code list} holds every card and {@code url} the top image, so one body serves both callers.
     * Cards past their limit date expire first.
     */
    private JsonObject cardAssets(User u, Map<String, String> q) {
        List<String> statuses = q.get("assetstatus") == null ? null : Arrays.asList(q.get("assetstatus").split(","));
        JsonArray all = new JsonArray();
        JsonArray found = new JsonArray();
        expireCards(u);
        for (JsonObject card : u.cards) {
            JsonObject c = card.deepCopy();
            c.remove("logs");
            all.add(c);
            if (statuses == null || statuses.contains(str(card, "assetstatus"))) {
                found.add(c);
            }
        }
        JsonObject o = page(found, q);
        o.add("list", all);
        o.addProperty("url", seed.cardTopUrl == null ? "" : seed.cardTopUrl);
        return o;
    }

    // ---------------------------------------------------------------- shopcar

    private static final String[] ADDRESS_FIELDS = {"receiveName", "phoneNo", "province", "city", "region", "detailAddress"};
    private int deliverySeq;

    /**
     * A pick-up of held goods: data is [{'goodsNo':'s0001','num':'2'}] (single quotes). Checks the
     * receiver and each count against the holding, then takes the goods off the holdings and stores
     * a delivery order waiting to be sent. Answers the delivery number.
     */
    private String delivery(User u, Map<String, String> q) {
        if (isEmpty(q.get("name")) || isEmpty(q.get("phone")) || isEmpty(q.get("address"))) {
            throw new Fail(1, "请填写完整的收货信息");
        }
        JsonArray data;
        try {
            data = new JsonParser().parse(q.get("data") == null ? "" : q.get("data")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1, "提货商品有误");
        }
        if (data.size() == 0) {
            throw new Fail(1, "请选择提货商品");
        }
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : data) {
            String goodsNo = str(e.getAsJsonObject(), "goodsNo");
            int num;
            try {
                num = Integer.parseInt(str(e.getAsJsonObject(), "num"));
            } catch (NumberFormatException ex) {
                num = 0;
            }
            JsonObject p = products.get(goodsNo);
            if (p == null || num <= 0) {
                throw new Fail(1, "提货商品有误");
            }
            int total = wanted.getOrDefault(goodsNo, 0) + num;
            Integer held = u.holdings.get(goodsNo);
            if (held == null || total > held) {
                throw new Fail(1, str(p, "productName") + " 待提数量不足");
            }
            wanted.put(goodsNo, total);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            u.holdings.put(w.getKey(), u.holdings.get(w.getKey()) - w.getValue());
            JsonObject item = new JsonObject();
            item.addProperty("productNo", w.getKey());
            item.addProperty("num", w.getValue());
            items.add(item);
        }
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        d.addProperty("deliveryNo", "D" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%02d", ++deliverySeq % 100));
        d.addProperty("state", "delivered");
        d.add("items", items);
        d.addProperty("receiveName", q.get("name"));
        d.addProperty("phone", q.get("phone"));
        d.addProperty("address", q.get("address"));
        d.addProperty("remark", q.get("remark") == null ? "" : q.get("remark"));
        d.addProperty("totalAmount", q.get("totalAmount"));
        d.add("logisticsNo", JsonNull.INSTANCE);
        d.addProperty("createTime", now);
        d.add("deliveryTime", JsonNull.INSTANCE);
        d.add("receiveTime", JsonNull.INSTANCE);
        if (u.deliveries == null) {
            u.deliveries = new ArrayList<>();
        }
        u.deliveries.add(d);
        return d.get("deliveryNo").getAsString();
    }

    /** The user's buy orders, newest first, one product each. */
    private JsonObject orderList(User u, Map<String, String> q) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : newestFirst(u.orders)) {
            JsonObject row = goods(str(o, "productNo"), o.get("num").getAsInt());
            row.addProperty("orderNo", str(o, "orderNo"));
            row.addProperty("orderStatus", str(o, "orderStatus"));
            rows.add(row);
        }
        return page(rows, q);
    }

    /** The user's delivery orders, newest first, each with its goods. */
    private JsonObject deliveryList(User u, Map<String, String> q) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : newestFirst(u.deliveries)) {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", str(d, "deliveryNo"));
            row.addProperty("state", str(d, "state"));
            row.add("list", deliveryGoods(d));
            rows.add(row);
        }
        return page(rows, q);
    }

    /** One buy order; its times are epoch milliseconds, as the detail screen parses them. */
    private JsonObject orderDetail(User u, String orderNo) {
        for (JsonObject o : listOrEmpty(u.orders)) {
            if (str(o, "orderNo").equals(orderNo)) {
                JsonObject p = products.get(str(o, "productNo"));
                JsonObject d = new JsonObject();
                for (String key : new String[]{"orderNo", "createTime", "amount", "orderStatus", "donate", "payChannel", "payTime"}) {
                    d.addProperty(key, str(o, key));
                }
                d.addProperty("goodsName", str(p, "productName"));
                d.addProperty("goodsImg", str(p, "productPic"));
                return d;
            }
        }
        throw new Fail(1, "订单不存在");
    }

    /** One delivery order; its times are shown as given, so they go formatted (or null). */
    private JsonObject deliveryDetail(User u, String deliveryNo) {
        for (JsonObject d : listOrEmpty(u.deliveries)) {
            if (str(d, "deliveryNo").equals(deliveryNo)) {
                JsonObject o = new JsonObject();
                o.addProperty("deliveryNo", str(d, "deliveryNo"));
                o.addProperty("deliveryStatus", str(d, "state"));
                o.addProperty("receiveName", str(d, "receiveName"));
                o.addProperty("deliveryPhone", str(d, "phone"));
                o.addProperty("deliveryAddress", str(d, "address"));
                o.addProperty("remark", str(d, "remark"));
                o.add("logisticsNo", d.get("logisticsNo"));
                for (String key : new String[]{"createTime", "deliveryTime", "receiveTime"}) {
                    JsonElement t = d.get(key);
                    o.addProperty(key, t == null || t.isJsonNull() ? null : dateTime(t.getAsLong()));
                }
                o.add("recordVOList", deliveryGoods(d));
                return o;
            }
        }
        throw new Fail(1, "提货单不存在");
    }

    /** The stored address; every field "" when there is none. */
    private JsonObject myAddress(User u) {
        JsonObject a = new JsonObject();
        for (String key : ADDRESS_FIELDS) {
            a.addProperty(key, u.address == null ? "" : str(u.address, key));
        }
        return a;
    }

    private JsonArray deliveryGoods(JsonObject d) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("items")) {
            goods.add(goods(str(e.getAsJsonObject(), "productNo"), e.getAsJsonObject().get("num").getAsInt()));
        }
        return goods;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(listOrEmpty(list));
        sorted.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return sorted;
    }

    // ---------------------------------------------------------------- user centre

    /** Reviews a pending broker application, as the operator would: approved "2", rejected "0". */
    public synchronized void reviewAgent(String mobile, boolean approved) {
        usersByMobile.get(mobile).agentStatus = approved ? "2" : "0";
    }

    private static JsonObject listOf(String key, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add(key, rows == null ? new JsonArray() : rows);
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
        for (JsonObject order : listOrEmpty(u.sellOrders)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"orderNum", "orderType", "buyMoney", "fee", "remark"}) {
                row.add(field, order.get(field));
            }
            rows.add(row);
        }
        return rows;
    }

    private JsonObject sellDetail(User u, String orderNum) {
        for (JsonObject order : listOrEmpty(u.sellOrders)) {
            if (str(order, "orderNum").equals(orderNum)) {
                JsonObject info = new JsonObject();
                for (String field : new String[]{"orderType", "remark", "remark2", "buyMoney", "exceptMoney",
                        "successTime", "createTime", "fee", "orderNum"}) {
                    info.addProperty(field, str(order, field));
                }
                JsonArray goods = new JsonArray();
                for (Map.Entry<String, JsonElement> g : order.getAsJsonObject("goods").entrySet()) {
                    goods.add(goods(g.getKey(), g.getValue().getAsInt()));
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
        if (isEmpty(orgCode)) {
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
        JsonObject o = new JsonObject();
        o.addProperty("invatationCode", inviteCode(u));
        o.addProperty("qrCodeUrl", str(seed.share, "qrBase") + u.invatationCode);
        return o;
    }

    private static String inviteCode(User u) {
        if (u.invatationCode == null || u.invatationCode.isEmpty()) {
            u.invatationCode = randomHex().substring(0, 6).toUpperCase();
        }
        return u.invatationCode;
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
            c.addProperty("addTime", dateTime(Long.parseLong(other.createdTime)));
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

    /** The share text; a signed-in caller's link carries its invite code, made on first call as myCard makes it. */
    private JsonObject shareDesc(String token) {
        String code = "";
        if (token != null && widByToken.containsKey(token)) {
            code = inviteCode(user(token));
        }
        JsonObject o = new JsonObject();
        o.addProperty("link", str(seed.share, "link") + code);
        o.addProperty("title", str(seed.share, "title"));
        o.addProperty("desc", str(seed.share, "desc"));
        return o;
    }

    private static Object updateAddress(User u, Map<String, String> q) {
        JsonObject a = new JsonObject();
        for (String field : ADDRESS_FIELDS) {
            String value = q.get(field);
            if (isEmpty(value)) {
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

    private static List<JsonObject> listOrEmpty(List<JsonObject> list) {
        return list == null ? new ArrayList<JsonObject>() : list;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** One page ({@code pageNo} from 1, {@code pageSize} rows; all rows without them) as {@code {reList}}. */
    private static JsonObject page(JsonArray all, Map<String, String> q) {
        int size = q.get("pageSize") == null ? Math.max(all.size(), 1) : Integer.parseInt(q.get("pageSize"));
        int from = (q.get("pageNo") == null ? 0 : Integer.parseInt(q.get("pageNo")) - 1) * size;
        if (size < 1 || from < 0) {
            throw new Fail(1, "分页参数错误");
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("reList", page);
        return o;
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : listOrEmpty(all)) {
            rows.add(row);
        }
        return page(rows, q);
    }

    /** A goods row: the catalogue product {@code productNo} with its count in totalNum. */
    private JsonObject goods(String productNo, int num) {
        JsonObject item = product(products.get(productNo));
        item.addProperty("totalNum", num);
        return item;
    }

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

    /** Usable or frozen cards past their limit date become expired. */
    private static void expireCards(User u) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonObject card : u.cards) {
            String status = str(card, "assetstatus");
            if (("USABLE".equals(status) || "FROZEN".equals(status)) && str(card, "limitdate").compareTo(today) < 0) {
                card.addProperty("assetstatus", "EXPIRED");
            }
        }
    }

    private static BigDecimal usableCardBalance(User u) {
        expireCards(u);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject card : u.cards) {
            if ("USABLE".equals(card.get("assetstatus").getAsString())) {
                sum = sum.add(card.get("assetbalance").getAsBigDecimal());
            }
        }
        return sum;
    }

    private static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** 32 random hex digits. */
    private static String randomHex() {
        return UUID.randomUUID().toString().replace("-", "");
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
