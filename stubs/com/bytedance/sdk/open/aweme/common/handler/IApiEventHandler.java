// Stand-in for the Douyin open SDK (a sign-in service, not served): receives the answer of an authorization.
package com.bytedance.sdk.open.aweme.common.handler;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onResp(BaseResp resp);
}
