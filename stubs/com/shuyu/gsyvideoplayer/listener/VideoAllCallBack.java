// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): the player's event callback (no events are sent).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
