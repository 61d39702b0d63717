// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): a renderer; plays nothing, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
