// Stand-in for the Douyin open SDK (a sign-in service, not served): hands out
// an API with no Douyin app behind it, which grants every authorization at once.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.UUID;

public class DouYinOpenApiFactory {
    private static final String AUTH_CODE = "douyin_auth_code";

    public static boolean init(DouYinOpenConfig openConfig) {
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                if (request.callerLocalEntry == null) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setClassName(activity, request.callerLocalEntry);
                // No Douyin app opens: the entry activity starts at once with a random code, so
                // every authorization succeeds.
                intent.putExtra(AUTH_CODE, UUID.randomUUID().toString());
                activity.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                String code = intent == null ? null : intent.getStringExtra(AUTH_CODE);
                if (code == null) {
                    return false;
                }
                Authorization.Response response = new Authorization.Response();
                response.authCode = code;
                handler.onResp(response);
                return true;
            }
        };
    }
}
