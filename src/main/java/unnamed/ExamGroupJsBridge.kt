/*
 * Pushes exam data into an H5 page: the exam is serialised with fastjson and wrapped in a
 * JSONObject with extra flags. The wrapper's text is placed between a decoded prefix and a closing
 * parenthesis, and the result is run through WebView.loadUrl and also passed to
 * SensorsDataAutoTrackHelper.loadUrl2. The two senders share state: sendGroupInfo records the last
 * exam id and the time a new id arrived, and sendExamState reports the milliseconds elapsed since
 * then, so sendGroupInfo must run first for that field to appear.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamGroupJsBridge {
    /**
     * Set by sendGroupInfo only when the exam id differs from the previous one; it stays 0 until
     * then, which makes sendExamState leave out the elapsed field.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * Id of the exam last passed to sendGroupInfo, compared on the next call to flag a repeat of
     * the same group.
     */
    private var lastGroupId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    /**
     * 发送考试组信息到H5
     * @param webView WebView实例
     * @param examGroup 考试组信息
     */
    fun sendGroupInfo(webView: WebView?, examGroup: ExamGroupDto.Exam?, hideBackIcon: Boolean) {
        // Returns without touching the WebView or the shared state when either argument is null.
        if (webView == null || examGroup == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        
        try {
            val currentGroupId = examGroup.examId.toString()
            // Repeat calls for the same exam keep the earlier lastUpdateTime, so the elapsed time
            // counts from when this exam first arrived.
            val isSameGroup = currentGroupId == lastGroupId
            
            if (!isSameGroup) {
                lastUpdateTime = System.currentTimeMillis()
            }
            
            // 创建JSON对象
            val jsonObj = JSON.toJSON(examGroup)
            val jsonWrapper = JSONObject()
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObj)
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hideBackIcon)
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isSameGroup)
            
            // 构建回调函数调用
            val jsFunctionCall = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$jsonWrapper)"
            
            // 执行JS函数
            webView.loadUrl(jsFunctionCall)
            // 记录JS调用到神策数据
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsFunctionCall)
            
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonWrapper)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        
        // 更新上一次的考试组ID
        examGroup.examId.toString().takeIf { it.isNotEmpty() }?.let {
            // Stored only after the send, so this call compared against the previous id; an empty
            // id string leaves lastGroupId unchanged.
            lastGroupId = it
        }
    }
    
    /**
     * 发送考试状态到H5
     * @param webView WebView实例
     * @param examGroup 考试组信息
     */
    fun sendExamState(webView: WebView?, examGroup: ExamGroupDto.Exam?, bizType: Int, showLight: Boolean, isInProgress: Boolean, hasNotStart: Boolean, hasRest: Boolean = false) {
        if (webView == null || examGroup == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        
        // Unlike sendGroupInfo, this method never changes lastGroupId or lastUpdateTime.
        try {
            // 创建JSON对象
            val jsonObj = JSON.toJSON(examGroup)
            val jsonWrapper = JSONObject()
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObj)
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bizType)
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), showLight)
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isInProgress)
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hasNotStart)
            jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hasRest)
            
            // 添加当前时间时长（毫秒）
            if (lastUpdateTime > 0) {
                // If sendGroupInfo saw a new exam id 4000 ms ago, the value added here is 4000.
                val elapsedTime = System.currentTimeMillis() - lastUpdateTime
                jsonWrapper.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), elapsedTime)
            }
            
            // 构建回调函数调用
            val jsFunctionCall = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$jsonWrapper)"
            
            // 执行JS函数
            webView.loadUrl(jsFunctionCall)
            // 记录JS调用到神策数据
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsFunctionCall)
            
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonWrapper)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    
    private fun logJson(tag: String, json: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + JsonUtils.formatJson(json.toJSONString())
    }
}
