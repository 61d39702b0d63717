// Stand-in for the app's unreachable REST API: meal calls (phrases, create, decode, my meals, collections, space).
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class MealRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] WHO = {"晚风", "月光", "星河", "小猫", "云朵", "雨滴", "海浪", "萤火", "山谷", "清晨"};
    private static final String[] HOW = {"悄悄", "轻轻", "慢慢", "偷偷", "静静", "远远"};
    private static final String[] WHAT = {"路过窗台", "藏起秘密", "吹过树梢", "落在心上", "说了晚安", "等待花开", "跑过草地", "数着星星"};
    /** Short phrases (MealNormallist type "1"). */
    private static final List<String> SHORT = Arrays.asList("芝麻开门", "天王盖地虎", "宝塔镇河妖", "今晚月色真美",
            "见字如面", "一起看海", "好久不见", "猜猜我是谁", "秘密花园", "暗号已送达");
    /** Collection space in MB: ordinary accounts and members. */
    static final double FREE_SPACE = 100;
    static final double MEMBER_SPACE = 1024;

    public static void register(Backend b) {
        b.route("random", req -> {
            req.user();
            MealData data = req.store().area(MealData.class);
            for (int i = 0; i < 50; i++) {
                String sign = WHO[RANDOM.nextInt(WHO.length)] + HOW[RANDOM.nextInt(HOW.length)] + WHAT[RANDOM.nextInt(WHAT.length)];
                if (data.mealBySign(sign) == null) {
                    return sign;
                }
            }
            // every combination in use: add digits
            String sign;
            do {
                sign = WHO[RANDOM.nextInt(WHO.length)] + String.format("%06d", RANDOM.nextInt(1_000_000));
            } while (data.mealBySign(sign) != null);
            return sign;
        });
        b.route("MealNormallist", req -> {
            req.user();
            if (!"1".equals(req.param("type"))) {
                throw new Fail("参数错误: type");
            }
            MealData data = req.store().area(MealData.class);
            List<String> free = new ArrayList<>();
            for (String s : SHORT) {
                if (data.mealBySign(s) == null) {
                    free.add(s);
                }
            }
            return free;
        });
        b.route("Mealadd", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            String sign = freeSign(req, data, null);
            MealData.Meal check = new MealData.Meal("", user.userCode);
            setContent(req, check);
            MealData.Meal meal = data.add(user.userCode, check.mealType, check.mealContent, sign);
            meal.duration = check.duration;
            meal.videoImage = check.videoImage;
            meal.mealIsm = "0".equals(req.str("mealIsm")) ? "0" : "1";
            return Reply.ok("生成成功", codeAndSign(meal));
        });
        b.route("regenerate", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            MealData.Meal meal = data.meal(req.requiredStr("mealCode", "密语不存在"));
            if (meal == null || !meal.userCode.equals(user.userCode)) {
                throw new Fail("密语不存在");
            }
            String sign = freeSign(req, data, meal);
            if (req.str("mealType") != null || req.str("mealContent") != null) {
                setContent(req, meal);
            }
            meal.mealSign = sign;
            if (req.str("mealIsm") != null) {
                meal.mealIsm = "0".equals(req.str("mealIsm")) ? "0" : "1";
            }
            return Reply.ok("生成成功", codeAndSign(meal));
        });
        b.route("Mealview", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            String sign = req.required("mealSign", "请输入密语");
            MealData.Meal meal = data.mealBySign(sign.endsWith("(M)") ? sign.substring(0, sign.length() - 3) : sign);
            if (meal == null) {
                throw new Fail("密语不存在或已被撤销");
            }
            if (!meal.userCode.equals(user.userCode)) {
                if (!meal.mealTarget.isEmpty() && !Arrays.asList(meal.mealTarget.split(",")).contains(user.phoneNumber)) {
                    throw new Fail("您没有查看该密语的权限");
                }
                LinkedHashSet<String> mine = data.decoded.computeIfAbsent(user.userCode, k -> new LinkedHashSet<>());
                mine.remove(meal.mealCode);
                mine.add(meal.mealCode);
                data.befriend(user.userCode, meal.userCode);
            }
            User author = req.store().user(meal.userCode);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupCode", meal.groupCode);
            m.put("groupTitle", meal.groupTitle);
            m.put("userCode", meal.userCode);
            m.put("userHeader", author == null ? "" : author.userHeader);
            m.put("userName", author == null ? "" : author.userName);
            m.put("mealCode", meal.mealCode);
            m.put("mealType", meal.mealType);
            m.put("mealContent", meal.mealContent);
            m.put("duration", meal.duration);
            m.put("videoImage", meal.videoImage);
            return Reply.ok("解码成功", m);
        });
        b.route("mealList", req -> {
            User user = req.user();
            return page(req, req.store().area(MealData.class).mealsOf(user.userCode));
        });
        b.route("decodeList", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            List<MealData.Meal> list = new ArrayList<>();
            for (String code : data.decodedBy(user.userCode)) {
                list.add(data.meal(code));
            }
            return page(req, list);
        });
        // a decoded meal leaves the caller's decoded list (and collections)
        b.route("Mealdelete", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            String code = req.required("mealCode", "密语不存在");
            LinkedHashSet<String> mine = data.decoded.get(user.userCode);
            if (mine == null || !mine.remove(code)) {
                throw new Fail("密语不存在");
            }
            data.collected.getOrDefault(user.userCode, new LinkedHashMap<>()).remove(code);
            return Reply.ok("删除成功", null);
        });
        // the author withdraws a meal: nobody can decode it any more
        b.route("Mealdelete2", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            MealData.Meal meal = data.meal(req.required("mealCode", "密语不存在"));
            if (meal == null) {
                throw new Fail("密语不存在");
            }
            if (!meal.userCode.equals(user.userCode)) {
                throw new Fail("只能撤销自己发起的密语");
            }
            data.meals.remove(meal.mealCode);
            data.decoded.values().forEach(s -> s.remove(meal.mealCode));
            data.collected.values().forEach(s -> s.remove(meal.mealCode));
            return Reply.ok("删除成功", null);
        });
        // toggles the meal in the caller's collections
        b.route("collectadd", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            MealData.Meal meal = data.meal(req.requiredStr("mealCode", "密语不存在"));
            if (meal == null || !(meal.userCode.equals(user.userCode)
                    || data.decoded.getOrDefault(user.userCode, new LinkedHashSet<>()).contains(meal.mealCode))) {
                throw new Fail("密语不存在");
            }
            LinkedHashMap<String, Long> mine = data.collected.computeIfAbsent(user.userCode, k -> new LinkedHashMap<>());
            if (mine.remove(meal.mealCode) != null) {
                return Reply.ok("已取消收藏", null);
            }
            double[] space = space(req, data, user);
            if (space[0] + bytes(req, meal) / MB > maxSpace(user)) {
                throw new Fail("收藏空间不足，请开通会员");
            }
            mine.put(meal.mealCode, System.currentTimeMillis());
            return Reply.ok("收藏成功", null);
        });
        b.route("collectlist", req -> {
            User user = req.user();
            MealData data = req.store().area(MealData.class);
            String type = req.param("mealType") == null ? "" : req.param("mealType");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Long> e : data.collected.getOrDefault(user.userCode, new LinkedHashMap<>()).entrySet()) {
                MealData.Meal meal = data.meal(e.getKey());
                if (!type.isEmpty() && !type.equals(meal.mealType)) {
                    continue;
                }
                User author = req.store().user(meal.userCode);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userHeader2", author == null ? "" : author.userHeader);
                m.put("userName2", author == null ? "" : author.userName);
                m.put("createTime", format.format(new Date(e.getValue())));
                m.put("mealType", meal.mealType);
                m.put("mealContent", meal.mealContent);
                m.put("duration", meal.duration);
                rows.add(0, m);
            }
            return req.page(rows, "list");
        });
        // the space the caller's collections take, in MB, by kind
        b.route("myspace", req -> {
            User user = req.user();
            double[] space = space(req, req.store().area(MealData.class), user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("maxSpace", maxSpace(user));
            m.put("usedSpace", round(space[0]));
            m.put("audioSpace", round(space[1]));
            m.put("imageSpace", round(space[2]));
            m.put("videoSpace", round(space[3]));
            return m;
        });
    }

    private static final double MB = 1024 * 1024;

    static double maxSpace(User user) {
        int level;
        try {
            level = Integer.parseInt(user.userLevel);
        } catch (NumberFormatException e) {
            level = 1;
        }
        return level > 1 ? MEMBER_SPACE : FREE_SPACE;
    }

    private static double round(double mb) {
        return Math.round(mb * 100) / 100.0;
    }

    /** {used, audio, image, video} in MB of the caller's collected meals. */
    private static double[] space(Request req, MealData data, User user) {
        double[] s = new double[4];
        for (String code : data.collected.getOrDefault(user.userCode, new LinkedHashMap<>()).keySet()) {
            MealData.Meal meal = data.meal(code);
            double mb = bytes(req, meal) / MB;
            s[0] += mb;
            if ("3".equals(meal.mealType)) {
                s[1] += mb;
            } else if ("2".equals(meal.mealType)) {
                s[2] += mb;
            } else if ("4".equals(meal.mealType)) {
                s[3] += mb;
            }
        }
        return s;
    }

    /** Bytes of the uploaded files a meal points at (pictures, voice, video and its cover). */
    private static long bytes(Request req, MealData.Meal meal) {
        if ("1".equals(meal.mealType)) {
            return 0;
        }
        List<String> urls = new ArrayList<>(Arrays.asList(meal.mealContent.split(",")));
        if (meal.videoImage != null) {
            urls.add(meal.videoImage);
        }
        long total = 0;
        for (String url : urls) {
            int i = url.indexOf("/files/");
            byte[] file = i < 0 ? null : req.store().files.get(url.substring(i + "/files/".length()));
            total += file == null ? 0 : file.length;
        }
        return total;
    }

    /** The phrase of the body: given, and not the phrase of another meal. */
    private static String freeSign(Request req, MealData data, MealData.Meal self) {
        String sign = req.str("mealSign");
        if (sign == null || sign.trim().isEmpty()) {
            throw new Fail("请输入密语");
        }
        MealData.Meal other = data.mealBySign(sign);
        if (other != null && other != self) {
            throw new Fail("该密语已被使用，请换一个");
        }
        return sign;
    }

    private static void setContent(Request req, MealData.Meal meal) {
        String type = req.str("mealType");
        if (!Arrays.asList("1", "2", "3", "4").contains(type)) {
            throw new Fail("密语类型错误");
        }
        String content = req.str("mealContent");
        if (content == null || content.isEmpty()) {
            throw new Fail("请输入密语内容");
        }
        if ("2".equals(type) && content.split(",").length > 6) {
            throw new Fail("最多6张图片");
        }
        meal.mealType = type;
        meal.mealContent = content;
        meal.duration = req.str("duration") == null ? "" : req.str("duration");
        meal.videoImage = req.str("videoImage") == null ? "" : req.str("videoImage");
    }

    private static Map<String, Object> codeAndSign(MealData.Meal meal) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mealCode", meal.mealCode);
        m.put("mealSign", meal.mealSign);
        return m;
    }

    private static Map<String, Object> page(Request req, List<MealData.Meal> meals) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (MealData.Meal meal : meals) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mealIsm", meal.mealIsm);
            m.put("mealSign", meal.mealSign);
            m.put("mealCode", meal.mealCode);
            rows.add(m);
        }
        return req.page(rows, "list");
    }
}
