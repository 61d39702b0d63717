// Stand-in for the app's unreachable REST API and chat WebSocket: a small in-memory server on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * One port serves the API (POST /web/&lt;call&gt;), uploaded files (GET /files/&lt;name&gt;) and the chat
 * WebSocket (/wsb/ws/&lt;userCode&gt;). Calls are registered by name; every class of package
 * {@code backend} whose name ends in "Routes" has its {@code static void register(Backend)} run at start.
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<ChatSocket>> sockets = new HashMap<>();
    private final Server server;

    private Backend(int port) {
        server = new Server(port);
    }

    /** Starts a backend on 127.0.0.1 (port 0 = a free port). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.registerRoutes();
        backend.server.start(0, true);
        return backend;
    }

    /** Runs the backend on the port given as the first argument (default 18080) until killed. */
    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Backend stand-in at " + backend.baseUrl() + " (set -Dmeal.backend=" + backend.baseUrl() + ")");
        new CountDownLatch(1).await();
    }

    public int getPort() {
        return server.getListeningPort();
    }

    /** The API base URL, the value for the system property meal.backend. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/web/";
    }

    public void stop() {
        server.stop();
    }

    public Store store() {
        return store;
    }

    /** Operator call: the SMS code last sent to the phone and not yet used. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Registers a call; a name may be registered once. */
    public void route(String call, Handler handler) {
        if (routes.put(call, handler) != null) {
            throw new IllegalStateException("call registered twice: " + call);
        }
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public String saveFile(String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = store.newCode() + ext;
        synchronized (store) {
            store.files.put(name, bytes);
        }
        return "http://127.0.0.1:" + getPort() + "/files/" + name;
    }

    /** Sends a text frame to every open chat socket of the user. */
    public void push(String userCode, String text) {
        List<ChatSocket> list;
        synchronized (sockets) {
            list = new ArrayList<>(sockets.getOrDefault(userCode, Collections.emptyList()));
        }
        for (ChatSocket s : list) {
            try {
                s.send(text);
            } catch (IOException e) {
                System.out.println("backend: send to " + userCode + " failed: " + e);
            }
        }
    }

    private void registerRoutes() {
        List<String> names = new ArrayList<>();
        try {
            URL here = Backend.class.getResource("Backend.class");
            if ("file".equals(here.getProtocol())) {
                for (String f : new File(here.toURI()).getParentFile().list()) {
                    names.add(f);
                }
            } else if ("jar".equals(here.getProtocol())) {
                String path = here.getPath();
                String jar = URLDecoder.decode(path.substring("file:".length(), path.indexOf('!')), "UTF-8");
                try (JarFile jf = new JarFile(jar)) {
                    for (Enumeration<JarEntry> e = jf.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) {
                            names.add(n.substring(8));
                        }
                    }
                }
            }
            names.removeIf(n -> !n.endsWith("Routes.class") || n.contains("$"));
            Collections.sort(names);
            for (String n : names) {
                Class.forName("backend." + n.substring(0, n.length() - ".class".length()))
                        .getMethod("register", Backend.class).invoke(null, this);
            }
        } catch (Exception e) {
            throw new IllegalStateException("registering backend calls failed", e);
        }
    }

    private NanoHTTPD.Response json(NanoHTTPD.Response.Status status, Reply reply) {
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=UTF-8", GSON.toJson(reply));
    }

    private NanoHTTPD.Response serveHttp(NanoHTTPD.IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (uri.startsWith("/files/")) {
                byte[] bytes;
                synchronized (store) {
                    bytes = store.files.get(uri.substring("/files/".length()));
                }
                if (bytes == null) {
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "no such file");
                }
                String mime = NanoHTTPD.getMimeTypeForFile(uri);
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
            }
            Request req = parse(session);
            Handler handler = uri.startsWith("/web/") ? routes.get(req.call) : null;
            if (handler == null) {
                System.out.println("backend: no call " + uri);
                return json(NanoHTTPD.Response.Status.NOT_FOUND, new Reply(404, "没有这个接口: " + uri, null));
            }
            Object out;
            synchronized (store) {
                out = handler.handle(req);
            }
            return json(NanoHTTPD.Response.Status.OK, out instanceof Reply ? (Reply) out : new Reply(0, "操作成功", out));
        } catch (Fail f) {
            return json(NanoHTTPD.Response.Status.OK, new Reply(f.code, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            return json(NanoHTTPD.Response.Status.INTERNAL_ERROR, new Reply(500, String.valueOf(e), null));
        }
    }

    private Request parse(NanoHTTPD.IHTTPSession session) throws IOException, NanoHTTPD.ResponseException {
        Map<String, String> bodyParts = new HashMap<>();
        if (session.getMethod() == NanoHTTPD.Method.POST || session.getMethod() == NanoHTTPD.Method.PUT) {
            session.parseBody(bodyParts);
        }
        Map<String, String> params = new HashMap<>();
        Map<String, List<String>> allParams = session.getParameters();
        for (Map.Entry<String, List<String>> e : allParams.entrySet()) {
            if (!e.getValue().isEmpty()) {
                params.put(e.getKey(), e.getValue().get(0));
            }
        }
        JsonObject body = new JsonObject();
        Map<String, Request.Upload> files = new HashMap<>();
        for (Map.Entry<String, String> part : bodyParts.entrySet()) {
            if ("postData".equals(part.getKey())) {
                JsonElement el = JsonParser.parseString(part.getValue());
                if (el.isJsonObject()) {
                    body = el.getAsJsonObject();
                }
                continue;
            }
            byte[] bytes = Files.readAllBytes(Paths.get(part.getValue()));
            List<String> names = allParams.get(part.getKey());
            String fileName = names == null || names.isEmpty() ? null : names.get(0);
            if (fileName == null || fileName.isEmpty()) {
                // a text part sent with a content type (as Retrofit's @Part RequestBody does)
                params.put(part.getKey(), new String(bytes, StandardCharsets.UTF_8));
            } else {
                files.put(part.getKey(), new Request.Upload(fileName, bytes));
            }
        }
        String uri = session.getUri();
        String call = uri.startsWith("/web/") ? uri.substring("/web/".length()) : uri;
        return new Request(call, params, body, files, session.getHeaders().get("token"), this);
    }

    // ---- chat WebSocket ----

    /** The short text of a message for conversation rows. */
    static String summary(JsonObject body) {
        JsonObject text = body.has("text") && body.get("text").isJsonObject() ? body.getAsJsonObject("text") : new JsonObject();
        String type = text.has("type") && !text.get("type").isJsonNull() ? text.get("type").getAsString() : "";
        switch (type) {
            case "text":
                return text.has("message") && !text.get("message").isJsonNull() ? text.get("message").getAsString() : "";
            case "audio":
                return "[音频]";
            case "image":
                return "[图片]";
            case "video":
                return "[视频]";
            default:
                return "[未知消息]";
        }
    }

    /** Keeps a SocketBody sent by sender and relays it to its user, or to its group's other members. */
    void relay(String sender, String text) {
        JsonObject body;
        try {
            body = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            System.out.println("backend: not a chat message: " + text);
            return;
        }
        String to = body.has("to") && !body.get("to").isJsonNull() ? body.get("to").getAsString() : "";
        String type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsString() : "user";
        List<String> recipients = new ArrayList<>();
        synchronized (store) {
            List<String> owners = new ArrayList<>();
            if ("chatGroup".equals(type)) {
                Set<String> members = store.groupMembers(to);
                if (!members.contains(sender)) {
                    System.out.println("backend: " + sender + " is not in group " + to);
                    return;
                }
                owners.addAll(members);
                for (String m : members) {
                    if (!m.equals(sender)) {
                        recipients.add(m);
                    }
                }
            } else {
                if (store.user(to) == null) {
                    System.out.println("backend: no user " + to);
                    return;
                }
                owners.add(sender);
                if (!to.equals(sender)) {
                    owners.add(to);
                }
                recipients.add(to);
            }
            store.addMessage(sender, to, type, text, summary(body), owners);
        }
        for (String r : recipients) {
            push(r, text);
        }
    }

    private class ChatSocket extends NanoWSD.WebSocket {
        final String userCode;

        ChatSocket(NanoHTTPD.IHTTPSession handshake, String userCode) {
            super(handshake);
            this.userCode = userCode;
        }

        @Override
        protected void onOpen() {
            synchronized (sockets) {
                sockets.computeIfAbsent(userCode, k -> new ArrayList<>()).add(this);
            }
        }

        private void gone() {
            synchronized (sockets) {
                List<ChatSocket> list = sockets.get(userCode);
                if (list != null) {
                    list.remove(this);
                }
            }
        }

        @Override
        protected void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            gone();
        }

        @Override
        protected void onMessage(NanoWSD.WebSocketFrame message) {
            relay(userCode, message.getTextPayload());
        }

        @Override
        protected void onPong(NanoWSD.WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            gone();
        }
    }

    /** Closes every chat socket of the user (e.g. when the account is deleted). */
    void closeSockets(String userCode) {
        List<ChatSocket> list;
        synchronized (sockets) {
            list = sockets.remove(userCode);
        }
        if (list != null) {
            for (ChatSocket s : list) {
                try {
                    s.close(NanoWSD.WebSocketFrame.CloseCode.NormalClosure, "account deleted", false);
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
    }

    private class Server extends NanoWSD {
        Server(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String uri = session.getUri();
            if (isWebsocketRequested(session)) {
                User user = store.userByToken(session.getHeaders().get("token"));
                if (!uri.startsWith("/wsb/ws/") || user == null || !uri.substring("/wsb/ws/".length()).equals(user.userCode)) {
                    return newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "token does not match " + uri);
                }
            }
            return super.serve(session);
        }

        @Override
        protected WebSocket openWebSocket(IHTTPSession handshake) {
            return new ChatSocket(handshake, handshake.getUri().substring("/wsb/ws/".length()));
        }

        @Override
        protected Response serveHttp(IHTTPSession session) {
            return Backend.this.serveHttp(session);
        }
    }
}
