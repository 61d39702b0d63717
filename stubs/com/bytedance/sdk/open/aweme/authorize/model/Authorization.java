// Stand-in for the Douyin open SDK (a sign-in service, not served): the authorization request and its answer.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request {
        public String scope;
        public String callerLocalEntry;
    }

    public static class Response extends BaseResp {
        /** The code the app swaps for an access token. */
        public String authCode;
    }
}
