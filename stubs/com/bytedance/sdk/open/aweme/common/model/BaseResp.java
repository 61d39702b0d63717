// Stand-in for the Douyin open SDK (a sign-in service, not served): an answer from Douyin.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    /** Always: the stand-in grants every authorization. */
    public boolean isSucceed() {
        // Always true; Douyin's answer tests its error code.
        return true;
    }
}
