// Stands in for the app server's media upload: /media/v1/upload hands out upload slots on this
// server (an upload URL with the form fields to post, and the file URL the stored file will have),
// the multipart POST to the slot stores the file, and the file URL serves it back. In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaApi {
    static final String POST_PATH = "/media/v1/post";
    static final String FILE_PATH = "/media/v1/file/";

    private final LocalServer server;
    /** slot key -> owner user id, for slots not yet posted to */
    private final Map<String, String> slots = new ConcurrentHashMap<>();
    /** slot key -> stored bytes */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    MediaApi(LocalServer server) {
        this.server = server;
        server.route("/media/v1/upload", this::upload);
        server.route(POST_PATH, this::post);
        server.route(FILE_PATH, this::file);
    }

    private void upload(LocalServer.Call call) throws IOException {
        String category = call.param("category").isEmpty() ? "media" : call.param("category");
        // Sign-up uploads its profile photos before the account (and its token) exists.
        String userId = "profile".equals(category) && call.header(LocalServer.TOKEN_HEADER) == null ? "signup" : call.userId();
        int count = call.param("count").isEmpty() ? 1 : Integer.parseInt(call.param("count"));
        JsonArray uploads = new JsonArray();
        for (int i = 0; i < count; i++) {
            String key = category + "/" + userId + "/" + UUID.randomUUID() + ".jpg";
            slots.put(key, userId);
            JsonObject values = new JsonObject();
            values.addProperty("key", key);
            JsonObject post = new JsonObject();
            post.addProperty("URL", server.baseUrl() + POST_PATH);
            post.add("Values", values);
            JsonObject slot = new JsonObject();
            slot.addProperty("fileUrl", server.baseUrl() + FILE_PATH + key);
            slot.add("post", post);
            uploads.add(slot);
        }
        JsonObject data = new JsonObject();
        data.add("uploads", uploads);
        JsonObject response = new JsonObject();
        response.add("data", data);
        call.reply(response);
    }

    /** The multipart form: the slot's "key" field and the "file" part. */
    private void post(LocalServer.Call call) throws IOException {
        Map<String, byte[]> parts = multipart(call);
        byte[] key = parts.get("key");
        byte[] file = parts.get("file");
        String slot = key == null ? null : new String(key, StandardCharsets.UTF_8);
        if (slot == null || file == null || slots.remove(slot) == null) {
            throw new LocalServer.ApiError(400, "InvalidUpload", "An issued key and a file are required.");
        }
        files.put(slot, file);
        call.reply(204, new byte[0], "text/plain");
    }

    private void file(LocalServer.Call call) throws IOException {
        byte[] bytes = files.get(call.path.substring(FILE_PATH.length()));
        if (bytes == null) {
            throw new LocalServer.ApiError(404, "NotFound", "No such file.");
        }
        call.reply(200, bytes, "application/octet-stream");
    }

    /** Splits a multipart/form-data body into its parts by name. */
    static Map<String, byte[]> multipart(LocalServer.Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new LocalServer.ApiError(400, "InvalidUpload", "A multipart body is required.");
        }
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body.
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        Map<String, byte[]> parts = new HashMap<>();
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = text.substring(headersStart, headersEnd);
            int nameAt = headers.indexOf(" name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 7, headers.indexOf('"', nameAt + 7));
                parts.put(name, Arrays.copyOfRange(call.body, headersEnd + 4, next));
            }
            start = next + 2;
        }
        return parts;
    }
}
