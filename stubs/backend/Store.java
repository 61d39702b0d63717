// Stand-in for the app's unreachable REST API: the in-memory data of the local backend stand-in.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * All data of one backend: accounts, tokens, SMS codes, template texts, uploads, chat messages and
 * conversation rows. Calls run under this object's lock; operator calls (from tests and runs) are
 * synchronized on it too. An area keeps its own data in a class of its own, got with {@link #area}.
 */
public class Store {
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Third-party sign-ins waiting for a phone: auth -> {provider, openid, userName, userHeader}. */
    final Map<String, Map<String, String>> pendingAuth = new HashMap<>();
    /** Template texts by code; a code held with null is a template whose text is not written yet. */
    public final Map<String, String> texts = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, byte[][]> sliceUploads = new HashMap<>();
    final List<ChatMessage> messages = new ArrayList<>();
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    /**
     * Who belongs to a group (for relaying "chatGroup" messages and their history). The groups
     * area sets this to look its groups up; until then no group has members.
     */
    public Function<String, Set<String>> groupResolver = groupCode -> Collections.emptySet();

    Store() {
        texts.put("0129045c214711efb2de00163e24165e", "<h3>用户隐私政策</h3><p>我们只收集提供服务所需的信息：手机号用于登录，"
                + "头像和昵称用于展示，聊天内容用于在你和好友之间传递。</p><p>我们不会向第三方出售你的个人信息。"
                + "你可以随时在设置中注销账号，注销后你的账号数据将被删除。</p>");
        texts.put("fdfdd60cc72011efb2de00163e24165e", "<h3>用户服务协议</h3><p>欢迎使用本应用。注册或登录即表示你同意本协议。</p>"
                + "<p>请妥善保管你的账号和密码，不得利用本应用发布违法内容。违反本协议的账号可能被限制使用。</p>");
        texts.put("239f42a1c68b11efb2de00163e24165e", "<h3>青少年模式</h3><p>开启后，部分功能将受到限制，"
                + "关闭青少年模式需要输入你设置的密码。</p>");
        texts.put("d1216604c10211efb2de00163e24165e", "<h3>会员服务协议</h3><p>会员在有效期内享有会员权益，"
                + "有效期届满后权益终止，可续费延长。</p>");
        texts.put("b56ab4c0214b11efb2de00163e24165e", "<h3>关于我们</h3><p>一款可以制作和分享加密内容、与好友聊天的应用。</p>");
    }

    /** The one instance of an area's data class (made with its no-argument constructor). */
    public synchronized <T> T area(Class<T> type) {
        Object o = areas.get(type);
        if (o == null) {
            try {
                o = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            areas.put(type, o);
        }
        return type.cast(o);
    }

    public synchronized Set<String> groupMembers(String groupCode) {
        Set<String> members = groupResolver.apply(groupCode);
        return members == null ? Collections.emptySet() : members;
    }

    String newCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- accounts ----

    /** Operator call: a new account with this phone, name (also its login name) and password (may be null). */
    public synchronized User createUser(String phone, String userName, String password) {
        User user = new User(newCode());
        user.phoneNumber = phone;
        user.userName = userName;
        user.viewCode = password == null ? null : userName;
        user.password = password;
        users.put(user.userCode, user);
        return user;
    }

    /** Operator call: logs the user in and returns a new token for the "token" header. */
    public synchronized String login(String userCode) {
        String token = newCode();
        tokens.put(token, userCode);
        return token;
    }

    public synchronized User user(String userCode) {
        return userCode == null ? null : users.get(userCode);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phoneNumber)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    public synchronized User userByOpenId(String provider, String openid) {
        for (User u : users.values()) {
            if (openid != null && openid.equals(u.openIds.get(provider))) {
                return u;
            }
        }
        return null;
    }

    /** Removes the account, its tokens and its conversation rows. */
    public synchronized void deleteUser(String userCode) {
        users.remove(userCode);
        tokens.values().removeIf(userCode::equals);
        conversations.remove(userCode);
    }

    /** Makes and keeps a new 6-digit SMS code for the phone (printed, as no SMS is sent). */
    synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Operator call: the SMS code last sent to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks a code; a right code is used up. */
    synchronized void useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        if (!code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---- chat ----

    /** One relayed message; message is the SocketBody JSON as sent. */
    public static class ChatMessage {
        public final String _id;
        public final String from;
        public final String to;
        /** "user" or "chatGroup". */
        public final String type;
        public final String message;
        public final long createTime;

        ChatMessage(String id, String from, String to, String type, String message, long createTime) {
            this._id = id;
            this.from = from;
            this.to = to;
            this.type = type;
            this.message = message;
            this.createTime = createTime;
        }
    }

    /** One chat in a user's conversation list, with its last message. */
    public static class Conversation {
        public final String _id;
        public final String owner;
        /** The peer's userCode, or the group code for type "chatGroup". */
        public final String friend;
        public final String type;
        /** Short text of the last message ("[图片]" etc. for media). */
        public String lastMessage;
        /** Time of the last message, epoch ms. */
        public long time;

        Conversation(String id, String owner, String friend, String type) {
            this._id = id;
            this.owner = owner;
            this.friend = friend;
            this.type = type;
        }
    }

    synchronized ChatMessage addMessage(String from, String to, String type, String json, String summary,
                                        List<String> owners) {
        long now = System.currentTimeMillis();
        ChatMessage m = new ChatMessage(newCode(), from, to, type, json, now);
        messages.add(m);
        for (String owner : owners) {
            String friend = "chatGroup".equals(type) ? to : (owner.equals(from) ? to : from);
            Map<String, Conversation> rows = conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
            Conversation c = rows.get(friend);
            if (c == null) {
                c = new Conversation(newCode(), owner, friend, type);
                rows.put(friend, c);
            }
            c.lastMessage = summary;
            c.time = now;
        }
        return m;
    }

    /** Messages between the user and a peer, or of a group the user is in; oldest first. */
    public synchronized List<ChatMessage> history(String userCode, String to) {
        List<ChatMessage> list = new ArrayList<>();
        boolean member = groupMembers(to).contains(userCode);
        for (ChatMessage m : messages) {
            if ("chatGroup".equals(m.type)) {
                if (member && m.to.equals(to)) {
                    list.add(m);
                }
            } else if ((m.from.equals(userCode) && m.to.equals(to)) || (m.from.equals(to) && m.to.equals(userCode))) {
                list.add(m);
            }
        }
        return list;
    }

    /** The user's conversation rows, newest last message first. */
    public synchronized List<Conversation> conversations(String owner) {
        List<Conversation> list = new ArrayList<>(conversations.getOrDefault(owner, Collections.emptyMap()).values());
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** Removes one of the user's conversation rows by its _id; false when there is none. */
    public synchronized boolean deleteConversation(String owner, String id) {
        Map<String, Conversation> rows = conversations.get(owner);
        return rows != null && rows.values().removeIf(c -> c._id.equals(id));
    }
}
