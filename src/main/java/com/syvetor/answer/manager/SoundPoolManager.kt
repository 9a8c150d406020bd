/*
 * Plays one warning sound through a single SoundPool that the shared instance builds on first use;
 * loadWarningSound must run before playSound, because playSound uses the ID that the load stores,
 * and release ends the pool.
 */
package com.syvetor.answer.manager

import android.media.SoundPool
import com.syvetor.answer.R
import unnamed.AppUtils3

class SoundPoolManager private constructor() {

    /**
     * The pool allows only one stream at a time.
     */
    private val soundPool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(1)
            .build()
    }

    /**
     * Holds the ID from the last loadWarningSound call and stays 0 until that call runs.
     */
    private var soundId: Int = 0

    companion object {
        @JvmStatic
        val instance: SoundPoolManager = Holder.instance
    }

    // 静态内部类持有单例
    object Holder {
        val instance = SoundPoolManager()
    }

    // 加载音频到内存
    fun loadWarningSound() {
        soundId = soundPool.load(
            AppUtils3.getApplication(), // 必须有 context
            R.raw.time_out_warn,
            1
        )
    }

    // 卸载音频
    fun unloadSound(soundId: Int) {
        soundPool.unload(soundId)
    }

    // 播放音频
    fun playSound() {
        soundPool.play(
            soundId,      // SoundPool 内部保存的 ID
            1f, 1f,       // 左右音量
            1,            // 优先级
            0,            // 不循环
            1f            // 播放速率
        )
    }

    // 释放资源
    fun release() {
        soundPool.release()
    }

}
