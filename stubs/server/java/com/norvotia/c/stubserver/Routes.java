/*
 * Part of the replacement backend (stubs/server): the route table. Each line of routes.txt maps a path
 * (after "/getwap"; "{x}" matches one segment and becomes the parameter x) to an operation:
 *
 *   PATH  list    COLLECTION [by=f,g] [mine=f] [sort=-f]      the matching records, an array
 *   PATH  page    COLLECTION [by=..] [mine=..] [list=data]    {total, pageTotal, pageNo, pageSize, <list>: [...]}
 *   PATH  detail  COLLECTION key=f[:param]                    the record whose f equals the request's param
 *   PATH  create  COLLECTION [mine=f]                         a new record from the request's fields
 *   PATH  update  COLLECTION key=f[:param]                    the record, the request's fields merged in
 *   PATH  delete  COLLECTION key=f[:param]                    removes the record
 *   PATH  count   COLLECTION [by=..] [mine=..]                the number of matching records
 *   PATH  call    HANDLER                                     one of the real handlers (Handlers)
 *
 * by: request fields that, when present and not empty, must equal the record's field of the same name
 * ("f:param" reads another request field). mine: the record's field f must equal the logged-in user's f
 * (create sets it). Paging reads pageNo/pageNum/page/current and pageSize/size/limit/rows.
 */
package com.norvotia.c.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Routes {

    public static class Route {
        final String[] segments;
        final String op;
        final String target;
        final Map<String, String> options = new HashMap<>();

        Route(String line) {
            String[] words = line.trim().split("\\s+");
            segments = words[0].split("/");
            op = words[1];
            target = words.length > 2 ? words[2] : null;
            for (int i = 3; i < words.length; i++) {
                int eq = words[i].indexOf('=');
                options.put(words[i].substring(0, eq), words[i].substring(eq + 1));
            }
        }

        boolean matches(String[] path, StubServer.Request req) {
            if (path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!segments[i].startsWith("{") && !segments[i].equals(path[i])) {
                    return false;
                }
            }
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    req.params.addProperty(segments[i].substring(1, segments[i].length() - 1), path[i]);
                }
            }
            return true;
        }

        JsonElement run(StubServer server, StubServer.Request req) {
            Store store = server.store();
            switch (op) {
                case "call":
                    return Handlers.call(target, store, req, server);
                case "list":
                    return Store.array(select(store, req));
                case "count":
                    return new JsonPrimitive(select(store, req).size());
                case "page":
                    return page(select(store, req), req);
                case "detail":
                    return keyed(store, req);
                case "create": {
                    JsonObject record = req.params.deepCopy();
                    String mine = options.get("mine");
                    if (mine != null) {
                        record.add(mine, Handlers.user(store, req).get(mine));
                    }
                    return store.add(target, record);
                }
                case "update": {
                    JsonObject record = keyed(store, req);
                    req.params.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                    return record;
                }
                case "delete": {
                    JsonObject record = keyed(store, req);
                    store.all(target).remove(record);
                    return null;
                }
                default:
                    throw new IllegalStateException("unknown operation " + op);
            }
        }

        private List<JsonObject> select(Store store, StubServer.Request req) {
            List<JsonObject> out = new ArrayList<>();
            String by = options.get("by");
            String mine = options.get("mine");
            JsonElement me = mine == null ? null : Handlers.user(store, req).get(mine);
            for (JsonObject r : store.all(target)) {
                boolean keep = me == null || me.equals(r.get(mine));
                if (by != null) {
                    for (String f : by.split(",")) {
                        String[] fp = f.split(":");
                        String want = req.get(fp.length > 1 ? fp[1] : fp[0]);
                        if (want != null && !want.isEmpty() && !want.equals(Store.text(r.get(fp[0])))) {
                            keep = false;
                        }
                    }
                }
                if (keep) {
                    out.add(r);
                }
            }
            String sort = options.get("sort");
            if (sort != null) {
                String f = sort.replace("-", "");
                Comparator<JsonObject> c = Comparator.comparing(r -> String.valueOf(Store.text(r.get(f))));
                out.sort(sort.startsWith("-") ? c.reversed() : c);
            }
            return out;
        }

        private JsonObject page(List<JsonObject> all, StubServer.Request req) {
            int no = (int) Math.max(1, first(req, 1, "pageNo", "pageNum", "page", "current"));
            int size = (int) Math.max(1, first(req, 10, "pageSize", "size", "limit", "rows"));
            JsonObject page = new JsonObject();
            page.addProperty("total", all.size());
            page.addProperty("pageTotal", (all.size() + size - 1) / size);
            page.addProperty("pageNo", no);
            page.addProperty("pageSize", size);
            page.add(options.getOrDefault("list", "data"),
                    Store.array(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size))));
            return page;
        }

        private JsonObject keyed(Store store, StubServer.Request req) {
            String[] key = options.get("key").split(":");
            JsonObject record = store.find(target, key[0], req.get(key.length > 1 ? key[1] : key[0]));
            if (record == null) {
                throw new StubServer.Refusal("记录不存在");
            }
            return record;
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
