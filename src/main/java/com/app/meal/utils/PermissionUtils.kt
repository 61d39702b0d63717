/*
 * Loops over the requested permission names, checks each with Utils.hasPermissions, and singles
 * out a missing camera permission; nothing is returned to the caller.
 */
package com.app.meal.utils

import android.Manifest
import android.content.Context
import cn.pk.mylibrary.util.Utils

object PermissionUtils {

    fun permissions(
        context: Context, permissions: Array<String>,
        isExternalStorage: Boolean
    ) {
        for (permission in permissions) {
            if (!Utils.hasPermissions(context, permission)) {
                if (Manifest.permission.CAMERA == permission) {

                }
            }

        }
    }

}
