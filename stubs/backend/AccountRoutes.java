// Stand-in for the app's unreachable REST API: account calls (SMS codes, logins, register, sign-off).
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountRoutes {
    public static void register(Backend b) {
        b.route("smsSendByAli", req -> {
            req.store().sendSms(req.required("phoneNumber", "请输入手机号"));
            return Reply.ok("发送成功", null);
        });
        // a phone unknown to the backend is registered by its first SMS login
        b.route("loginByPhone", req -> {
            String phone = req.requiredStr("phoneNumber", "请输入手机号");
            req.store().useSmsCode(phone, req.str("verifyCode"));
            User user = req.store().userByPhone(phone);
            if (user == null) {
                user = req.store().createUser(phone, defaultName(phone), null);
            }
            return Reply.ok("登录成功", token(req, user));
        });
        b.route("userlogin", req -> {
            String phone = req.str("phoneNumber");
            String name = req.str("viewCode");
            String password = req.requiredStr("password", "请输入密码");
            for (User u : req.store().users.values()) {
                boolean match = (phone != null && phone.equals(u.phoneNumber)) || (name != null && name.equals(u.viewCode));
                if (match && password.equals(u.password)) {
                    return Reply.ok("登录成功", token(req, u));
                }
            }
            throw new Fail("账号或密码错误");
        });
        b.route("register", req -> {
            String name = req.requiredStr("userName", "请输入用户名");
            String viewCode = req.str("viewCode") == null ? name : req.str("viewCode");
            String phone = req.requiredStr("phoneNumber", "请输入手机号");
            String password = req.requiredStr("password", "请输入密码");
            if (req.store().userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            for (User u : req.store().users.values()) {
                if (viewCode.equals(u.viewCode)) {
                    throw new Fail("用户名已存在");
                }
            }
            req.store().useSmsCode(phone, req.str("verifyCode"));
            User user = req.store().createUser(phone, name, password);
            user.viewCode = viewCode;
            return Reply.ok("注册成功", token(req, user));
        });
        b.route("updatePassword", req -> {
            String phone = req.requiredStr("phoneNumber", "请输入手机号");
            String password = req.requiredStr("newPassword", "请输入新密码");
            User user = req.store().userByPhone(phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            req.store().useSmsCode(phone, req.str("verifyCode"));
            user.password = password;
            return Reply.ok("修改成功", null);
        });
        b.route("signOff", req -> {
            User user = req.user();
            req.store().deleteUser(user.userCode);
            b.closeSockets(user.userCode);
            return Reply.ok("注销成功", null);
        });
        b.route("personalInfo", req -> req.user().personalInfo());
        b.route("wechatlogin", req -> thirdParty(req, "wechat"));
        b.route("qqlogin", req -> thirdParty(req, "qq"));
        b.route("tiktoklogin", req -> thirdParty(req, "tiktok"));
        // CheckPhoneAct: binds a phone (checked by SMS code) to a new third-party sign-in, then logs in
        b.route("bindPhone", req -> {
            String auth = req.requiredStr("auth", "授权已失效，请重新登录");
            Map<String, String> pending = req.store().pendingAuth.get(auth);
            if (pending == null) {
                throw new Fail("授权已失效，请重新登录");
            }
            String phone = req.requiredStr("phoneNumber", "请输入手机号");
            req.store().useSmsCode(phone, req.str("verifyCode"));
            req.store().pendingAuth.remove(auth);
            User user = req.store().userByPhone(phone);
            if (user == null) {
                String name = pending.get("userName");
                user = req.store().createUser(phone, name == null || name.isEmpty() ? defaultName(phone) : name, null);
                if (pending.get("userHeader") != null) {
                    user.userHeader = pending.get("userHeader");
                }
            }
            user.openIds.put(pending.get("provider"), pending.get("openid"));
            return Reply.ok("登录成功", token(req, user));
        });
    }

    private static String defaultName(String phone) {
        return "用户" + phone.substring(Math.max(0, phone.length() - 4));
    }

    private static Map<String, Object> token(Request req, User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", req.store().login(user.userCode));
        return data;
    }

    /** A known openid logs in (data.token); a new one gets data.auth to bind a phone with, and no token. */
    private static Object thirdParty(Request req, String provider) {
        String openid = req.requiredStr("openid", "授权失败");
        User user = req.store().userByOpenId(provider, openid);
        if (user != null) {
            return Reply.ok("登录成功", token(req, user));
        }
        Map<String, String> pending = new HashMap<>();
        pending.put("provider", provider);
        pending.put("openid", openid);
        pending.put("userName", req.str("userName"));
        pending.put("userHeader", req.str("userHeader"));
        String auth = req.store().newCode();
        req.store().pendingAuth.put(auth, pending);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("auth", auth);
        return Reply.ok("请绑定手机号", data);
    }
}
