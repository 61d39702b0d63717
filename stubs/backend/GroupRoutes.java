// Stand-in for the app's unreachable REST API: group chats (create, view, edit, members, dissolve, leave).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Any member may view a group and rename it, change its picture and his own name in it; only the
 * owner adds and removes members or dissolves it; a member other than the owner may leave.
 */
public class GroupRoutes {
    public static void register(Backend b) {
        Store store = b.store();
        store.groupResolver = code -> {
            GroupData.Group g = store.area(GroupData.class).groups.get(code);
            return g == null ? Collections.emptySet() : new LinkedHashSet<>(g.members.keySet());
        };
        // a group of me (the owner) and these users; with a mealCode it is that meal's group
        b.route("groupadd", req -> {
            User me = req.user();
            List<User> users = users(req, me);
            MealData.Meal meal = null;
            if (req.str("mealCode") != null && !req.str("mealCode").isEmpty()) {
                meal = req.store().area(MealData.class).meal(req.str("mealCode"));
                if (meal == null || !meal.userCode.equals(me.userCode)) {
                    throw new Fail("密语不存在");
                }
            }
            GroupData.Group g = new GroupData.Group(req.store().newCode(), me.userCode);
            add(req, g, me, "9");
            List<String> names = new ArrayList<>();
            names.add(me.userName);
            for (User u : users) {
                add(req, g, u, "1");
                names.add(u.userName);
            }
            g.groupTitle = String.join("、", names.subList(0, Math.min(3, names.size()))) + (names.size() > 3 ? "等" : "");
            req.store().area(GroupData.class).groups.put(g.groupCode, g);
            if (meal != null) {
                g.mealCode = meal.mealCode;
                meal.groupCode = g.groupCode;
                meal.groupTitle = g.groupTitle;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupCode", g.groupCode);
            m.put("groupTitle", g.groupTitle);
            return Reply.ok("创建成功", m);
        });
        b.route("groupview", req -> {
            User me = req.user();
            GroupData.Group g = group(req, req.param("groupCode"), me, false);
            List<Map<String, Object>> members = new ArrayList<>();
            for (GroupData.Member x : g.members.values()) {
                User u = req.store().user(x.userCode);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userType", x.userType);
                m.put("userCode", x.userCode);
                m.put("userHeader", u == null ? "" : u.userHeader);
                m.put("userName", x.nickname.isEmpty() && u != null ? u.userName : x.nickname);
                m.put("memCode", x.memCode);
                m.put("state", 0);
                members.add(m);
            }
            GroupData.Member mine = g.members.get(me.userCode);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupHeader", g.groupHeader);
            m.put("groupTitle", g.groupTitle);
            m.put("userName", mine.nickname.isEmpty() ? me.userName : mine.nickname);
            m.put("scChatGroupMemberList", members);
            return m;
        });
        // fields absent (or an empty title) stay as they are
        b.route("groupedit", req -> {
            User me = req.user();
            GroupData.Group g = group(req, req.str("groupCode"), me, false);
            if (req.str("groupTitle") != null && !req.str("groupTitle").trim().isEmpty()) {
                g.groupTitle = req.str("groupTitle").trim();
                MealData.Meal meal = req.store().area(MealData.class).meal(g.mealCode);
                if (meal != null) {
                    meal.groupTitle = g.groupTitle;
                }
            }
            if (req.str("groupHeader") != null) {
                g.groupHeader = req.str("groupHeader");
            }
            if (req.str("userGroupName") != null) {
                g.members.get(me.userCode).nickname = req.str("userGroupName").trim();
            }
            return Reply.ok("保存成功", null);
        });
        b.route("memberadd", req -> {
            User me = req.user();
            GroupData.Group g = group(req, req.str("groupCode"), me, true);
            for (User u : users(req, me)) {
                if (!g.members.containsKey(u.userCode)) {
                    add(req, g, u, "1");
                }
            }
            return Reply.ok("添加成功", null);
        });
        b.route("Kickout", req -> {
            User me = req.user();
            GroupData.Group g = group(req, req.param("groupCode"), me, true);
            String memCode = req.param("memCode");
            GroupData.Member x = null;
            for (GroupData.Member m : g.members.values()) {
                if (m.memCode.equals(memCode)) {
                    x = m;
                }
            }
            if (x == null) {
                throw new Fail("该成员不在群聊中");
            }
            if (x.userCode.equals(me.userCode)) {
                throw new Fail("不能移除群主");
            }
            g.members.remove(x.userCode);
            return Reply.ok("移除成功", null);
        });
        b.route("groupremove", req -> {
            User me = req.user();
            GroupData.Group g = group(req, req.param("groupCode"), me, true);
            req.store().area(GroupData.class).groups.remove(g.groupCode);
            return Reply.ok("解散成功", null);
        });
        b.route("memberquit", req -> {
            User me = req.user();
            GroupData.Group g = group(req, req.param("groupCode"), me, false);
            if (g.owner.equals(me.userCode)) {
                throw new Fail("群主不能退出群聊，请解散群聊");
            }
            g.members.remove(me.userCode);
            return Reply.ok("退出成功", null);
        });
    }

    /** The group, if I am in it (and own it, when owner is true). */
    private static GroupData.Group group(Request req, String groupCode, User me, boolean owner) {
        GroupData.Group g = groupCode == null ? null : req.store().area(GroupData.class).groups.get(groupCode);
        if (g == null || !g.members.containsKey(me.userCode)) {
            throw new Fail("群聊不存在或你已不在该群聊中");
        }
        if (owner && !g.owner.equals(me.userCode)) {
            throw new Fail("只有群主可以操作");
        }
        return g;
    }

    /** The users of the body's userCode list ("a,b"), without me; at least one. */
    private static List<User> users(Request req, User me) {
        List<User> users = new ArrayList<>();
        for (String code : new LinkedHashSet<>(Arrays.asList(req.requiredStr("userCode", "请选择好友").split(",")))) {
            User u = req.store().user(code.trim());
            if (u == null) {
                throw new Fail("用户不存在");
            }
            if (!u.userCode.equals(me.userCode)) {
                users.add(u);
            }
        }
        if (users.isEmpty()) {
            throw new Fail("请选择好友");
        }
        return users;
    }

    private static void add(Request req, GroupData.Group g, User u, String userType) {
        g.members.put(u.userCode, new GroupData.Member(req.store().newCode(), u.userCode, userType));
    }
}
