package com.jalleria.picture.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json工具类
 */

public class JsonUtils {

    /**
     * 获取jsonobject对象
     *
     * @param oJson 原始json对象
     * @param name  需要获取的name
     * @return JSONObject 返回的json对象
     */
    public static JSONObject getJSONObject(JSONObject oJson, String name) {
        // Never returns null: a missing or non-object value yields a new empty JSONObject.
        JSONObject jsonObject;
        try {
            jsonObject = oJson.getJSONObject(name);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * 获取jsonarray对象
     *
     * @param oJson 原始json对象
     * @param name  需要获取的name
     * @return JSONArray 返回的json数组对象
     */
    public static JSONArray getJSONArray(JSONObject oJson, String name) {
        // Never returns null: a missing or non-array value yields a new empty JSONArray.
        JSONArray arrJsonObject;
        try {
            arrJsonObject = oJson.getJSONArray(name);
        } catch (JSONException e) {
            e.printStackTrace();
            arrJsonObject = new JSONArray();
        }
        return arrJsonObject;
    }

    /**
     * 获取字符串
     *
     * @param oJson 原始json对象
     * @param name  需要获取的name
     * @return string
     */
    public static String getString(JSONObject oJson, String name) {
        // Returns null on a missing key, silently, unlike the other getters, which print the stack
        // trace.
        String value = null;
        try {
            value = oJson.getString(name);
        } catch (JSONException e) {
        }
        return value;

    }

    /**
     * 获取整数
     *
     * @param oJson 原始json对象
     * @param name  需要获取的name
     * @return int
     */
    public static int getInt(JSONObject oJson, String name) {
        // Returns 0 when the key is missing or not a number.
        int i = 0;
        try {
            i = oJson.getInt(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 获取长整数
     *
     * @param oJson 原始json对象
     * @param name  需要获取的name
     * @return long
     */
    public static long getLong(JSONObject oJson, String name) {
        // Returns 0 when the key is missing or not a number.
        long l = 0;
        try {
            l = oJson.getLong(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * 获取布尔值
     *
     * @param oJson 原始json对象
     * @param name  需要获取的name
     * @return boolean
     */
    public static boolean getBoolean(JSONObject oJson, String name) {
        // Returns false when the key is missing or not a boolean.
        boolean b = false;
        try {
            b = oJson.getBoolean(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return b;

    }
}
