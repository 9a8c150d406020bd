/*
 * Turns JSON into configuration objects without throwing on missing keys, because every opt getter
 * falls back to a default. parseConfig and parseBaseConfig both fill the shared fields through
 * fillBaseConfig, which uses parseSubConfig for a nested object and parseStringList for an array.
 * parseConfig then adds its own fields, so ConfigData must be an AdResponse subtype. parseResponse
 * parses a raw string into three id lists. In debug mode each public parser logs its result as
 * fastjson text, and every method prints its elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * 方法描述：解析字符串列表
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        // Never returns null: a null or empty array gives an empty list, and empty strings are
        // skipped. For example ["a", "", "b"] yields [a, b].
        long startTime;
        startTime = System.currentTimeMillis();
        List<String> result = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String keyword = jsonArray.optString(i);
                if (!TextUtils.isEmpty(keyword)) {
                    result.add(keyword);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        // The elapsed time is compared with a fixed constant and printed only when it is larger
        // than that constant.
        if ((endTime - startTime) > 1705300618702L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConfigData parseConfig(JSONObject json) {
        long startTime;
        startTime = System.currentTimeMillis();
        ConfigData configData = new ConfigData();
        // For a null json the ConfigData keeps only its constructor defaults, and it is still
        // logged and returned.
        if (json != null) {
            // Shared fields are filled first, so the parser-specific fields below are set after
            // them on the same object.
            fillBaseConfig(configData, json);
            configData.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            configData.title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configData.content = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configData.url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configData.packageName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configData.showAd = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            configData.hidden = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // expireTime is assigned only when the key exists, so an absent key keeps ConfigData's
            // initial value instead of forcing 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                configData.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            configData.debug = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            configData.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configData.slotId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONArray keywordsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // keywords is never null, because a missing or non-array value becomes an empty list.
            configData.keywords = parseStringList(keywordsArray);
            configData.channel = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configData.adType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AppSdk.isDebug()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configData));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705300618702L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configData;
    }



    public static ResponseData parseResponse(String jsonStr) {
        long startTime;
        startTime = System.currentTimeMillis();
        // A null or empty string returns null rather than an empty ResponseData.
        if (TextUtils.isEmpty(jsonStr)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1705300618702L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ResponseData response = new ResponseData();
        try {
            // If the text is not valid JSON, the exception is thrown here before any list is
            // assigned. The lists then keep their initial values, and a non-null object is still
            // returned.
            JSONObject json = new JSONObject(jsonStr);
            response.adIds = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            response.bannerIds = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            response.rewardIds = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppSdk.isDebug()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705300618702L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * 方法描述：填充基础配置
     */
    private static void fillBaseConfig(AdResponse response, JSONObject json) {
        // A null json leaves every field of the passed object untouched.
        long startTime;
        startTime = System.currentTimeMillis();
        if (json == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1705300618702L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        response.requestId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the other flags, valid defaults to true and version defaults to 1 when the key is
        // absent or has the wrong type.
        response.valid = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        response.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        response.version = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        JSONObject adDataJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // adData becomes null when the nested value is missing or is not a JSON object.
        response.adData = parseSubConfig(adDataJson);
        response.cached = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        response.message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        response.finished = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        JSONArray urlsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // urls is an empty list rather than null when the array is absent.
        response.urls = parseStringList(urlsArray);
        response.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705300618702L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 方法描述：解析子配置
     */
    private static AdRecord parseSubConfig(JSONObject json) {
        // A null input returns null, which is how fillBaseConfig ends up storing a null adData.
        long startTime;
        startTime = System.currentTimeMillis();
        if (json == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1705300618702L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdRecord subConfig = new AdRecord();
        subConfig.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        subConfig.lastTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705300618702L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subConfig;
    }

    public static AdResponse parseBaseConfig(JSONObject json) {
        long startTime;
        startTime = System.currentTimeMillis();
        // A null json is passed straight to fillBaseConfig, so the result is an AdResponse with
        // only constructor defaults.
        AdResponse config = new AdResponse();
        fillBaseConfig(config, json);
        if (AppSdk.isDebug()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705300618702L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
