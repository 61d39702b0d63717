/*
 * Process-wide singleton around one OkHttp WebSocket. connectWebSocket replaces any earlier socket
 * and adds the static token as a header. Its listener posts text frames to EventBus and records
 * whether the socket is open. Every public method synchronizes on the instance, and setConnected
 * ignores callbacks from sockets that have since been replaced.
 */
package socket;

import android.util.Log;

import com.app.meal.event.SocketEvent;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The chat socket: one OkHttp WebSocket, opened with the login token. Every text frame it receives
 * is posted as a {@link SocketEvent} through EventBus.
 */
public class WebSocketManager {
    /**
     * Read at each connect, so it must be set before connectWebSocket for the header to be sent. A
     * null token sends no header.
     */
    public static String token;
    public static String userCode;

    private static WebSocketManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private WebSocket webSocket;
    private boolean connected;

    /**
     * Created lazily under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized WebSocketManager getInstance() {
        if (instance == null) {
            instance = new WebSocketManager();
        }
        return instance;
    }

    /**
     * With the system property meal.backend set (the local backend's base URL), the socket goes to
     * that host and port, keeping the path of url.
     */
    static String address(String url) {
        String backend = System.getProperty("meal.backend");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        URI base = URI.create(backend);
        return "ws://" + base.getHost() + ":" + base.getPort() + URI.create(url).getRawPath();
    }

    public synchronized void connectWebSocket(String url) {
        if (webSocket != null) {
            // cancel drops the old socket at once without a close handshake. Its late callbacks
            // change nothing, because webSocket no longer points at it.
            webSocket.cancel();
        }
        // Stays false until the new socket's onOpen reports it open.
        connected = false;
        Request.Builder request = new Request.Builder().url(address(url));
        if (token != null) {
            request.header("token", token);
        }
        webSocket = client.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                setConnected(ws, true);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                // Called on OkHttp's reader thread. EventBus delivers to each subscriber according
                // to its thread mode, so subscribers that touch views need main-thread delivery.
                EventBus.getDefault().post(new SocketEvent(text));
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Answers the peer's close with the normal code 1000 to complete the closing
                // handshake.
                ws.close(1000, null);
                setConnected(ws, false);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                setConnected(ws, false);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                Log.i("mysocket", "failure: " + t);
                setConnected(ws, false);
            }
        });
    }

    private synchronized void setConnected(WebSocket ws, boolean open) {
        // Example: connect to A, then connect to B. A's late onClosed sees that ws is A, not B,
        // and leaves B's state untouched.
        if (ws == webSocket) {
            connected = open;
        }
    }

    public synchronized boolean isConnect() {
        return connected;
    }

    public synchronized void send(String json) {
        if (webSocket != null) {
            // OkHttp's send only queues the frame. Before the first connect or after disconnect
            // the field is null, and nothing is sent.
            webSocket.send(json);
        }
    }

    public synchronized void disconnect() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            // Clearing the field makes setConnected ignore the closing socket's later callbacks. A
            // later send is then a no-op until the next connect.
            webSocket = null;
        }
        connected = false;
    }
}
