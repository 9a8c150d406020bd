/*
 * Data holder kept by @Keep, with a defaulted name and age.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep

@Keep
data class AnswerTestBean(
    val name: String = "",
    val age: Int = 0
)
