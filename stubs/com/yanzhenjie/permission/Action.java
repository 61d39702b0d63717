// Stand-in for AndPermission (com.yanzhenjie.permission): the answer callback of a permission request.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
