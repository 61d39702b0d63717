// Stand-in for the app's unreachable REST API: the group chats of the local backend stand-in.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The groups area's data (one per store, got with {@code store.area(GroupData.class)}): group chats
 * by code with their members. GroupRoutes points {@link Store#groupResolver} at it, so "chatGroup"
 * messages reach the members.
 */
public class GroupData {
    /** One member of a group; userType "9" is the owner, "1" anyone else. */
    public static class Member {
        public final String memCode;
        public final String userCode;
        public final String userType;
        /** The member's name in this group; "" = his own name. */
        public String nickname = "";

        Member(String memCode, String userCode, String userType) {
            this.memCode = memCode;
            this.userCode = userCode;
            this.userType = userType;
        }
    }

    public static class Group {
        public final String groupCode;
        public final String owner;
        public String groupTitle;
        /** Picture URL(s), comma-joined; "" = none. */
        public String groupHeader = "";
        /** The meal the group was made for (granting it to two or more users), or null. */
        public String mealCode;
        /** Members by userCode, in joining order (the owner first). */
        public final Map<String, Member> members = new LinkedHashMap<>();

        Group(String groupCode, String owner) {
            this.groupCode = groupCode;
            this.owner = owner;
        }
    }

    public final Map<String, Group> groups = new LinkedHashMap<>();
}
