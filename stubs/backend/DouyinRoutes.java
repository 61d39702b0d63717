// Stand-in for Douyin's unreachable web API (open.douyin.com, a sign-in service): the code-for-token swap and the user info.
package backend;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * DouYinEntryActivity calls these (GET, under /web/ when the meal.backend setting points it here). One
 * Douyin user stands behind this device: each auth code is swapped once for an access token of that
 * user, and the token answers the user's open_id and nickname, in Douyin's "data" object.
 */
public class DouyinRoutes {
    static final String OPEN_ID = "douyin-open-id";
    static final String NICKNAME = "抖音用户";

    /** The Douyin area's data (one per store). */
    public static class DouyinData {
        final Set<String> usedCodes = new HashSet<>();
        /** Access tokens handed out, each for the one Douyin user (OPEN_ID). */
        final Set<String> tokens = new HashSet<>();
    }

    public static void register(Backend b) {
        // Only the code is checked here; client_key, client_secret and grant_type are ignored,
        // unlike Douyin's endpoint, which requires them with the code.
        b.route("oauth/access_token/", req -> {
            String code = req.required("code", "code 为空");
            DouyinData d = req.store().area(DouyinData.class);
            if (!d.usedCodes.add(code)) {
                throw new Fail("code 已使用");
            }
            String token = req.store().newCode();
            d.tokens.add(token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", token);
            data.put("open_id", OPEN_ID);
            return data;
        });
        b.route("oauth/userinfo/", req -> {
            if (!req.store().area(DouyinData.class).tokens.contains(req.param("access_token"))
                    || !OPEN_ID.equals(req.param("open_id"))) {
                throw new Fail("access_token 无效");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("open_id", OPEN_ID);
            data.put("nickname", NICKNAME);
            return data;
        });
    }
}
