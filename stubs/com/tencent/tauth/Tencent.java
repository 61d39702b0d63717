// Stand-in for the QQ SDK (com.tencent.tauth, a sign-in service, not served): no QQ app behind it;
// login grants at once for one stand-in QQ user per app id, and the user info call answers for that user.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private boolean sessionValid;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    /** Signs in: the listener gets {ret, openid, access_token, expires_in} at once. Returns 0. */
    public int login(Activity activity, String scope, IUiListener listener) {
        // No QQ app opens; the listener is called before return, with an openid built from the app
        // id, so every login is one user.
        sessionValid = true;
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", "QQ" + appId.hashCode());
            answer.put("access_token", "qq_access_token");
            answer.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(answer);
        return 0;
    }

    /** Signs out: the session is no longer valid. */
    public void logout(Context context) {
        sessionValid = false;
    }

    /** An Open API call; here get_user_info answers {ret, nickname, figureurl_qq_1} for the stand-in user. */
    public JSONObject request(String url, Bundle params, String httpMethod) {
        // Url, params and method are ignored; every call gets this answer.
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("nickname", "QQ用户");
            answer.put("figureurl_qq_1", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    /** The QQ app's answer to an activity result; there is none here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
