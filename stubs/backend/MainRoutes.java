// Stand-in for the app's unreachable REST API: conversation list, system notices and daily sign-in.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Conversation rows come from the messages the chat socket relays (Store); a row shows the peer's
 * name as I remarked it (ChatRoutes) or a group's title (GroupData). System notices are added by
 * the operator call {@link #addNotice}.
 */
public class MainRoutes {
    /** The main screen's data (one per store, got with {@code store.area(MainData.class)}). */
    public static class MainData {
        /** userCode -> his system notices, oldest first. */
        public final Map<String, List<Notice>> notices = new HashMap<>();
        /** userCode -> the days ("yyyy-MM-dd") he signed in on. */
        public final Map<String, TreeSet<String>> signIns = new HashMap<>();
    }

    public static class Notice {
        public final String _id;
        public final String title;
        public final String msg;
        public final long time;

        Notice(String id, String title, String msg, long time) {
            this._id = id;
            this.title = title;
            this.msg = msg;
            this.time = time;
        }
    }

    public static void register(Backend b) {
        // my conversations, newest message first, filtered by name or last message
        b.route("friendlist", req -> {
            User me = req.user();
            String key = req.param("key") == null ? "" : req.param("key");
            GroupData groups = req.store().area(GroupData.class);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Conversation c : req.store().conversations(me.userCode)) {
                String name;
                String photo;
                if ("chatGroup".equals(c.type)) {
                    GroupData.Group g = groups.groups.get(c.friend);
                    name = g == null ? "群聊" : g.groupTitle;
                    photo = g == null || g.groupHeader.isEmpty() ? "" : g.groupHeader.split(",")[0];
                } else {
                    User u = req.store().user(c.friend);
                    name = ChatRoutes.displayName(req.store(), me.userCode, c.friend);
                    photo = u == null ? "" : u.userHeader;
                }
                if (!key.isEmpty() && !name.contains(key) && !c.lastMessage.contains(key)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("_id", c._id);
                row.put("friend_name", name);
                row.put("lastMessage", c.lastMessage);
                row.put("createTime", time(c.time));
                row.put("friend_photo", photo);
                row.put("type", c.type);
                row.put("friend", c.friend);
                row.put("owner", c.owner);
                rows.add(row);
            }
            return req.page(rows, "rows");
        });
        b.route("deletefriend", req -> {
            User me = req.user();
            if (!req.store().deleteConversation(me.userCode, req.required("_id", "参数错误: _id"))) {
                throw new Fail("会话不存在");
            }
            return Reply.ok("删除成功", null);
        });
        // my system notices, newest first
        b.route("noticesystem", req -> {
            User me = req.user();
            List<Notice> notices = req.store().area(MainData.class).notices.getOrDefault(me.userCode, new ArrayList<>());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                Notice n = notices.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("_id", n._id);
                row.put("title", n.title);
                row.put("msg", n.msg);
                row.put("createTime", time(n.time));
                rows.add(row);
            }
            return req.page(rows, "rows");
        });
        b.route("deletesystem", req -> {
            User me = req.user();
            String id = req.required("id", "参数错误: id");
            List<Notice> notices = req.store().area(MainData.class).notices.get(me.userCode);
            if (notices == null || !notices.removeIf(n -> n._id.equals(id))) {
                throw new Fail("消息不存在");
            }
            return Reply.ok("删除成功", null);
        });
        b.route("signIn", req -> {
            User me = req.user();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!req.store().area(MainData.class).signIns.computeIfAbsent(me.userCode, k -> new TreeSet<>()).add(today)) {
                throw new Fail("今日已签到");
            }
            return Reply.ok("签到成功", null);
        });
        // the days I signed in on, newest first
        b.route("signInList", req -> {
            User me = req.user();
            TreeSet<String> days = req.store().area(MainData.class).signIns.getOrDefault(me.userCode, new TreeSet<>());
            return new ArrayList<>(days.descendingSet());
        });
    }

    /** Operator call: gives the user a system notice; returns its _id. */
    public static String addNotice(Backend b, String userCode, String title, String msg) {
        Store store = b.store();
        synchronized (store) {
            if (store.user(userCode) == null) {
                throw new IllegalArgumentException("no user " + userCode);
            }
            Notice n = new Notice(store.newCode(), title, msg, System.currentTimeMillis());
            store.area(MainData.class).notices.computeIfAbsent(userCode, k -> new ArrayList<>()).add(n);
            return n._id;
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
