/*
 * Part of the replacement backend (stubs/server): the in-memory store. Collections of plain JSON records
 * whose field names are the app's bean fields, seeded from data.json; uploaded files; issued SMS codes;
 * login tokens.
 */
package com.norvotia.c.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Set<String> replacedTokens = new HashSet<>();
    /** The highest user number (userId, or the digits of a userCode) the seed uses: new users are numbered above it. */
    long seedUserMax;

    public static Store load(File data) throws IOException {
        Store store = new Store();
        String text = new String(StubServer.read(data), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        Matcher used = Pattern.compile("\"\\w*[uU]serId\":\"?(\\d+)|\"U(\\d{9})\"").matcher(text);
        while (used.find()) { // a user number the seed uses anywhere (a userId, a userCode such as a blacklist's)
            store.seedUserMax = Math.max(store.seedUserMax, Long.parseLong(used.group(used.group(1) != null ? 1 : 2)));
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            for (JsonElement record : e.getValue().getAsJsonArray()) {
                store.add(e.getKey(), record.getAsJsonObject());
            }
        }
        for (JsonObject user : store.all("users")) {
            // seed users carry their password in plain text; the store keeps md5hex(password + salt) only
            if (user.has("password")) {
                user.addProperty("passwordHash", md5(user.remove("password").getAsString() + user.get("passwordSalt").getAsString()));
            }
        }
        for (JsonObject wallet : store.all("wallets")) {
            // and wallets their pay password: kept as md5hex(password + payPasssalt), as the app sends it
            if (wallet.has("payPassword")) {
                wallet.addProperty("payPass", md5(wallet.remove("payPassword").getAsString() + wallet.get("payPasssalt").getAsString()));
            }
        }
        return store;
    }

    public List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** Adds a record, giving it the next numeric "id" when it has none. */
    public JsonObject add(String collection, JsonObject record) {
        List<JsonObject> list = all(collection);
        if (!record.has("id")) {
            long max = 0;
            for (JsonObject r : list) {
                max = Math.max(max, number(r.get("id")));
            }
            record.addProperty("id", max + 1);
        }
        list.add(record);
        return record;
    }

    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject r : all(collection)) {
            if (value != null && value.equals(text(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    /** The code last sent to the phone by SMS (the console shows the same text message). */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public String putFile(String name, byte[] data) {
        String key = System.nanoTime() + "_" + name.replaceAll("[^\\w.]", "_");
        files.put(key, data);
        return key;
    }

    byte[] file(String key) {
        return files.get(key);
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Long.parseLong(e.getAsString());
        } catch (NumberFormatException | UnsupportedOperationException x) {
            return 0;
        }
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        records.forEach(a::add);
        return a;
    }

    /** Lower-case hex MD5 of the string's UTF-8 bytes, as the app's MD5Util computes it. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
