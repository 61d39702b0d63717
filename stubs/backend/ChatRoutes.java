// Stand-in for the app's unreachable REST API: block, remark, peer name and report calls of the chat screens.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Blocks go to the friends area's blacklist (FriendData); remarks and reports are kept here.
 */
public class ChatRoutes {
    /** The chat area's data (one per store, got with {@code store.area(ChatData.class)}). */
    public static class ChatData {
        /** owner -> (userCode -> the name the owner gave him). */
        public final Map<String, Map<String, String>> remarks = new HashMap<>();
        /** Reports as sent, oldest first. */
        public final List<Report> reports = new ArrayList<>();
    }

    public static class Report {
        public final String reporter;
        public final String reportType;
        public final String complianContent;
        public final long time;

        Report(String reporter, String reportType, String complianContent, long time) {
            this.reporter = reporter;
            this.reportType = reportType;
            this.complianContent = complianContent;
            this.time = time;
        }
    }

    public static void register(Backend b) {
        b.route("blackadd", req -> {
            User me = req.user();
            String other = req.required("userCode2", "参数错误: userCode2");
            if (req.store().user(other) == null) {
                throw new Fail("用户不存在");
            }
            if (other.equals(me.userCode)) {
                throw new Fail("不能拉黑自己");
            }
            FriendData friends = req.store().area(FriendData.class);
            if (friends.blocked(me.userCode, other)) {
                throw new Fail("对方已在黑名单中");
            }
            friends.block(req.store(), me.userCode, other);
            return Reply.ok("拉黑成功", null);
        });
        // "0" when either of us blacklisted the other, else "1"
        b.route("blackliststatus", req -> {
            User me = req.user();
            String other = req.required("userCode", "参数错误: userCode");
            FriendData friends = req.store().area(FriendData.class);
            return friends.blocked(me.userCode, other) || friends.blocked(other, me.userCode) ? "0" : "1";
        });
        b.route("remarks", req -> {
            User me = req.user();
            String other = req.requiredStr("userCode2", "参数错误: userCode2");
            String name = req.requiredStr("userName2", "请输入备注");
            if (req.store().user(other) == null) {
                throw new Fail("用户不存在");
            }
            req.store().area(ChatData.class).remarks.computeIfAbsent(me.userCode, k -> new HashMap<>()).put(other, name);
            return Reply.ok("修改成功", null);
        });
        // the user's name as I see it: my remark, else his own name
        b.route("relationUserInfo", req -> {
            User me = req.user();
            String other = req.required("userCode", "参数错误: userCode");
            if (req.store().user(other) == null) {
                throw new Fail("用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userName", displayName(req.store(), me.userCode, other));
            return data;
        });
        b.route("report", req -> {
            User me = req.user();
            String type = req.requiredStr("reportType", "请选择举报原因");
            String content = req.str("complianContent");
            req.store().area(ChatData.class).reports.add(
                    new Report(me.userCode, type, content == null ? "" : content, System.currentTimeMillis()));
            return Reply.ok("举报成功", null);
        });
    }

    /** How owner sees userCode: his remark for him, else the user's own name ("" for no such user). */
    public static String displayName(Store store, String owner, String userCode) {
        String remark = store.area(ChatData.class).remarks.getOrDefault(owner, new HashMap<>()).get(userCode);
        if (remark != null) {
            return remark;
        }
        User u = store.user(userCode);
        return u == null ? "" : u.userName;
    }
}
