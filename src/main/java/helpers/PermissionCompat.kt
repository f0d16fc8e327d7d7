package helpers

import android.content.Context
import android.os.Process

object PermissionCompat {
    /** 0 (PERMISSION_GRANTED) when this process holds the permission, else -1. */
    fun check(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
