// Stand-in for the maker's membership service (lib_base), which can't be had. It answers "not a
// member", so a members-only block never runs; only a test's own call to setMemberForTest makes one.
package com.torvato.lib_base.member

import android.app.Activity
import androidx.annotation.VisibleForTesting

object MemberUtils {

    private var member = false

    @VisibleForTesting
    fun setMemberForTest(isMember: Boolean) {
        member = isMember
    }

    /** Runs [block] only for a member. */
    fun checkFuncEnableV2(activity: Activity, tag: String, block: () -> Unit) {
        if (member) block()
    }
}
