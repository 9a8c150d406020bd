/*
 * Decides whether this device belongs to an experiment group by matching its device check digit
 * against delimited lists of IDs. Three nullable lists are held on one lazily created shared
 * instance. Each membership property checks its list again on every read, so assigning a new list
 * takes effect on the next read.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.CodeUtils
import unnamed.StringDecoder

/**
 * 实验组管理类
 */
class UserGroupTestManager private constructor() {

    var primaryGroupId: String? = null
    var firstGroupId: String? = null
    var secondGroupId: String? = null

    val isPrimaryGroupMember: Boolean
        get() = isInGroup(primaryGroupId)

    val isSecondGroupMember: Boolean
        get() = isInGroup(secondGroupId)

    val isFirstGroupMember: Boolean
        get() = isInGroup(firstGroupId)

    /**
     * Null or empty input gives false. Otherwise the list is split and trailing empty tokens are
     * dropped. The first token exactly equal to the check digit as a string returns true, so a
     * check digit of 4 matches "4" but not "04". Any exception while splitting counts as not a
     * member.
     */
    fun isInGroup(groupIdStr: String?): Boolean {
        groupIdStr ?: return false
        if (TextUtils.isEmpty(groupIdStr)) {
            return false
        }
        val deviceId = CodeUtils.getDeviceCheckDigit().toString()
        try {
            for (itemId in groupIdStr.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile {
                it.isEmpty()
            }) {
                if (deviceId == itemId) {
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    companion object {

        val instance: UserGroupTestManager by lazy {
            UserGroupTestManager()
        }
    }
}
