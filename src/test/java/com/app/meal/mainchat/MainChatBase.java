/*
 * Gives the main-screen and chat tests a shared toolkit: backend calls checked for success, group
 * creation, laying out list rows, building the main screen with its socket up, and extra users
 * connected over their own OkHttp sockets. Each Peer opens a websocket to the local test backend
 * as its user, with a token the backend store issues, and keeps every frame it receives as parsed
 * JSON. peer() lists each Peer so that resetChat, run after every test, can close them. resetChat
 * then drops the app's socket, resets the NetworkUtil flags and clears EventBus's default
 * instance, so the next test starts with no leftover subscribers.
 */
package com.app.meal.mainchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.AppTest;
import com.app.meal.activity.MainAct;
import com.app.meal.utils.NetworkUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.User;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import socket.WebSocketManager;

/** Helpers of the main-screen and chat tests: other users, their own socket, backend calls. */
abstract class MainChatBase extends AppTest {
    /**
     * Every Peer opened by the current test. JUnit makes a new test instance per test method, so
     * resetChat closes only this test's peers.
     */
    private final List<Peer> peers = new CopyOnWriteArrayList<>();

    @After
    public void resetChat() throws Exception {
        // The app's own socket is dropped as well as the peers' sockets, so no connection from
        // this test survives into the next.
        WebSocketManager.getInstance().disconnect();
        for (Peer p : peers) {
            // 1000 is the WebSocket protocol's normal-closure status, and no reason text is sent.
            p.ws.close(1000, null);
        }
        // Puts the shared NetworkUtil singleton, whose state otherwise outlives the test, back to
        // in-chat off and the value "1".
        NetworkUtil.INSTANCE.setIntoChat(false);
        NetworkUtil.INSTANCE.setBlack("1");
        // screens of earlier tests stay subscribed otherwise
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        // The field is private. Nulling it makes the next EventBus.getDefault() build a fresh bus,
        // which drops every subscriber registered during this test.
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Gives the class name an explicit intent targets. An implicit intent with no component would
     * throw here.
     */
    protected static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Runs pending main-looper work first, so a popup shown by a just-handled click is registered,
     * then returns the newest popup's content.
     */
    protected static View latestPopup() {
        idle();
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** Calls the backend as this user (query "a=1&b=x", json may be null) and checks it succeeded. */
    protected static JsonObject apiOk(User user, String call, String query, String json) throws Exception {
        JsonObject r = api(user, call, query, json);
        // The whole reply is the assertion message, so a failure shows what the backend answered;
        // code 0 means success.
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return r;
    }

    /** A group of owner and the others; returns its code. */
    protected static String newGroup(User owner, User... others) throws Exception {
        // Joins the other members' codes with commas: codes A and B give "A,B". The owner is not
        // put in the list because the owner makes the call.
        StringBuilder codes = new StringBuilder();
        for (User u : others) {
            codes.append(codes.length() == 0 ? "" : ",").append(u.userCode);
        }
        // The new group's code is read from data.groupCode of the reply.
        return apiOk(owner, "groupadd", null, "{\"userCode\":\"" + codes + "\"}")
                .getAsJsonObject("data").get("groupCode").getAsString();
    }

    protected static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        // Measures and lays the list out at 1080 by 4000 pixels so its top rows are bound. A
        // position not laid out in that height gives null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i);
    }

    /** The main screen of a logged-in user, with its chat socket connected. */
    protected static ActivityController<MainAct> mainScreen() {
        // setup() takes the activity through create, start, resume and visible. The socket
        // connects asynchronously, so this waits for it before returning.
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        waitFor("the chat socket", () -> WebSocketManager.getInstance().isConnect());
        return main;
    }

    /** Another user's own connection to the chat socket. */
    protected Peer peer(User user) {
        Peer p = new Peer(user);
        // The Peer is listed before the wait, so it is still closed after the test if the wait
        // fails.
        peers.add(p);
        waitFor("the peer's socket", () -> p.open);
        return p;
    }

    /**
     * Acts as both connection and listener. The constructor opens the socket with this object as
     * its listener, so onOpen and onMessage run on OkHttp's threads; that is why the flag is
     * volatile and the list is copy-on-write.
     */
    protected static class Peer extends WebSocketListener {
        final User user;
        final List<JsonObject> frames = new CopyOnWriteArrayList<>();
        final WebSocket ws;
        volatile boolean open;

        Peer(User user) {
            this.user = user;
            // Connects to /wsb/ws/ followed by the user's code on the test backend's port, with a
            // freshly issued login token in the token header.
            ws = new OkHttpClient().newWebSocket(new Request.Builder()
                    .url("ws://127.0.0.1:" + backend.getPort() + "/wsb/ws/" + user.userCode)
                    .header("token", backend.store().login(user.userCode)).build(), this);
        }

        /** Sends a text message the app's way (a SocketBody) to a user or (type chatGroup) a group. */
        void say(String to, String type, String text) {
            JsonObject body = new JsonObject();
            body.addProperty("from", user.userCode);
            body.addProperty("to", to);
            body.addProperty("name", user.userName);
            body.addProperty("photo", user.userHeader);
            // Seconds since the epoch as a string; for example, 12345678 ms gives "12345".
            body.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000));
            body.addProperty("type", type);
            // The content is a nested object of type text that holds the words.
            JsonObject t = new JsonObject();
            t.addProperty("type", "text");
            t.addProperty("message", text);
            body.add("text", t);
            // send only queues the frame; it doesn't wait for the server.
            ws.send(body.toString());
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            open = true;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            frames.add(JsonParser.parseString(text).getAsJsonObject());
        }
    }
}
