/*
 * Part of the replacement backend (stubs/server): the few real handlers that the generic operations of
 * Routes can't express: SMS validation codes (issued at random, printed to the console as the text
 * message they stand for, then checked), salt and password login, SMS and third-party login,
 * registration, user info by token, password changes, logout, uploads and generated documents; payments
 * (from the wallet balance; third-party and offline requests leave the order unpaid).
 */
package com.norvotia.c.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Objects;

public class Handlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    static JsonElement call(String name, Store store, StubServer.Request req, StubServer server, Routes.Route route) {
        switch (name) {
            case "sendCode":
                return sendCode(store, phone(store, req));
            case "checkCode":
                checkCode(store, phone(store, req), req.get("validateCode"));
                return result("0", "验证成功");
            case "validateAccount": {
                JsonObject c = new JsonObject();
                c.addProperty("exist", store.find("users", "phone", req.get("account")) == null ? "0" : "1");
                return c;
            }
            case "salt":
                return salt(store, req);
            case "login":
                return login(store, req);
            case "smsLogin":
                return smsLogin(store, req);
            case "unionLogin": {
                JsonObject bind = null;
                for (JsonObject b : store.all("platformBinds")) {
                    if (Store.text(b.get("unionId")).equals(req.get("unionId")) && Store.text(b.get("platformType")).equals(req.get("platformType"))) {
                        bind = b;
                    }
                }
                JsonObject user = bind == null ? null : store.find("users", "userId", Store.text(bind.get("userId")));
                if (user == null) {
                    return null;
                }
                JsonObject c = session(store, user, req);
                c.add("platformType", bind.get("platformType"));
                c.add("id", bind.get("id"));
                c.add("bindTime", bind.get("bindTime"));
                return c;
            }
            case "register":
                return register(store, req, route);
            case "userInfo":
                return info(user(store, req));
            case "userSalt": {
                JsonObject c = new JsonObject();
                c.add("passwordSalt", user(store, req).get("passwordSalt"));
                return c;
            }
            case "updatePassword":
                return updatePassword(store, req);
            case "changePassword":
                return changePassword(store, req);
            case "logout":
                store.tokens.remove(req.token);
                return null;
            case "upload":
                return upload(store, req, server);
            case "pay":
                return pay(store, req, route);
            case "document":
                return document(store, req, server, route);
            default:
                throw new IllegalStateException("unknown handler " + name);
        }
    }

    /** The logged-in user: "2" when the token was replaced by a login elsewhere, "1" when there is none. */
    static JsonObject user(Store store, StubServer.Request req) {
        JsonObject user = store.tokens.get(req.token);
        if (user == null && store.replacedTokens.contains(req.token)) {
            throw new StubServer.Refusal("2", "该账户已经在别的手机登录");
        }
        if (user == null) {
            throw new StubServer.Refusal("请先登录");
        }
        return user;
    }

    private static String phone(Store store, StubServer.Request req) {
        for (String key : new String[]{"account", "phone"}) {
            if (req.get(key) != null && !req.get(key).isEmpty()) {
                return req.get(key);
            }
        }
        return Store.text(user(store, req).get("phone"));
    }

    static JsonObject sendCode(Store store, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal("手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.codes.put(phone, code);
        System.out.println("SMS to " + phone + ": 您的验证码是 " + code);
        return result("0", "发送成功");
    }

    static void checkCode(Store store, String phone, String code) {
        if (code == null || !code.equals(store.codes.get(phone))) {
            throw new StubServer.Refusal("验证码错误");
        }
    }

    private static JsonObject result(String code, String msg) {
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("msg", msg);
        return c;
    }

    private static JsonObject existing(Store store, String account) {
        JsonObject user = store.find("users", "phone", account);
        if (user == null) {
            throw new StubServer.Refusal("账号不存在");
        }
        return user;
    }

    private static JsonObject salt(Store store, StubServer.Request req) {
        JsonObject user = existing(store, req.get("account"));
        user.addProperty("verificationCode", Long.toHexString(RANDOM.nextLong()));
        JsonObject c = new JsonObject();
        c.add("passwordSalt", user.get("passwordSalt"));
        c.add("verificationCode", user.get("verificationCode"));
        return c;
    }

    private static JsonObject login(Store store, StubServer.Request req) {
        JsonObject user = store.find("users", "phone", req.get("account"));
        String expected = user == null || !user.has("verificationCode") ? null
                : Store.md5(Store.text(user.get("passwordHash")) + Store.text(user.remove("verificationCode")));
        if (expected == null || !expected.equals(req.get("password"))) {
            throw new StubServer.Refusal("账号或密码错误");
        }
        checkUnion(store, req, user); // the bind-phone form of the password log-in binds as the SMS log-in does
        addUnion(store, req, user);
        return session(store, user, req);
    }

    private static JsonObject smsLogin(Store store, StubServer.Request req) {
        String phone = req.get("account");
        checkCode(store, phone, req.get("smsCode"));
        JsonObject user = store.find("users", "phone", phone);
        checkUnion(store, req, user);
        store.codes.remove(phone);
        if (user == null) {
            user = newUser(store, phone);
            user.addProperty("userType", firstNonEmpty(req.get("userType"), "0"));
        }
        addUnion(store, req, user);
        return session(store, user, req);
    }

    /** A log-in that carries a third-party unionId: one account per platform, as /user/v2/bind refuses. */
    private static void checkUnion(Store store, StubServer.Request req, JsonObject user) {
        if (req.get("unionId") != null && !req.get("unionId").isEmpty()) {
            for (JsonObject b : store.all("platformBinds")) {
                if (user != null && Objects.equals(Store.text(b.get("userId")), Store.text(user.get("userId")))
                        && Objects.equals(Store.text(b.get("platformType")), req.get("platformType"))) {
                    throw new StubServer.Refusal("该账号已绑定");
                }
            }
            for (JsonObject b : store.all("platformBinds")) {
                if (req.get("unionId").equals(Store.text(b.get("unionId")))
                        && Objects.equals(Store.text(b.get("platformType")), req.get("platformType"))) {
                    throw new StubServer.Refusal("该账号已被其他用户绑定");
                }
            }
        }
    }

    private static void addUnion(Store store, StubServer.Request req, JsonObject user) {
        if (req.get("unionId") != null && !req.get("unionId").isEmpty()) {
            // a third-party account that had no phone is bound to this one by the login
            JsonObject bind = new JsonObject();
            bind.add("userId", user.get("userId"));
            bind.addProperty("unionId", req.get("unionId"));
            bind.addProperty("platformType", req.get("platformType"));
            bind.addProperty("bindTime", now());
            store.add("platformBinds", bind);
        }
    }

    /**
     * The legacy registrations: an account (option account=, default the param phone), the SMS code
     * (param verificationCode; code=none for the enterprise form, which checks no code) and a plain
     * password; the other fields of the form are kept on the user, then set=ASSIGN (as in Routes) on it.
     * Answers a new session.
     */
    private static JsonObject register(Store store, StubServer.Request req, Routes.Route route) {
        String phone = req.get(firstNonEmpty(route.opt("account"), "phone"));
        if (!"none".equals(route.opt("code"))) {
            checkCode(store, phone, req.get("verificationCode"));
        }
        if (phone == null || phone.isEmpty() || store.find("users", "phone", phone) != null) {
            throw new StubServer.Refusal(phone == null || phone.isEmpty() ? "请输入账号" : "用户已存在");
        }
        JsonObject user = newUser(store, phone);
        req.params.entrySet().forEach(e -> {
            if (!e.getKey().matches("password|verificationCode|account|phone|userId|userCode")) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
        });
        user.addProperty("passwordHash", Store.md5(req.get("password") + Store.text(user.get("passwordSalt"))));
        route.opts("set").forEach(a -> new Routes.Ctx(store, req).assign(user, a, user));
        return session(store, user, req);
    }

    private static JsonObject newUser(Store store, String phone) {
        JsonObject user = new JsonObject();
        long id = store.seedUserMax; // above every number in use: the users' and the seed's (a blacklist's U000000009)
        for (JsonObject u : store.all("users")) {
            id = Math.max(id, Store.number(u.get("userId")));
        }
        id++;
        user.addProperty("userId", id);
        user.addProperty("userCode", String.format("U%09d", id));
        user.addProperty("phone", phone);
        user.addProperty("realPhone", phone);
        user.addProperty("userName", phone);
        user.addProperty("userType", "0");
        user.addProperty("identityType", 2); // an ordinary user: the Q&A screens label only 1 (管理员)
        user.addProperty("authStatus", "0");
        user.addProperty("realAuthStatus", "0");
        user.addProperty("showPic", 1); // the profile's 显示头像 switch reads it
        user.addProperty("roleType", 0); // a personal seller (1 企业): his listings carry it, the 个人卖家 filter reads it
        user.addProperty("passwordSalt", Long.toHexString(RANDOM.nextLong()));
        user.addProperty("passwordHash", "");
        return store.add("users", user);
    }

    /** For tests: a session of the user with this phone, as a login gives it; returns the token. */
    public static String login(Store store, String phone) {
        StubServer.Request req = new StubServer.Request();
        return Store.text(session(store, existing(store, phone), req).get("token"));
    }

    /** A new token for the user; the user's earlier tokens now answer "2". */
    private static JsonObject session(Store store, JsonObject user, StubServer.Request req) {
        store.tokens.entrySet().removeIf(e -> {
            boolean mine = e.getValue() == user;
            if (mine) {
                store.replacedTokens.add(e.getKey());
            }
            return mine;
        });
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        store.tokens.put(token, user);
        JsonObject c = new JsonObject();
        c.addProperty("token", token);
        for (String f : new String[]{"phone", "userId", "userCode", "levelTag", "areaTag"}) {
            c.add(f, user.get(f));
        }
        c.addProperty("tokenApp", req.get("tokenApp"));
        return c;
    }

    private static JsonObject info(JsonObject user) {
        JsonObject c = user.deepCopy();
        c.remove("passwordHash");
        c.remove("verificationCode");
        c.remove("payPass");
        return c;
    }

    /** Sets the password (md5hex(new + salt)) of the logged-in user, or of the account when there is none. */
    private static JsonObject updatePassword(Store store, StubServer.Request req) {
        JsonObject user = store.tokens.containsKey(req.token) ? user(store, req) : existing(store, req.get("account"));
        user.addProperty("passwordHash", req.get("password"));
        return null;
    }

    private static JsonObject changePassword(Store store, StubServer.Request req) {
        JsonObject user = user(store, req);
        if (!Store.text(user.get("passwordHash")).equals(req.get("oldPassword"))) {
            throw new StubServer.Refusal("原密码错误");
        }
        user.addProperty("passwordHash", req.get("password"));
        return null;
    }

    /** The first option NAME=BUSS:... for the request's bussType (BUSS, or * for any), split in at most LIMIT parts; null when none. */
    private static String[] forBussType(Routes.Route route, String name, StubServer.Request req, int limit) {
        for (String o : route.opts(name)) {
            String[] s = o.split(":", limit);
            if (s[0].equals("*") || s[0].equals(req.get("bussType"))) {
                return s;
            }
        }
        return null;
    }

    /**
     * A payment. Options: method=PARAM (the request field naming the channel), wallet=VALUE (the channel
     * that pays from the balance), third=VALUE:KIND (ali, wx, html, offline: what the channel's request
     * answers), order=BUSS:COLL:KEY[/param]:AMOUNT:ASSIGN (for bussType BUSS or *: the record paid, the
     * field holding the amount and the fields set once paid; without one, amount=PARAM and remark=TEXT
     * debit the balance alone, as a withdrawal does), mode=BUSS:N (for bussType BUSS or *: the market N the
     * wallet record names; else the request's tradeMode, else 2), due=BUSS:COND (for bussType BUSS or *: the
     * order is paid only while it meets COND, e.g. its unpaid status), free=FIELD (the wallet's free withdrawal quota,
     * lowered by the part of the amount it covers: its whole yuan, as the withdraw screen counts the fee).
     * Only the wallet channel pays: the balance goes down, a wallet record is written and the order's
     * fields are set. The others answer what the
     * provider's SDK or page needs to start and leave the order unpaid; offline transfers are recorded
     * for review.
     */
    private static JsonElement pay(Store store, StubServer.Request req, Routes.Route route) {
        JsonObject me = user(store, req);
        String channel = req.get(route.opt("method"));
        JsonObject order = null;
        String[] spec = forBussType(route, "order", req, 5);
        if (spec != null) {
            String[] key = spec[2].split("/");
            order = store.find(spec[1], key[0], req.get(key.length > 1 ? key[1] : key[0]));
        }
        if (spec != null && order == null) {
            throw new StubServer.Refusal("订单不存在");
        }
        String[] due = forBussType(route, "due", req, 2);
        if (order != null && due != null && !new Routes.Ctx(store, req).test(due[1], order, null)) {
            throw new StubServer.Refusal("该订单当前不能支付");
        }
        BigDecimal amount = spec == null ? new BigDecimal(firstNonEmpty(req.get(firstNonEmpty(route.opt("amount"), "costPay")), req.get("payAmount"), "0"))
                : new BigDecimal(firstNonEmpty(spec[3].startsWith("?") ? req.get(spec[3].substring(1)) : Store.text(order.get(spec[3])), "0"));
        String payNo = "P" + System.nanoTime();
        if (channel != null && channel.equals(route.opt("wallet"))) {
            JsonObject wallet = store.find("wallets", "userId", Store.text(me.get("userId")));
            BigDecimal avail = new BigDecimal(firstNonEmpty(wallet == null ? null : Store.text(wallet.get("costAvail")), "0"));
            if (amount.signum() <= 0 || avail.compareTo(amount) < 0) {
                throw new StubServer.Refusal(amount.signum() <= 0 ? "金额不正确" : "余额不足");
            }
            wallet.addProperty("costAvail", avail.subtract(amount).setScale(2).toPlainString());
            wallet.addProperty("costOut", new BigDecimal(firstNonEmpty(Store.text(wallet.get("costOut")), "0")).add(amount).setScale(2).toPlainString());
            wallet.addProperty("costTotal", new BigDecimal(firstNonEmpty(Store.text(wallet.get("costTotal")), "0")).subtract(amount).setScale(2).toPlainString());
            String quota = route.opt("free");
            if (quota != null) { // the free quota's whole yuan cover the amount first, as the withdraw screen counts them
                BigDecimal free = new BigDecimal(firstNonEmpty(Store.text(wallet.get(quota)), "0"));
                wallet.addProperty(quota, free.subtract(amount.min(free.setScale(0, java.math.RoundingMode.DOWN))).setScale(2).toPlainString());
            }
            String[] mode = forBussType(route, "mode", req, 2); // the market the money went to: 1 none, 2 tenders, 3 trading market, 5 ads
            JsonObject record = new JsonObject();
            record.add("userId", me.get("userId"));
            record.addProperty("tradeMode", Integer.parseInt(mode != null ? mode[1] : firstNonEmpty(req.get("tradeMode"), "2")));
            record.addProperty("createTime", now());
            record.addProperty("orderNo", spec == null ? payNo : req.get(spec[2].split("/")[spec[2].split("/").length - 1]));
            record.addProperty("remark", firstNonEmpty(route.opt("remark"), "余额支付"));
            record.addProperty("bussType", req.get("bussType"));
            record.addProperty("costRecord", "-" + amount.setScale(2).toPlainString());
            store.add("walletRecords", record);
            if (spec != null) {
                new Routes.Ctx(store, req).assign(order, spec[4], order);
            }
            return null;
        }
        for (String t : route.opts("third")) {
            String[] s = t.split(":");
            if (!s[0].equals(channel)) {
                continue;
            }
            JsonObject c = new JsonObject();
            switch (s[1]) {
                case "ali":
                    c.addProperty("payNo", payNo);
                    c.addProperty("orderInfo", "out_trade_no=" + payNo + "&total_amount=" + amount.toPlainString());
                    c.addProperty("payType", "ALIPAY");
                    return c;
                case "wx": {
                    JsonObject info = new JsonObject();
                    info.addProperty("appid", "");
                    info.addProperty("partnerid", "");
                    info.addProperty("prepayid", payNo);
                    info.addProperty("packageValue", "Sign=WXPay");
                    info.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
                    info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    info.addProperty("sign", "");
                    c.addProperty("payNo", payNo);
                    c.add("orderInfo", info);
                    return c;
                }
                case "html":
                    return new com.google.gson.JsonPrimitive("<html><body><h3>快钱支付</h3><p>交易号 " + payNo + "</p><p>待支付 "
                            + amount.toPlainString() + " 元</p></body></html>");
                case "offline": {
                    c.add("userId", me.get("userId"));
                    c.addProperty("refNo", firstNonEmpty(req.get("orderNo"), payNo));
                    c.addProperty("bussType", req.get("bussType"));
                    c.addProperty("outAccount", req.get("outAccount"));
                    c.addProperty("outBank", req.get("outBank"));
                    c.addProperty("outName", req.get("outName"));
                    c.addProperty("payCost", amount.toPlainString());
                    c.addProperty("payCount", 1);
                    c.addProperty("auditStatus", 0);
                    c.addProperty("confirmTime", now()); // 汇款时间
                    store.add("remittances", c);
                    return null;
                }
                default:
                    break;
            }
        }
        throw new StubServer.Refusal("不支持的支付方式");
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /**
     * A document the backend makes from the request (e.g. an authorisation letter): an SVG page with the
     * title= and the text= fields, stored like an upload; answers its fileUrl.
     */
    private static JsonObject document(Store store, StubServer.Request req, StubServer server, Routes.Route route) {
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"600\" height=\"400\">"
                + "<rect width=\"600\" height=\"400\" fill=\"#ffffff\"/><text x=\"40\" y=\"60\" font-size=\"28\">"
                + firstNonEmpty(route.opt("title"), "") + "</text>");
        int y = 120;
        for (String f : firstNonEmpty(route.opt("text"), "").split(",")) {
            svg.append("<text x=\"40\" y=\"").append(y).append("\" font-size=\"18\">")
                    .append(String.valueOf(req.get(f)).replace("&", "&amp;").replace("<", "&lt;")).append("</text>");
            y += 40;
        }
        svg.append("</svg>");
        String key = store.putFile("document.svg", svg.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject c = new JsonObject();
        c.addProperty("fileName", "document.svg");
        c.addProperty("fileSysName", key);
        c.addProperty("fileUrl", server.url() + "/files/" + key);
        return store.add("files", c);
    }

    private static JsonArray upload(Store store, StubServer.Request req, StubServer server) {
        JsonArray out = new JsonArray();
        for (StubServer.Upload f : req.files) {
            JsonObject c = new JsonObject();
            String key = store.putFile(f.name, f.data);
            c.addProperty("fileName", f.name);
            c.addProperty("fileSysName", key);
            c.addProperty("fileType", req.get("fileType"));
            c.addProperty("fileUrl", server.url() + "/files/" + key);
            out.add(store.add("files", c));
        }
        return out;
    }

    /** The time now as the records keep it, "yyyy-MM-dd HH:mm:ss" (the routes' %now). */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

}
