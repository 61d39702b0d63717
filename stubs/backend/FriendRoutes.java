// Stand-in for the app's unreachable REST API: friends, profiles, blacklist, member list and meal grants.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Two users are friends once one grants a meal to the other (Mealedit here) or decodes the other's
 * meal (Mealview, MealRoutes); the pairs live in {@link MealData}, the blacklists in {@link FriendData}.
 */
public class FriendRoutes {
    public static void register(Backend b) {
        // my friends, minus those I blacklisted, filtered by name and/or phone
        b.route("pagelist1", req -> {
            List<User> list = friends(req.store(), req.user().userCode);
            list.removeIf(u -> !matches(req, u));
            return userPage(req, list);
        });
        // members (level 2 and up), for granting a meal
        b.route("scFrameUserViplist", req -> {
            User me = req.user();
            List<User> list = new ArrayList<>();
            for (User u : req.store().users.values()) {
                if (!u.userCode.equals(me.userCode) && level(u) > 1 && matches(req, u)) {
                    list.add(u);
                }
            }
            return userPage(req, list);
        });
        b.route("scFrameUserRelationdelete", req -> {
            User me = req.user();
            String other = req.required("userCode", "参数错误: userCode");
            MealData meals = req.store().area(MealData.class);
            if (!meals.friendsOf(me.userCode).contains(other)) {
                throw new Fail("对方不是你的好友");
            }
            meals.removeFriend(me.userCode, other);
            return Reply.ok("删除成功", null);
        });
        b.route("userInfo", req -> {
            req.user();
            User u = req.store().user(req.param("userCode"));
            if (u == null) {
                throw new Fail("用户不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userHeader", u.userHeader);
            m.put("userName", u.userName);
            m.put("userCode", u.userCode);
            m.put("userLevel", u.userLevel);
            m.put("userAge", u.userAge);
            m.put("userSex", u.userSex);
            return m;
        });
        // my profile fields; a field absent from the body stays as it is
        b.route("save", req -> {
            User me = req.user();
            if (req.str("userName") != null) {
                me.userName = req.str("userName").trim();
            }
            if (req.str("userAge") != null) {
                me.userAge = req.str("userAge");
            }
            if (req.str("userSex") != null) {
                me.userSex = req.str("userSex");
            }
            if (req.str("userHeader") != null) {
                me.userHeader = req.str("userHeader");
            }
            if (req.str("viewCode") != null) {
                me.viewCode = req.str("viewCode");
            }
            return Reply.ok("保存成功", null);
        });
        b.route("blacklist", req -> {
            User me = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (FriendData.Black x : req.store().area(FriendData.class).blacklist) {
                User u = req.store().user(x.target);
                if (x.owner.equals(me.userCode) && u != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userName2", u.userName);
                    m.put("userHeader2", u.userHeader);
                    m.put("blacklistCode", x.blacklistCode);
                    rows.add(m);
                }
            }
            return req.page(rows, "list");
        });
        b.route("relieve", req -> {
            User me = req.user();
            String code = req.param("blacklistCode");
            if (!req.store().area(FriendData.class).blacklist.removeIf(x -> x.blacklistCode.equals(code) && x.owner.equals(me.userCode))) {
                throw new Fail("黑名单记录不存在");
            }
            return Reply.ok("已恢复", null);
        });
        // grants my meal to these phones (the whole list: phones left out lose it); users with
        // those phones become my friends
        b.route("Mealedit", req -> {
            User me = req.user();
            MealData.Meal meal = req.store().area(MealData.class).meal(req.str("mealCode"));
            if (meal == null || !meal.userCode.equals(me.userCode)) {
                throw new Fail("密语不存在");
            }
            LinkedHashSet<String> phones = new LinkedHashSet<>();
            for (String p : req.requiredStr("mealTarget", "请选择好友或输入好友手机号").split(",")) {
                phones.add(p.trim());
            }
            meal.mealTarget = String.join(",", phones);
            for (String p : phones) {
                User u = req.store().userByPhone(p);
                if (u != null && !u.userCode.equals(me.userCode)) {
                    req.store().area(MealData.class).befriend(me.userCode, u.userCode);
                }
            }
            return Reply.ok("授权成功", null);
        });
        // who my meal is granted to: a user's code, or only the phone when no user has it
        b.route("userlist", req -> {
            User me = req.user();
            MealData.Meal meal = req.store().area(MealData.class).meal(req.param("mealCode"));
            if (meal == null || !meal.userCode.equals(me.userCode)) {
                throw new Fail("密语不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String p : meal.mealTarget.isEmpty() ? new String[0] : meal.mealTarget.split(",")) {
                User u = req.store().userByPhone(p);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userCode", u == null ? "" : u.userCode);
                m.put("userMobile", p);
                rows.add(m);
            }
            return rows;
        });
    }

    private static int level(User u) {
        try {
            return Integer.parseInt(u.userLevel);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's friends that the user has not blacklisted (pagelist1's list before its filters). */
    static List<User> friends(Store store, String userCode) {
        FriendData black = store.area(FriendData.class);
        List<User> list = new ArrayList<>();
        for (String code : store.area(MealData.class).friendsOf(userCode)) {
            User u = store.user(code);
            if (u != null && !black.blocked(userCode, code)) {
                list.add(u);
            }
        }
        return list;
    }

    /** Name contains userName2 and phone contains userMobile2 (an empty filter matches all). */
    private static boolean matches(Request req, User u) {
        String name = req.param("userName2");
        String phone = req.param("userMobile2");
        return (name == null || name.isEmpty() || (u.userName != null && u.userName.contains(name)))
                && (phone == null || phone.isEmpty() || (u.phoneNumber != null && u.phoneNumber.contains(phone)));
    }

    private static Map<String, Object> userPage(Request req, List<User> users) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : users) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userCode2", u.userCode);
            m.put("userName2", u.userName);
            m.put("userHeader2", u.userHeader);
            m.put("userMobile2", u.phoneNumber);
            m.put("createTime", format.format(new Date(u.createTime)));
            m.put("userAge2", u.userAge);
            m.put("userLevel2", u.userLevel);
            rows.add(m);
        }
        return req.page(rows, "list");
    }
}
