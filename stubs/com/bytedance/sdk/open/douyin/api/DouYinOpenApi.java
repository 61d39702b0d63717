// Stand-in for the Douyin open SDK (a sign-in service, not served).
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {
    /** Asks Douyin to authorize; the answer comes to the request's callerLocalEntry activity. */
    boolean authorize(Authorization.Request request);

    /** Hands the answer an entry activity was started with to the handler; false when it holds none. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
