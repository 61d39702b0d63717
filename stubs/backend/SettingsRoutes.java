// Stand-in for the app's unreachable REST API: settings calls (notice switch, change phone, change password).
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SettingsRoutes {
    /** The settings area's data (one per store): each user's notice switch, "1" on (the default) or "0". */
    public static class SettingsData {
        public final Map<String, String> noticeTask = new HashMap<>();
    }

    public static void register(Backend b) {
        b.route("frameConfigview2", req -> {
            User me = req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("noticeTask", req.store().area(SettingsData.class).noticeTask.getOrDefault(me.userCode, "1"));
            return data;
        });
        b.route("frameConfigsave", req -> {
            User me = req.user();
            String noticeTask = req.requiredStr("noticeTask", "参数错误");
            if (!noticeTask.equals("1") && !noticeTask.equals("0")) {
                throw new Fail("参数错误");
            }
            req.store().area(SettingsData.class).noticeTask.put(me.userCode, noticeTask);
            return Reply.ok("保存成功", null);
        });
        b.route("updatePhone", req -> {
            User me = req.user();
            String phone = req.required("phoneNumber", "请输入新手机号");
            User holder = req.store().userByPhone(phone);
            if (holder != null && holder != me) {
                throw new Fail("该手机号已注册");
            }
            req.store().useSmsCode(phone, req.param("verifyCode"));
            me.phoneNumber = phone;
            return Reply.ok("修改成功", null);
        });
        b.route("changePassword", req -> {
            User me = req.user();
            String oldPassword = req.required("oldPassword", "请输入原密码");
            String newPassword = req.required("newPassword", "请输入新密码");
            if (!oldPassword.equals(me.password)) {
                throw new Fail("原密码错误");
            }
            me.password = newPassword;
            return Reply.ok("修改成功", null);
        });
    }
}
