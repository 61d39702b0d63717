// Stand-in for the app's unreachable REST API: agent applications (reviewed only by operator call), commission records and Alipay withdrawals.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AgentRoutes {
    /** District codes the app's city picker offers, with their "province-city-district" names. */
    static final Map<String, String> AREAS = new HashMap<>();

    static {
        AREAS.put("110105", "北京市-北京市-朝阳区");
        AREAS.put("110108", "北京市-北京市-海淀区");
        AREAS.put("440104", "广东省-广州市-越秀区");
        AREAS.put("440106", "广东省-广州市-天河区");
        AREAS.put("440304", "广东省-深圳市-福田区");
        AREAS.put("440305", "广东省-深圳市-南山区");
        AREAS.put("330102", "浙江省-杭州市-上城区");
        AREAS.put("330106", "浙江省-杭州市-西湖区");
    }

    /** One agent application. applyStatus "1" pending, "3" approved, "5" rejected. */
    public static class Application {
        public String realName;
        public String userMobile;
        public String areaCode;
        public String addrAddr;
        public String addrDes;
        public String idCardNumber;
        public String remarks;
        public String applyStatus = "1";
    }

    /** One line of a user's money records (commission in, withdrawal out). */
    public static class Record {
        public final String cname;
        public final String acMoney;
        public final String createTime;
        /** For a withdrawal: the Alipay account and real name it went to. */
        public String account = "";
        public String accountName = "";

        Record(String cname, String acMoney) {
            this.cname = cname;
            this.acMoney = acMoney;
            this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        }
    }

    /** The agent area's data (one per store): applications and money records by userCode. */
    public static class AgentData {
        public final Map<String, Application> applications = new HashMap<>();
        public final Map<String, List<Record>> records = new HashMap<>();
    }

    public static void register(Backend b) {
        // null data = never applied
        b.route("scFrameUserVipApplyview", req -> {
            User me = req.user();
            Application a = req.store().area(AgentData.class).applications.get(me.userCode);
            if (a == null) {
                return null;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("areaNames", AREAS.getOrDefault(a.areaCode, a.areaCode));
            m.put("addrAddr", a.addrAddr);
            m.put("userNumber", String.valueOf(FriendRoutes.friends(req.store(), me.userCode).size()));
            m.put("realName", a.realName);
            m.put("userMobile", a.userMobile);
            m.put("areaCode", a.areaCode);
            m.put("idCardNumber", a.idCardNumber);
            m.put("remarks", a.remarks);
            m.put("applyStatus", a.applyStatus);
            return m;
        });
        b.route("UserVipApplySave", req -> {
            User me = req.user();
            AgentData data = req.store().area(AgentData.class);
            Application old = data.applications.get(me.userCode);
            if (old != null && "1".equals(old.applyStatus)) {
                throw new Fail("您的申请正在审核中");
            }
            if (old != null && "3".equals(old.applyStatus)) {
                throw new Fail("您已是代理商");
            }
            Application a = new Application();
            a.realName = req.requiredStr("realName", "请输入申请人姓名");
            a.idCardNumber = req.requiredStr("idCardNumber", "请输入身份证号");
            a.userMobile = req.requiredStr("userMobile", "请输入联系人电话");
            a.addrAddr = req.requiredStr("addrAddr", "请输入联系人地址");
            a.addrDes = req.str("addrDes");
            a.areaCode = req.requiredStr("areaCode", "请选择申请地区");
            if (!AREAS.containsKey(a.areaCode)) {
                throw new Fail("申请地区不存在");
            }
            a.remarks = req.str("remarks");
            data.applications.put(me.userCode, a);
            return Reply.ok("提交成功，请等待审核", null);
        });
        // the caller's money records, newest first
        b.route("listData2", req -> {
            User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Record r : req.store().area(AgentData.class).records.getOrDefault(me.userCode, new ArrayList<>())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cname", r.cname);
                m.put("acMoney", r.acMoney);
                m.put("createTime", r.createTime);
                list.add(0, m);
            }
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("list", list);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account", account);
            return data;
        });
        // a transfer to the given Alipay account: the balance goes down and the withdrawal is listed
        b.route("alipayextract", req -> {
            User me = req.user();
            String moneyNum = req.requiredStr("moneyNum", "请输入提现金额");
            String account = req.requiredStr("userMobile", "请输入支付宝账号/手机号码");
            String name = req.requiredStr("userName", "请输入真实姓名");
            BigDecimal money;
            try {
                money = new BigDecimal(moneyNum.trim());
            } catch (NumberFormatException e) {
                throw new Fail("提现金额错误");
            }
            if (money.signum() <= 0) {
                throw new Fail("提现金额错误");
            }
            BigDecimal balance = new BigDecimal(me.userBalance);
            if (money.compareTo(balance) > 0) {
                throw new Fail("余额不足");
            }
            me.userBalance = balance.subtract(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            Record r = new Record("支付宝提现", "-" + money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            r.account = account;
            r.accountName = name;
            records(req.store(), me.userCode).add(r);
            return Reply.ok("提现成功", null);
        });
    }

    private static List<Record> records(Store store, String userCode) {
        return store.area(AgentData.class).records.computeIfAbsent(userCode, k -> new ArrayList<>());
    }

    /** Operator call (the service's review): approves (status "3") or rejects (status "5") the user's application. */
    public static void review(Backend backend, String userCode, boolean approve) {
        Store store = backend.store();
        synchronized (store) {
            Application a = store.area(AgentData.class).applications.get(userCode);
            if (a == null) {
                throw new IllegalArgumentException("no application of " + userCode);
            }
            a.applyStatus = approve ? "3" : "5";
        }
    }

    /** Operator call: pays the user a commission (raises the balance and lists it). */
    public static void addCommission(Backend backend, String userCode, String amount) {
        Store store = backend.store();
        synchronized (store) {
            User user = store.user(userCode);
            BigDecimal money = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
            user.userBalance = new BigDecimal(user.userBalance).add(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            records(store, userCode).add(new Record("推广佣金", "+" + money.toPlainString()));
        }
    }
}
