// Stand-in for the app's unreachable REST API: membership cards, pay orders (billing: always unpaid) and purchase records.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MemberRoutes {
    /** A membership card. */
    static class Card {
        final String cardCode;
        final String cardName;
        final String cardPrice;

        Card(String cardCode, String cardName, String cardPrice) {
            this.cardCode = cardCode;
            this.cardName = cardName;
            this.cardPrice = cardPrice;
        }
    }

    /** The one card, the one MemberAct asks for: one month of membership. */
    static final Card MONTH_CARD = new Card("9D8A1F54E1174E27B5F0FA0B510FECDF", "月度会员", "19.90");

    /** One pay order. status "1" = unpaid, "2" = paid (set only by {@link #markPaid}). */
    public static class Order {
        public final String orderCode;
        public final String orderNo;
        public final String userCode;
        public final String cardCode;
        /** "1" WeChat, "2" Alipay. */
        public final String payType;
        public String status = "1";
        /** yyyy-MM-dd HH:mm:ss, set when paid. */
        public String payDate = "";
        /** Membership end, yyyy-MM-dd HH:mm:ss, set when paid. */
        public String serviceDate = "";

        Order(String orderCode, String orderNo, String userCode, String cardCode, String payType) {
            this.orderCode = orderCode;
            this.orderNo = orderNo;
            this.userCode = userCode;
            this.cardCode = cardCode;
            this.payType = payType;
        }
    }

    /** The membership area's data (one per store): orders in the order they were made. */
    public static class MemberData {
        public final List<Order> orders = new ArrayList<>();
    }

    public static void register(Backend b) {
        b.route("cardview", req -> {
            req.user();
            Card card = card(req.required("cardCode", "参数错误: cardCode"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cardCode", card.cardCode);
            m.put("cardName", card.cardName);
            m.put("cardPrice", card.cardPrice);
            return m;
        });
        // billing: the order is made unpaid and no payment service is asked; only markPaid pays it
        b.route("GetcardOrdersave", req -> {
            User me = req.user();
            Card card = card(req.required("cardCode", "参数错误: cardCode"));
            String bcCode = req.param("bcCode");
            if (!"1".equals(bcCode) && !"2".equals(bcCode)) {
                throw new Fail("请选择支付方式");
            }
            String orderCode = req.store().newCode();
            String orderNo = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date())
                    + orderCode.substring(0, 6);
            req.store().area(MemberData.class).orders.add(new Order(orderCode, orderNo, me.userCode, card.cardCode, bcCode));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderCode", orderCode);
            m.put("orderNo", orderNo);
            // The Alipay order string here holds only out_trade_no and total_amount, with no
            // app_id and no sign, while Alipay's app payment takes only an order string signed by
            // the server, so the client's Alipay step cannot complete with this value.
            m.put("payInfo", "out_trade_no=" + orderNo + "&total_amount=" + card.cardPrice);
            m.put("appid", "wx_local_stand_in");
            m.put("partnerid", "local");
            m.put("prepayid", "prepay_" + orderNo);
            m.put("noncestr", orderCode.substring(0, 16));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a fixed word, and the appid and partnerid above are fixed too, while
            // WeChat Pay's app payment checks a signature computed over these fields with the
            // merchant key, so this answer never opens a real WeChat payment.
            m.put("sign", "unsigned");
            return m;
        });
        b.route("cardOrderstate", req -> {
            User me = req.user();
            Order order = find(req.store(), req.required("orderCode", "参数错误: orderCode"));
            if (order == null || !order.userCode.equals(me.userCode)) {
                throw new Fail("订单不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderStatus", order.status);
            m.put("payDate", order.payDate);
            return m;
        });
        // the caller's paid orders, newest first
        b.route("cardOrderlist", req -> {
            User me = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : req.store().area(MemberData.class).orders) {
                if (o.userCode.equals(me.userCode) && "2".equals(o.status)) {
                    Card card = card(o.cardCode);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("cardName", card.cardName);
                    m.put("payDate", o.payDate);
                    m.put("serviceDate", o.serviceDate);
                    m.put("cardMoneyShifu", card.cardPrice);
                    m.put("payType", o.payType);
                    rows.add(0, m);
                }
            }
            return req.page(rows, "list");
        });
    }

    private static Card card(String cardCode) {
        if (!MONTH_CARD.cardCode.equals(cardCode)) {
            throw new Fail("会员卡不存在");
        }
        return MONTH_CARD;
    }

    private static Order find(Store store, String code) {
        for (Order o : store.area(MemberData.class).orders) {
            if (o.orderCode.equals(code) || o.orderNo.equals(code)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Operator call (tests and runs only; no payment service reaches the stand-in): marks the order
     * (by orderCode or orderNo) paid and makes its user a member for the card's month, counted from
     * the current expiry while that is still ahead, else from today.
     */
    public static void markPaid(Backend backend, String orderCode) {
        Store store = backend.store();
        synchronized (store) {
            Order order = find(store, orderCode);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderCode);
            }
            if ("2".equals(order.status)) {
                return;
            }
            User user = store.user(order.userCode);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar end = Calendar.getInstance();
            try {
                Date current = user.expireDate.isEmpty() ? null : day.parse(user.expireDate);
                if (current != null && current.after(end.getTime())) {
                    end.setTime(current);
                }
            } catch (java.text.ParseException e) {
                // no usable expiry: count from today
            }
            end.add(Calendar.MONTH, 1);
            order.status = "2";
            order.payDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            order.serviceDate = day.format(end.getTime()) + " 23:59:59";
            user.userLevel = "2";
            user.expireDate = day.format(end.getTime());
        }
    }
}
