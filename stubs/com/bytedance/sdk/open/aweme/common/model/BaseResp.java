// Stand-in for the Douyin open SDK (a sign-in service, not served): an answer from Douyin.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    /** 0 when granted. */
    public int errorCode;

    public boolean isSucceed() {
        return errorCode == 0;
    }
}
