// Stand-in for the app's unreachable REST API: an account held by the local backend stand-in.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** An account. Areas read and change the public fields (under the store's lock: inside a call). */
public class User {
    public final String userCode;
    /** Login name (the app's viewCode); null for accounts made by SMS or third-party login. */
    public String viewCode;
    public String userName;
    public String phoneNumber;
    /** Null when the account has no password (made by SMS or third-party login). */
    public String password;
    public String userHeader = "";
    /** "1" = ordinary, "2" and up = member (the app tests > 1). */
    public String userLevel = "1";
    /** Member expiry, yyyy-MM-dd, or "". */
    public String expireDate = "";
    public String userAge = "";
    /** "1" = male, "2" = female, "" = unknown. */
    public String userSex = "";
    public String userBalance = "0.00";
    /** Third-party openids by provider ("wechat", "qq", "tiktok"). */
    public final Map<String, String> openIds = new LinkedHashMap<>();
    public final long createTime = System.currentTimeMillis();

    User(String userCode) {
        this.userCode = userCode;
    }

    /** The personalInfo answer (the app's PersonalInfoEntity.DataBean). */
    public Map<String, Object> personalInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userCode", userCode);
        m.put("viewCode", viewCode);
        m.put("userName", userName);
        m.put("userHeader", userHeader);
        m.put("userLevel", userLevel);
        m.put("expireDate", expireDate);
        m.put("userAge", userAge);
        m.put("userSex", userSex);
        m.put("userBalance", userBalance);
        m.put("userMobile", phoneNumber);
        return m;
    }
}
