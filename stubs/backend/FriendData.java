// Stand-in for the app's unreachable REST API: the blacklists of the local backend stand-in.
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends area's data (one per store, got with {@code store.area(FriendData.class)}): who
 * blacklisted whom. The friend pairs themselves are kept in {@link MealData} (made by decoding a
 * meal, see MealRoutes, or by granting one, see FriendRoutes' Mealedit). A user on my blacklist is
 * left out of my friend list until I restore him (relieve). Other areas add entries with
 * {@link #block} (e.g. the chat's blackadd) and test them with {@link #blocked}.
 */
public class FriendData {
    /** One blacklist entry: owner blacklisted target. */
    public static class Black {
        public final String blacklistCode;
        public final String owner;
        public final String target;

        Black(String blacklistCode, String owner, String target) {
            this.blacklistCode = blacklistCode;
            this.owner = owner;
            this.target = target;
        }
    }

    public final List<Black> blacklist = new ArrayList<>();

    /** Puts target on owner's blacklist (once). */
    public synchronized void block(Store store, String owner, String target) {
        if (!blocked(owner, target)) {
            blacklist.add(new Black(store.newCode(), owner, target));
        }
    }

    public synchronized boolean blocked(String owner, String target) {
        for (Black x : blacklist) {
            if (x.owner.equals(owner) && x.target.equals(target)) {
                return true;
            }
        }
        return false;
    }
}
