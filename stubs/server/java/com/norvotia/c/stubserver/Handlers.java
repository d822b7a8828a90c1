/*
 * Part of the replacement backend (stubs/server): the few real handlers that the generic operations of
 * Routes can't express: SMS validation codes (issued at random, printed to the console as the text
 * message they stand for, then checked), salt and password login, SMS login and registration, user info by
 * token, password and pay-password changes, logout and uploads.
 */
package com.norvotia.c.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class Handlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    static JsonElement call(String name, Store store, StubServer.Request req, StubServer server) {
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
            case "register":
                return register(store, req);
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

    private static JsonObject sendCode(Store store, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal("手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.codes.put(phone, code);
        System.out.println("SMS to " + phone + ": 您的验证码是 " + code);
        return result("0", "发送成功");
    }

    private static void checkCode(Store store, String phone, String code) {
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
        return session(store, user, req);
    }

    private static JsonObject smsLogin(Store store, StubServer.Request req) {
        String phone = req.get("account");
        checkCode(store, phone, req.get("smsCode"));
        store.codes.remove(phone);
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            user = newUser(store, phone);
        }
        return session(store, user, req);
    }

    /** The legacy registration: phone, SMS code and a plain password. */
    private static JsonObject register(Store store, StubServer.Request req) {
        String phone = req.get("phone");
        checkCode(store, phone, req.get("verificationCode"));
        if (store.find("users", "phone", phone) != null) {
            throw new StubServer.Refusal("该手机号已注册");
        }
        JsonObject user = newUser(store, phone);
        user.addProperty("passwordHash", Store.md5(req.get("password") + Store.text(user.get("passwordSalt"))));
        return info(user);
    }

    private static JsonObject newUser(Store store, String phone) {
        JsonObject user = new JsonObject();
        int id = store.all("users").size() + 1;
        user.addProperty("userId", id);
        user.addProperty("userCode", String.format("U%09d", id));
        user.addProperty("phone", phone);
        user.addProperty("realPhone", phone);
        user.addProperty("userName", phone);
        user.addProperty("userType", "0");
        user.addProperty("authStatus", "0");
        user.addProperty("realAuthStatus", "0");
        user.addProperty("passwordSalt", Long.toHexString(RANDOM.nextLong()));
        user.addProperty("passwordHash", "");
        return store.add("users", user);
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
}
