// Stand-in for AndPermission (com.yanzhenjie.permission): the served 2.0.x AAR needs the old support library, which is not served. Checks the permissions already held; asks no one.
package com.yanzhenjie.permission;

import android.content.Context;

/** Entry point: {@code AndPermission.with(context).permission(..).onGranted(..).onDenied(..).start()}. */
public class AndPermission {
    public static Request with(Context context) {
        return new Request(context);
    }
}
