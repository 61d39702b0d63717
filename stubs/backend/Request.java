// Stand-in for the app's unreachable REST API: one request to the local backend stand-in.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a {@link Handler} gets: the call's query/text parameters, JSON body, uploads and caller. */
public class Request {
    /** The call name, the path after /web/. */
    public final String call;
    /** URL query parameters and multipart text parts. */
    public final Map<String, String> params;
    /** The JSON body; an empty object when the call sent none. */
    public final JsonObject body;
    /** Multipart file parts by part name. */
    public final Map<String, Upload> files;
    /** The "token" header, or null. */
    public final String token;
    public final Backend backend;

    Request(String call, Map<String, String> params, JsonObject body, Map<String, Upload> files,
            String token, Backend backend) {
        this.call = call;
        this.params = params;
        this.body = body;
        this.files = files;
        this.token = token;
        this.backend = backend;
    }

    public Store store() {
        return backend.store();
    }

    /** The logged-in caller; without a known token the call is answered with code 501. */
    public User user() {
        User user = userOrNull();
        if (user == null) {
            throw new Fail(501, "请先登录");
        }
        return user;
    }

    public User userOrNull() {
        return backend.store().userByToken(token);
    }

    /** A query/text parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be present and not empty, else the answer is an error with msg. */
    public String required(String name, String msg) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Fail(msg);
        }
        return value;
    }

    public int intParam(String name, int def) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + name);
        }
    }

    /** A string field of the JSON body, or null (also for JSON null). */
    public String str(String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A string field of the JSON body that must be present and not empty. */
    public String requiredStr(String field, String msg) {
        String value = str(field);
        if (value == null || value.isEmpty()) {
            throw new Fail(msg);
        }
        return value;
    }

    /** One uploaded file part. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** Page pageNum (from 1) of pageSize rows under the key the caller reads, with the total. */
    public Map<String, Object> page(List<Map<String, Object>> rows, String key) {
        int size = intParam("pageSize", 20);
        int num = intParam("pageNum", 1);
        if (size < 1 || num < 1) {
            throw new Fail("参数错误");
        }
        int from = Math.min(rows.size(), (num - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        data.put("total", rows.size());
        return data;
    }
}
