// Stand-in for the Douyin open SDK (a sign-in service, not served): the client key config, which nothing here needs.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public DouYinOpenConfig(String clientKey) {
    }
}
