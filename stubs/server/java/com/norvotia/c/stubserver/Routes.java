/*
 * Part of the replacement backend (stubs/server): the route table. Each line of routes.txt maps a path
 * (after "/getwap"; "{x}" matches one segment and becomes the parameter x; "PATH?COND" matches only when
 * the request's parameters meet COND) to an operation over a collection of the store:
 *
 *   PATH  list    COLL     the matching records, an array (a page of them when a page number is sent); plus=COLL:COND:ASSIGN
 *                            adds after them, for each record of COLL matching COND, one made of ASSIGN ($f: that record's f)
 *   PATH  page    COLL     {total, totle, pageTotal, pageNo, currentPage, pageSize, <list=data>: [...]}
 *   PATH  detail  COLL     the first matching record (none: refused, or null with or=null)
 *   PATH  create  COLL     a new record from the request's fields (empty ones, paging and id left out)
 *   PATH  update  COLL     every matching record gets the request's fields (not with merge=no) and set=
 *   PATH  save    COLL     update when a record matches, else create
 *   PATH  toggle  COLL     delete the matching records, or create one when none matches
 *   PATH  delete  COLL     removes the matching records
 *   PATH  count   COLL     the number of matching records
 *   PATH  object           one computed object, built by the output options below
 *   PATH  call    HANDLER  one of the real handlers (Handlers), which may read the options
 *
 * Selecting: key=f[:param] (the record's f equals the request's param, default f; refused when absent),
 * by=f[:param],.. (the same, skipped when the param is empty), mine=f[:g] (the record's f equals the
 * logged-in user's g, default f; create sets it), where=COND, case=param:value:COND (COND applies when
 * the request's param equals value), attrs=f:param (the param "k:a,b;k2:c" keeps the records whose f.k is a
 * or b and whose f.k2 is c), sort=[-]f[,[-]g..] (numbers compare as numbers; a later key breaks ties of the earlier; sort=param:value:[-]f applies when the request's
 * param equals value, the first such before a plain one; sort=f=V: in the order of the list V, e.g. !p).
 * Checks first: need=p,q (params that must not be empty), sms=codeParam[:phoneParam] (the SMS code sent
 * to that phone, default the user's), send=phoneParam (sends an SMS code there once the other checks pass), deny=MSG:COLL:COND
 * (refused with MSG when a record matches; MSG "code|text" refuses with that code), require=MSG:COLL:COND
 * (refused unless one matches); $f in their COND reads the first record the route selects (none: empty). none=MSG: the refusal when detail, update or delete find nothing; detail
 * with or=null answers null instead, with or=new creates the record.
 * Writing: set=ASSIGN (create, update), new=ASSIGN (create only), merge=no, keep=f,g (update: the record's
 * f stays when the request sends f empty: "", null or []), others=ASSIGN (update: the
 * records mine= and where= select but key= does not); at create, join= fills the new record itself and
 * add=COLL[LIST;JOIN]:ASSIGN adds a record to COLL for each element of the new record's list LIST ($f: the
 * element's field, else the one JOIN (COLL:COND, as join=) fills in, else the new record's).
 * also=COLL:COND:ASSIGN: afterwards the records of COLL matching COND get ASSIGN ($f: the answered record). drop=COLL:COND
 * afterwards removes the records of COLL matching COND.
 * Output of each record: join=COLL:COND[:as] (the first match's missing fields filled in, or the match
 * under "as", or null; a dotted "as" such as "a.b" is left out when none matches; "as[]" takes all (a first term f=V in the order of the list V), "as[f,g]" all with only their fields f and g; "as[;[-]h,..]" or "as[f,g;[-]h,..]" in that order, as sort=), count=OUT:COLL:COND, has=OUT:COLL:COND (1/0), flag=OUT:COLL:COND
 * (true/false; OUT "list[].f": f of each element of the list, $ reading the element), sum=OUT:COLL:FIELD:COND (min=, max= alike: the least, the greatest, texts such as dates as texts; null when none), put=ASSIGN, group=OUT:f,g (fields copied into the object OUT).
 * Then pick=f (one field; pick=null: no content), list=k (page's list key), stat=OUT:COLL:COND (a count
 * on the page object), nest=k (content under key k), msg=TEXT (the envelope's message), top=yes (the
 * content's fields beside code and msg: a static file the app reads whole).
 *
 * COLL in a join, count, has, flag, sum, deny or require may be "a|b": the records of both collections.
 * COND: terms joined by "&", each "f OP V", OP one of = != ~ (contains) ^ (is a prefix of) ^^ (area codes of
 * one region: with their trailing "00" pairs dropped, one is a prefix of the other; "0", the whole country,
 * holds all) > < >= <=; a bare "f": the field is there (a param sent, even empty); "f|g" means either field; "$f" (in count/has/flag) the field
 * f of the record answered, as the outputs before it left it; "=" takes a comma list of values. ASSIGN: "f=V" joined by "&" ("f?=V": only when V is there, not null; "f??=V": a default, only when f is missing, null or ""); f may be dotted (a number: that element of a list; "0" where there is no list makes a list of one), "list[].f": f of each element of the list, $ reading the element, else the record.
 * V: @f the logged-in user's field; $f the record's field (in join/count/has/flag: the outer record's; a dotted
 * f through a list without a number: the elements' fields, their lists joined into one);
 * ?p the request's param (a term with an empty ?p, "" or [], is skipped; a list param reads "a,b"; a JSON array
 * body is the param "body"; one it does not send is read from its header of that name, kept for areaID: the
 * region the user chose); !p the same, never skipped; *f the record's field masked but its last 4
 * characters; #PFX a new serial number; %now the time, %today the date, %days:V the date V days on (%days:V:PATTERN in that date pattern), %since:V
 * the whole days since the epoch milliseconds V (0 without V), %left:V,..:N the seconds left of N seconds counted
 * from the first present time V (a date text or epoch milliseconds; records seeded before the server started count from
 * its start; 0 once run out or without V), %count:V the number of elements of the list V
 * (?p, !p or $f; 0 when it is not a list), %text:V the list V as one text "a,b" (any other value as it is), %plain:V the number V
 * as a text without its trailing zeros ("5.00": "5"; an empty text: null), %find:V:k:f the f of the first element of the list V whose k equals the
 * record's k (null when none), %find:V:k the field of the object V named by the record's k, %enable:L:V the options list L,
 * each with isEnable 1 when its attributeValue is one of V's values "a,b", else 0 (a V that is none of them, a typed text: L's first alone
 * with V as its attributeValue and isEnable 1), %ms epoch milliseconds (%ms:V: V milliseconds on; %ms:V:T,..: on from the first present time T, else from the server's start), %date:V.. that time of %ms:V.. as a date text (%date:0: the server's start); =A*B (or + -) the sum or product of two values, as a text with two decimals; a text
 * with ${f} (${?p}, ${@f}) filled in; otherwise a literal (numbers, true, false, null and [] as such).
 */
package com.norvotia.c.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Routes {

    private static final List<String> SECRETS = Arrays.asList("passwordHash", "passwordSalt", "verificationCode", "payPass", "payPassword");
    private static final List<String> PAGING = Arrays.asList("pageNo", "pageNum", "page", "current", "currentPage",
            "pageNumber", "pageIndex", "pageSize", "size", "limit", "rows");
    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);
    private static final long STARTED = System.currentTimeMillis();

    public static class Route {
        final String[] segments;
        final String guard;
        final String op;
        final String target;
        final Map<String, List<String>> options = new LinkedHashMap<>();
        private JsonObject lastView;

        Route(String line) {
            String[] words = line.trim().split("\\s+");
            int q = words[0].indexOf('?');
            segments = (q < 0 ? words[0] : words[0].substring(0, q)).split("/");
            guard = q < 0 ? null : words[0].substring(q + 1);
            op = words[1];
            int first = 2;
            target = words.length > 2 && !words[2].contains("=") ? words[first++] : null;
            for (int i = first; i < words.length; i++) {
                int eq = words[i].indexOf('=');
                options.computeIfAbsent(words[i].substring(0, eq), k -> new ArrayList<>()).add(words[i].substring(eq + 1));
            }
        }

        String opt(String name) {
            List<String> v = options.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> opts(String name) {
            return options.getOrDefault(name, new ArrayList<>());
        }

        String message() {
            return opt("msg") == null ? "成功" : opt("msg");
        }

        boolean matches(String[] path, StubServer.Request req) {
            if (path.length != segments.length) {
                return false;
            }
            JsonObject vars = new JsonObject();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.addProperty(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return false;
                }
            }
            vars.entrySet().forEach(e -> req.params.add(e.getKey(), e.getValue()));
            return guard == null || new Ctx(null, req).test(guard, req.params, null);
        }

        JsonElement run(StubServer server, StubServer.Request req) {
            Store store = server.store();
            lastView = null;
            Ctx c = new Ctx(store, req);
            for (String p : opts("need")) {
                for (String f : p.split(",")) {
                    if (req.get(f) == null || req.get(f).trim().isEmpty()) {
                        throw new StubServer.Refusal("请填写完整信息(" + f + ")");
                    }
                }
            }
            if (opt("sms") != null) {
                String[] s = opt("sms").split(":");
                String phone = s.length > 1 && req.get(s[1]) != null ? req.get(s[1]) : Store.text(Handlers.user(store, req).get("phone"));
                Handlers.checkCode(store, phone, req.get(s[0]));
            }
            for (String d : opts("deny")) {
                String[] s = d.split(":", 3);
                if (!c.find(s[1], s[2], checked(c, s[2])).isEmpty()) {
                    String[] m = s[0].split("\\|");
                    throw m.length > 1 ? new StubServer.Refusal(m[0], m[1]) : new StubServer.Refusal(m[0]);
                }
            }
            for (String d : opts("require")) {
                String[] s = d.split(":", 3);
                if (c.find(s[1], s[2], checked(c, s[2])).isEmpty()) {
                    String[] m = s[0].split("\\|");
                    throw m.length > 1 ? new StubServer.Refusal(m[0], m[1]) : new StubServer.Refusal(m[0]);
                }
            }
            if (opt("send") != null) {
                Handlers.sendCode(store, req.get(opt("send")));
            }
            JsonElement out;
            switch (op) {
                case "call": {
                    out = Handlers.call(target, store, req, server, this);
                    if (out != null && out.isJsonObject()) {
                        out = pick(out.getAsJsonObject());
                    }
                    break;
                }
                case "list": {
                    JsonArray a = new JsonArray();
                    List<JsonObject> all = select(c, true);
                    if (first(req, 0, "pageNo", "pageNum", "page", "current", "currentPage", "pageNumber", "pageIndex") > 0) {
                        int no = (int) first(req, 1, "pageNo", "pageNum", "page", "current", "currentPage", "pageNumber", "pageIndex");
                        int size = (int) Math.max(1, first(req, 10, "pageSize", "size", "limit", "rows", "count"));
                        all = all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
                    }
                    all.forEach(r -> a.add(pick(view(c, r))));
                    for (String p : opts("plus")) {
                        String[] s = p.split(":", 3);
                        for (JsonObject r : c.find(s[0], s[1], null)) {
                            JsonObject o = new JsonObject();
                            c.assign(o, s[2], r);
                            a.add(o);
                        }
                    }
                    out = a;
                    break;
                }
                case "count":
                    out = new JsonPrimitive(select(c, true).size());
                    break;
                case "page":
                    out = page(c, select(c, true));
                    break;
                case "object":
                    out = pick(view(c, new JsonObject()));
                    break;
                case "detail": {
                    List<JsonObject> found = select(c, true);
                    if (found.isEmpty() && "null".equals(opt("or"))) {
                        out = JsonNull.INSTANCE;
                    } else if (found.isEmpty() && "new".equals(opt("or"))) {
                        out = pick(view(c, create(c, new JsonObject())));
                    } else {
                        out = pick(view(c, one(found, opt("none"))));
                    }
                    break;
                }
                case "save":
                    out = pick(view(c, select(c, true).isEmpty() ? create(c, params(c.req)) : update(c).get(0)));
                    break;
                case "toggle": {
                    List<JsonObject> found = select(c, true);
                    store.all(target).removeAll(found);
                    out = found.isEmpty() ? pick(view(c, create(c, params(req)))) : JsonNull.INSTANCE;
                    break;
                }
                case "create":
                    out = pick(view(c, create(c, params(req))));
                    break;
                case "update":
                    out = pick(view(c, update(c).get(0)));
                    break;
                case "delete": {
                    List<JsonObject> found = select(c, true);
                    if (opt("key") != null || !found.isEmpty()) {
                        lastView = one(found, opt("none"));
                    }
                    store.all(target).removeAll(found);
                    out = JsonNull.INSTANCE;
                    break;
                }
                default:
                    throw new IllegalStateException("unknown operation " + op);
            }
            JsonObject main = lastView != null ? lastView : out != null && out.isJsonObject() ? out.getAsJsonObject() : new JsonObject();
            for (String a : opts("also")) {
                String[] s = a.split(":", 2);
                int colon = s[1].indexOf(':');
                for (JsonObject r : c.find(s[0], s[1].substring(0, colon), main)) {
                    c.assign(r, s[1].substring(colon + 1), main);
                }
            }
            for (String d : opts("drop")) {
                String[] s = d.split(":", 2);
                store.all(s[0]).removeAll(c.find(s[0], s[1], main));
            }
            for (String n : opts("nest")) {
                for (String k : reverse(n.split("\\."))) {
                    JsonObject o = new JsonObject();
                    o.add(k, out);
                    out = o;
                }
            }
            return out;
        }

        /** The record a deny= or require= reads with $f: the first one the route selects. */
        private JsonObject checked(Ctx c, String cond) {
            List<JsonObject> found = cond.contains("$") ? select(c, true) : new ArrayList<>();
            return found.isEmpty() ? null : found.get(0);
        }

        private static JsonObject params(StubServer.Request req) {
            JsonObject record = new JsonObject();
            req.params.entrySet().forEach(e -> {
                if (!PAGING.contains(e.getKey()) && !"id".equals(e.getKey()) && !"".equals(Store.text(e.getValue()))) {
                    record.add(e.getKey(), e.getValue().deepCopy());
                }
            });
            return record;
        }

        private JsonObject create(Ctx c, JsonObject record) {
            if (opt("mine") != null) {
                String[] m = opt("mine").split(":");
                record.add(m[0], c.me(true).get(m.length > 1 ? m[1] : m[0]));
            }
            c.store.add(target, record);
            if (!op.equals("detail")) {
                opts("join").forEach(j -> join(c, record, j));
            }
            opts("new").forEach(a -> c.assign(record, a, record));
            opts("set").forEach(a -> c.assign(record, a, record));
            for (String a : opts("add")) {
                int end = a.indexOf("]:");
                String[] each = a.substring(a.indexOf('[') + 1, end).split(";", 2);
                JsonElement list = get(record, each[0]);
                for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    JsonObject scope = e.getAsJsonObject().deepCopy();
                    if (each.length > 1) {
                        join(c, scope, each[1]);
                    }
                    record.entrySet().forEach(f -> {
                        if (!scope.has(f.getKey())) {
                            scope.add(f.getKey(), f.getValue());
                        }
                    });
                    c.assign(c.store.add(a.substring(0, a.indexOf('[')), new JsonObject()), a.substring(end + 2), scope);
                }
            }
            return record;
        }

        private List<JsonObject> update(Ctx c) {
            List<JsonObject> found = select(c, true);
            one(found, opt("none"));
            for (JsonObject record : found) {
                if (!"no".equals(opt("merge"))) {
                    c.req.params.entrySet().stream().filter(e -> !keeps(e.getKey(), e.getValue()))
                            .forEach(e -> record.add(e.getKey(), e.getValue().deepCopy()));
                }
                opts("set").forEach(a -> c.assign(record, a, record));
            }
            if (opt("others") != null) {
                for (JsonObject r : select(c, false)) {
                    if (!found.contains(r)) {
                        opts("others").forEach(a -> c.assign(r, a, r));
                    }
                }
            }
            return found;
        }

        /** keep=f,..: a field the request sends empty ("", null or []) leaves the record's as it is. */
        private boolean keeps(String f, JsonElement v) {
            String t = Store.text(v);
            return opts("keep").stream().anyMatch(k -> Arrays.asList(k.split(",")).contains(f))
                    && (t == null || t.isEmpty() || "[]".equals(t));
        }

        private static List<String> reverse(String[] a) {
            List<String> l = new ArrayList<>(Arrays.asList(a));
            java.util.Collections.reverse(l);
            return l;
        }

        private static JsonObject one(List<JsonObject> found, String none) {
            if (found.isEmpty()) {
                throw new StubServer.Refusal(none == null ? "记录不存在" : none);
            }
            return found.get(0);
        }

        /** The records of the target that the selecting options let through (withKey false: all but key=). */
        List<JsonObject> select(Ctx c, boolean withKey) {
            List<JsonObject> out = new ArrayList<>();
            String mine = opt("mine");
            JsonElement me = null;
            if (mine != null) {
                String[] m = mine.split(":");
                me = c.me(true).get(m.length > 1 ? m[1] : m[0]);
            }
            StringBuilder cond = new StringBuilder();
            if (withKey && opt("key") != null) {
                String[] k = opt("key").split(":");
                String v = c.req.get(k.length > 1 ? k[1] : k[0]);
                if ((v == null || v.isEmpty()) && op.equals("save")) {
                    return out;
                }
                if (v == null || v.isEmpty()) {
                    throw new StubServer.Refusal("参数错误(" + (k.length > 1 ? k[1] : k[0]) + ")");
                }
                cond.append('&').append(k[0]).append("=!").append(k.length > 1 ? k[1] : k[0]);
            }
            for (String b : opts("by")) {
                for (String f : b.split(",")) {
                    String[] fp = f.split(":");
                    cond.append('&').append(fp[0]).append("=?").append(fp.length > 1 ? fp[1] : fp[0]);
                }
            }
            opts("where").forEach(w -> cond.append('&').append(w));
            for (String cs : opts("case")) {
                String[] s = cs.split(":", 3);
                if (s[1].equals(c.req.get(s[0]))) {
                    cond.append('&').append(s[2]);
                }
            }
            for (String a : opts("attrs")) {
                String[] s = a.split(":");
                String v = c.req.get(s[1]);
                for (String clause : v == null ? new String[0] : v.split(";")) {
                    String[] kv = clause.split(":", 2);
                    if (kv.length == 2) {
                        cond.append('&').append(s[0]).append('.').append(kv[0]).append('=').append(kv[1]);
                    }
                }
            }
            String[] m = mine == null ? null : mine.split(":");
            for (JsonObject r : c.store.all(target)) {
                if ((me == null || me.equals(r.get(m[0]))) && c.test(cond.toString(), r, null)) {
                    out.add(r);
                }
            }
            String sort = null;
            for (String so : opts("sort")) {
                String[] p = so.split(":", 3);
                if (p.length == 3 && p[1].equals(c.req.get(p[0]))) {
                    sort = p[2];
                    break;
                } else if (p.length < 3 && sort == null) {
                    sort = so;
                }
            }
            if (sort != null && sort.contains("=")) {
                inOrder(out, sort.split("=", 2)[0], c.value(sort.split("=", 2)[1], null));
            } else if (sort != null) {
                out.sort(order(sort));
            }
            return out;
        }

        /** The order of sort=[-]f[,[-]g..]. */
        private static Comparator<JsonObject> order(String sort) {
            Comparator<JsonObject> cmp = (a, b) -> 0;
            for (String k : sort.split(",")) {
                String f = k.replace("-", "");
                Comparator<JsonObject> one = (a, b) -> compare(Store.text(get(a, f)), Store.text(get(b, f)));
                cmp = cmp.thenComparing(k.startsWith("-") ? one.reversed() : one);
            }
            return cmp;
        }

        private JsonObject page(Ctx c, List<JsonObject> all) {
            int no = (int) Math.max(1, first(c.req, 1, "pageNo", "pageNum", "page", "current", "currentPage", "pageNumber", "pageIndex"));
            int size = (int) Math.max(1, first(c.req, 10, "pageSize", "size", "limit", "rows"));
            JsonObject page = new JsonObject();
            page.addProperty("total", all.size());
            page.addProperty("totle", all.size());
            page.addProperty("pageTotal", (all.size() + size - 1) / size);
            page.addProperty("pageNo", no);
            page.addProperty("currentPage", no);
            page.addProperty("pageSize", size);
            JsonArray list = new JsonArray();
            all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)).forEach(r -> list.add(pick(view(c, r))));
            page.add(opt("list") == null ? "data" : opt("list"), list);
            for (String s : opts("stat")) {
                String[] p = s.split(":", 3);
                page.addProperty(p[0], c.find(p[1], p[2], page).size());
            }
            return page;
        }

        /** The record as answered: a copy without secrets, with the output options applied. */
        JsonObject view(Ctx c, JsonObject record) {
            JsonObject v = record.deepCopy();
            SECRETS.forEach(v::remove);
            opts("join").forEach(j -> join(c, v, j));
            for (String s : opts("sum")) {
                String[] p = s.split(":", 4);
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject r : c.find(p[1], p[3], v)) {
                    String n = Store.text(get(r, p[2]));
                    sum = n == null || n.isEmpty() ? sum : sum.add(new BigDecimal(n));
                }
                set(v, p[0], new JsonPrimitive(sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()));
            }
            for (String name : new String[]{"min", "max"}) {
                for (String s : opts(name)) {
                    String[] p = s.split(":", 4);
                    String best = null;
                    for (JsonObject r : c.find(p[1], p[3], v)) {
                        String n = Store.text(get(r, p[2]));
                        best = n == null || n.isEmpty() || best != null && compare(n, best) > 0 != name.equals("max") ? best : n;
                    }
                    set(v, p[0], best == null ? JsonNull.INSTANCE : new JsonPrimitive(!best.matches("-?[\\d.]+") ? best
                            : new BigDecimal(best).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()));
                }
            }
            for (String name : new String[]{"count", "has", "flag"}) {
                for (String s : opts(name)) {
                    String[] p = s.split(":", 3);
                    int each = p[0].indexOf("[].");
                    JsonArray rows = new JsonArray();
                    if (each < 0) {
                        rows.add(v);
                    } else if (get(v, p[0].substring(0, each)) instanceof JsonArray) {
                        rows = (JsonArray) get(v, p[0].substring(0, each));
                    }
                    for (JsonElement row : rows) {
                        int n = c.find(p[1], p[2], row.getAsJsonObject()).size();
                        set(row.getAsJsonObject(), p[0].substring(each < 0 ? 0 : each + 3), name.equals("count") ? new JsonPrimitive(n)
                                : name.equals("has") ? new JsonPrimitive(n > 0 ? 1 : 0) : new JsonPrimitive(n > 0));
                    }
                }
            }
            opts("put").forEach(a -> c.assign(v, a, v));
            lastView = v;
            for (String g : opts("group")) {
                String[] s = g.split(":", 2);
                JsonElement had = get(v, s[0]);
                JsonObject o = had != null && had.isJsonObject() ? had.getAsJsonObject() : new JsonObject();
                for (String f : s[1].split(",")) {
                    o.add(f, v.get(f));
                }
                set(v, s[0], o);
            }
            return v;
        }

        /** The records in the order that the list (an array or a text "a,b") gives their field f. */
        private static void inOrder(List<JsonObject> records, String f, JsonElement list) {
            List<String> order = Arrays.asList(String.valueOf(Store.text(list)).split(","));
            records.sort(Comparator.comparingInt(r -> order.indexOf(Store.text(get(r, f)))));
        }

        /** join=COLL:COND[:as]: the first matching record's fields filled in, or the match(es) under "as". */
        private static void join(Ctx c, JsonObject v, String spec) {
            String[] s = spec.split(":", 2);
            String as = null;
            String cond = s[1];
            int colon = cond.lastIndexOf(':');
            if (colon > 0 && !cond.substring(colon).contains("=")) {
                as = cond.substring(colon + 1);
                cond = cond.substring(0, colon);
            }
            List<JsonObject> found = c.find(s[0], cond, v);
            if (as != null && as.endsWith("]") && as.contains("[")) {
                String[] fv = cond.split("&")[0].split("=", 2);
                inOrder(found, fv[0], fv.length > 1 ? c.value(fv[1], v) : null);
                String[] inside = as.substring(as.indexOf('[') + 1, as.length() - 1).split(";", 2);
                if (inside.length > 1) {
                    found.sort(order(inside[1]));
                }
                List<String> only = Arrays.asList(inside[0].split(","));
                JsonArray a = new JsonArray();
                for (JsonObject f : found) {
                    JsonObject e = strip(f);
                    if (!only.get(0).isEmpty()) {
                        e.keySet().removeIf(k -> !only.contains(k));
                    }
                    a.add(e);
                }
                set(v, as.substring(0, as.indexOf('[')), a);
            } else if (as != null && (!found.isEmpty() || !as.contains("."))) {
                set(v, as, found.isEmpty() ? JsonNull.INSTANCE : strip(found.get(0)));
            } else if (!found.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : strip(found.get(0)).entrySet()) {
                    if (!v.has(e.getKey()) && !"id".equals(e.getKey())) {
                        v.add(e.getKey(), e.getValue());
                    }
                }
            }
        }

        private JsonElement pick(JsonObject v) {
            String p = opt("pick");
            return p == null ? v : "null".equals(p) ? JsonNull.INSTANCE : get(v, p) == null ? JsonNull.INSTANCE : get(v, p);
        }

        private static long first(StubServer.Request req, long dflt, String... keys) {
            for (String k : keys) {
                String v = req.get(k);
                if (v != null && v.matches("\\d+")) {
                    return Long.parseLong(v);
                }
            }
            return dflt;
        }
    }

    /** What conditions and values are evaluated against: the store, the request, the logged-in user. */
    static class Ctx {
        final Store store;
        final StubServer.Request req;

        Ctx(Store store, StubServer.Request req) {
            this.store = store;
            this.req = req;
        }

        /** The logged-in user; without one, strict refuses and lenient gives an empty user. */
        JsonObject me(boolean strict) {
            if (!strict && !store.tokens.containsKey(req.token) && !store.replacedTokens.contains(req.token)) {
                return new JsonObject();
            }
            return Handlers.user(store, req);
        }

        List<JsonObject> find(String collection, String cond, JsonObject outer) {
            List<JsonObject> out = new ArrayList<>();
            for (String coll : collection.split("\\|")) {
                for (JsonObject r : store.all(coll)) {
                    if (test(cond, r, outer)) {
                        out.add(r);
                    }
                }
            }
            return out;
        }

        boolean test(String cond, JsonObject r, JsonObject outer) {
            for (String term : cond.split("&")) {
                if (!term.isEmpty() && !term(term, r, outer)) {
                    return false;
                }
            }
            return true;
        }

        private boolean term(String term, JsonObject r, JsonObject outer) {
            int at = -1;
            String op = null;
            for (String o : new String[]{"!=", "~", "^^", "^", ">=", "<=", ">", "<", "="}) {
                int i = term.indexOf(o);
                if (i > 0 && (at < 0 || i < at)) {
                    at = i;
                    op = o;
                }
            }
            if (op == null) {
                return get(r, term) != null;
            }
            String spec = term.substring(at + op.length());
            String sent = spec.startsWith("?") ? req.get(spec.substring(1)) : null;
            if (spec.startsWith("?") && (sent == null || sent.isEmpty() || "[]".equals(sent))) {
                return true;
            }
            String want = Store.text(value(spec, outer));
            want = want == null ? "" : want;
            boolean any = false;
            for (String f : term.substring(0, at).split("\\|")) {
                String have = Store.text(f.startsWith("$") ? (outer == null ? null : get(outer, f.substring(1))) : get(r, f));
                have = have == null ? "" : have;
                switch (op) {
                    case "~":
                        any |= have.toLowerCase().contains(want.toLowerCase());
                        break;
                    case "^":
                        any |= !have.isEmpty() && want.startsWith(have);
                        break;
                    case "^^": {
                        String h = have.replaceAll("^0$|(00)+$", ""), w = want.replaceAll("^0$|(00)+$", "");
                        any |= !have.isEmpty() && (h.startsWith(w) || w.startsWith(h));
                        break;
                    }
                    case ">":
                        any |= !have.isEmpty() && compare(have, want) > 0;
                        break;
                    case ">=":
                        any |= !have.isEmpty() && compare(have, want) >= 0;
                        break;
                    case "<=":
                        any |= !have.isEmpty() && compare(have, want) <= 0;
                        break;
                    case "<":
                        any |= !have.isEmpty() && compare(have, want) < 0;
                        break;
                    default:
                        any |= Arrays.asList(want.split(",", -1)).contains(have);
                }
            }
            return op.equals("!=") != any;
        }

        JsonElement value(String spec, JsonObject record) {
            if (spec.startsWith("@")) {
                return me(false).get(spec.substring(1));
            }
            if (spec.startsWith("?") || spec.startsWith("!")) {
                JsonElement e = req.param(spec.substring(1));
                if (e != null && e.isJsonArray()) {
                    // a list of values (e.g. numbers sent as a JSON array) compares as "a,b,c"
                    StringBuilder b = new StringBuilder();
                    e.getAsJsonArray().forEach(x -> b.append(b.length() > 0 ? "," : "").append(Store.text(x)));
                    return new JsonPrimitive(b.toString());
                }
                return e == null ? null : e.deepCopy();
            }
            if (spec.startsWith("$") && !spec.startsWith("${")) {
                return record == null ? null : get(record, spec.substring(1));
            }
            if (spec.startsWith("*") && spec.length() > 1) {
                String t = record == null ? null : Store.text(get(record, spec.substring(1)));
                return t == null ? null : new JsonPrimitive("**** **** **** " + t.substring(Math.max(0, t.length() - 4)));
            }
            if (spec.startsWith("#")) {
                return new JsonPrimitive(spec.substring(1) + SERIAL.incrementAndGet());
            }
            switch (spec) {
                case "%now":
                    return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                case "%today":
                    return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                case "%ms":
                    return new JsonPrimitive(System.currentTimeMillis());
                case "true":
                case "false":
                    return new JsonPrimitive(Boolean.parseBoolean(spec));
                case "null":
                    return JsonNull.INSTANCE;
                case "[]":
                    return new JsonArray();
                default:
                    if (spec.startsWith("=")) {
                        return calc(spec.substring(1), record);
                    }
                    if (spec.startsWith("%days:")) {
                        String[] p = spec.substring(6).split(":", 2);
                        long days = number(value(p[0], record)).longValue();
                        return new JsonPrimitive(new SimpleDateFormat(p.length > 1 ? p[1] : "yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L)));
                    }
                    if (spec.startsWith("%ms:")) {
                        String[] p = spec.substring(4).split(":", 2);
                        long from = p.length > 1 ? time(p[1], record) : System.currentTimeMillis();
                        return new JsonPrimitive((from == 0 ? STARTED : from) + number(value(p[0], record)).longValue());
                    }
                    if (spec.startsWith("%date:")) {
                        return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(value("%ms:" + spec.substring(6), record).getAsLong())));
                    }
                    if (spec.startsWith("%plain:")) {
                        JsonElement v = value(spec.substring(7), record);
                        return v == null || v.isJsonNull() ? v : Store.text(v).isEmpty() ? null : new JsonPrimitive(number(v).stripTrailingZeros().toPlainString());
                    }
                    if (spec.startsWith("%text:")) {
                        JsonElement list = value(spec.substring(6), record);
                        if (list == null || !list.isJsonArray()) {
                            return list;
                        }
                        StringBuilder b = new StringBuilder();
                        list.getAsJsonArray().forEach(x -> b.append(b.length() > 0 ? "," : "").append(Store.text(x)));
                        return new JsonPrimitive(b.toString());
                    }
                    if (spec.startsWith("%count:")) {
                        JsonElement list = spec.startsWith("%count:$") ? (record == null ? null : get(record, spec.substring(8))) : req.params.get(spec.substring(8));
                        return new JsonPrimitive(list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0);
                    }
                    if (spec.startsWith("%enable:")) {
                        String[] p = spec.substring(8).split(":", 2);
                        JsonElement list = value(p[0], record), v = value(p[1], record);
                        String t = v == null || v.isJsonNull() ? "" : Store.text(v);
                        JsonArray out = list != null && list.isJsonArray() ? list.deepCopy().getAsJsonArray() : new JsonArray();
                        boolean any = false;
                        for (JsonElement e : out) {
                            boolean on = !t.isEmpty() && Arrays.asList(t.split(",")).contains(Store.text(e.getAsJsonObject().get("attributeValue")));
                            e.getAsJsonObject().addProperty("isEnable", on ? 1 : 0);
                            any |= on;
                        }
                        if (!any && !t.isEmpty()) {
                            JsonObject typed = out.size() > 0 ? out.get(0).getAsJsonObject() : new JsonObject();
                            typed.add("attributeValue", v);
                            typed.addProperty("isEnable", 1);
                            out = new JsonArray();
                            out.add(typed);
                        }
                        return out;
                    }
                    if (spec.startsWith("%find:")) {
                        String[] p = spec.substring(6).split(":");
                        JsonElement list = value(p[0], record);
                        if (p.length == 2) {
                            return list != null && list.isJsonObject() && record != null && record.has(p[1]) ? list.getAsJsonObject().get(Store.text(record.get(p[1]))) : null;
                        }
                        for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                            if (e.isJsonObject() && record != null && record.has(p[1]) && record.get(p[1]).equals(e.getAsJsonObject().get(p[1]))) {
                                return e.getAsJsonObject().get(p[2]);
                            }
                        }
                        return null;
                    }
                    if (spec.startsWith("%left:")) {
                        long from = time(spec.substring(6, spec.lastIndexOf(':')), record);
                        long left = from == 0 ? 0 : Long.parseLong(spec.substring(spec.lastIndexOf(':') + 1)) - (System.currentTimeMillis() - Math.max(from, STARTED)) / 1000;
                        return new JsonPrimitive(Math.max(0, left));
                    }
                    if (spec.startsWith("%since:")) {
                        long ms = number(value(spec.substring(7), record)).longValue();
                        return new JsonPrimitive(ms == 0 ? 0 : (System.currentTimeMillis() - ms) / 86400000L);
                    }
                    if (spec.contains("${")) {
                        StringBuilder b = new StringBuilder();
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{([?!@$]?)([\\w.]+)}").matcher(spec);
                        while (m.find()) {
                            String ref = (m.group(1).isEmpty() ? "$" : m.group(1)) + m.group(2);
                            m.appendReplacement(b, java.util.regex.Matcher.quoteReplacement(String.valueOf(Store.text(value(ref, record)))));
                        }
                        m.appendTail(b);
                        return new JsonPrimitive(b.toString());
                    }
                    return spec.matches("-?(0|[1-9]\\d{0,15})(\\.\\d+)?") ? new JsonPrimitive(new BigDecimal(spec)) : new JsonPrimitive(spec);
            }
        }

        /** The first present time of the specs "V,..", a date text (with or without its time) or epoch milliseconds, in epoch milliseconds (0 when none). */
        private long time(String specs, JsonObject record) {
            String t = null;
            for (String f : specs.split(",")) {
                t = t != null && !t.isEmpty() ? t : Store.text(value(f, record));
            }
            try {
                return t == null || t.isEmpty() ? 0 : t.matches("\\d+") ? Long.parseLong(t) : new SimpleDateFormat(t.length() == 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").parse(t).getTime();
            } catch (java.text.ParseException e) {
                return 0;
            }
        }

        /** "a*b", "a+b" or "a-b" over two values (specs as above): a text with two decimals, as amounts are sent. */
        private JsonElement calc(String expr, JsonObject record) {
            int at = Math.max(expr.indexOf('*'), Math.max(expr.indexOf('+'), expr.lastIndexOf('-')));
            BigDecimal a = number(value(expr.substring(0, at), record));
            BigDecimal b = number(value(expr.substring(at + 1), record));
            char op = expr.charAt(at);
            BigDecimal r = op == '*' ? a.multiply(b) : op == '+' ? a.add(b) : a.subtract(b);
            return new JsonPrimitive(r.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }

        private static BigDecimal number(JsonElement e) {
            try {
                return new BigDecimal(Store.text(e));
            } catch (RuntimeException x) {
                return BigDecimal.ZERO;
            }
        }

        void assign(JsonObject target, String assigns, JsonObject record) {
            for (String a : assigns.split("&")) {
                int eq = a.indexOf('=');
                int each = a.substring(0, eq).indexOf("[].");
                if (each > 0) {
                    // "list[].f=V": f of each element, $ reading the element, else the record
                    JsonElement list = get(target, a.substring(0, each));
                    for (JsonElement x : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                        if (x.isJsonObject()) {
                            JsonObject scope = record == null ? new JsonObject() : record.deepCopy();
                            x.getAsJsonObject().entrySet().forEach(e -> scope.add(e.getKey(), e.getValue()));
                            assign(x.getAsJsonObject(), a.substring(each + 3), scope);
                        }
                    }
                    continue;
                }
                JsonElement v = value(a.substring(eq + 1), record);
                boolean ifThere = eq > 0 && a.charAt(eq - 1) == '?'; // "f?=V": only when V is there
                boolean ifNone = ifThere && eq > 1 && a.charAt(eq - 2) == '?'; // "f??=V": only when the target has no f
                String f = a.substring(0, eq - (ifNone ? 2 : ifThere ? 1 : 0));
                String had = ifNone ? Store.text(get(target, f)) : null; // read only for a default
                if (ifNone ? had == null || had.isEmpty() : !ifThere || v != null && !v.isJsonNull()) {
                    set(target, f, v == null ? JsonNull.INSTANCE : v);
                }
            }
        }
    }

    static JsonElement get(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e != null && e.isJsonArray() && k.matches("\\d+")) {
                e = e.getAsJsonArray().size() > Integer.parseInt(k) ? e.getAsJsonArray().get(Integer.parseInt(k)) : null;
            } else if (e != null && e.isJsonArray()) {
                // "list.f": the elements' f, their lists joined into one
                JsonArray all = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) {
                    JsonElement v = x.isJsonObject() ? x.getAsJsonObject().get(k) : null;
                    if (v != null && v.isJsonArray()) {
                        all.addAll(v.getAsJsonArray());
                    } else if (v != null && !v.isJsonNull()) {
                        all.add(v);
                    }
                }
                e = all;
            } else if (e == null || !e.isJsonObject()) {
                return null;
            } else {
                e = e.getAsJsonObject().get(k);
            }
        }
        return e;
    }

    static void set(JsonObject o, String path, JsonElement v) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement e = o.get(keys[i]);
            if ((e == null || e.isJsonNull()) && i + 2 < keys.length && keys[i + 1].equals("0")) {
                // "list.0.f" where there is no list: a list of one element
                e = new JsonArray();
                e.getAsJsonArray().add(new JsonObject());
                o.add(keys[i], e);
            }
            if (e != null && e.isJsonArray() && i + 2 < keys.length && keys[i + 1].matches("\\d+")) {
                // "list.0.f": a field of an element; nothing when there is no such element
                int n = Integer.parseInt(keys[++i]);
                if (e.getAsJsonArray().size() <= n || !e.getAsJsonArray().get(n).isJsonObject()) {
                    return;
                }
                o = e.getAsJsonArray().get(n).getAsJsonObject();
                continue;
            }
            if (!o.has(keys[i]) || !o.get(keys[i]).isJsonObject()) {
                o.add(keys[i], new JsonObject());
            }
            o = o.getAsJsonObject(keys[i]);
        }
        o.add(keys[keys.length - 1], v);
    }

    private static JsonObject strip(JsonObject r) {
        JsonObject v = r.deepCopy();
        SECRETS.forEach(v::remove);
        return v;
    }

    static int compare(String a, String b) {
        a = a == null ? "" : a;
        b = b == null ? "" : b;
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public static Routes load(File file) throws IOException {
        Routes r = new Routes();
        for (String line : new String(StubServer.read(file), StandardCharsets.UTF_8).split("\n")) {
            if (!line.isBlank() && !line.trim().startsWith("#")) {
                r.routes.add(new Route(line));
            }
        }
        return r;
    }

    Route find(String path, StubServer.Request req) {
        for (Route r : routes) {
            if (r.matches(path.split("/"), req)) {
                return r;
            }
        }
        return null;
    }
}
