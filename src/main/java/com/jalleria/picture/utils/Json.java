/*
 * Converts between a list of Bp objects and a JSON text {"bps":[...]} holding one object per item
 * under the keys id, path, newpath, width, height, size, name, time, video, check and lock. Field
 * reads go through JsonUtils, so a missing string key becomes null and a missing boolean false
 * instead of failing the parse.
 */
package com.jalleria.picture.utils;

import com.jalleria.picture.bean.Bp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Json {

    /***
     * 解析Bp列表json
     *
     * @param src json
     * @return Bp的List
     */
    public static List<Bp> parseBpsJson(String src) {
        // A null src gives an empty list. Any parse failure of a src gives null, not the records
        // read so far, so that the index is not taken for a shorter one.
        List<Bp> list = new ArrayList<Bp>();

        try {
            JSONObject json = new JSONObject(src);
            // A document without a bps array yields an empty list, as getJSONArray substitutes an
            // empty array.
            JSONArray jsonArray = JsonUtils.getJSONArray(json, "bps");

            for (int i = 0; i < jsonArray.length(); i++) {
                Bp bp = new Bp();
                // An element that is not an object throws here, which abandons the whole parse.
                JSONObject o = jsonArray.getJSONObject(i);
                bp.setId(JsonUtils.getString(o, "id"));
                bp.setPath(JsonUtils.getString(o, "path"));
                bp.setNewPath(JsonUtils.getString(o, "newpath"));
                bp.setSize(JsonUtils.getString(o, "size"));
                bp.setName(JsonUtils.getString(o, "name"));
                bp.setTime(JsonUtils.getString(o, "time"));
                bp.setVideo(JsonUtils.getBoolean(o, "video"));
                bp.setCheck(JsonUtils.getBoolean(o, "check"));
                bp.setLock(JsonUtils.getBoolean(o, "lock"));
                bp.setWidth(JsonUtils.getString(o, "width"));
                bp.setHeight(JsonUtils.getString(o, "height"));
                list.add(bp);
            }
        } catch (Exception e) {
            if (src != null) {
                return null;
            }
        }
        return list;
    }

    /***
     * 获取ListtoJson
     */
    public static String getBpsJson(List<Bp> list) {
        // A null list, or any put that throws, leaves bps unattached, so the result is {}; an
        // empty list gives {"bps":[]}.
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                Bp bp = list.get(i);

                JSONObject o = new JSONObject();
                // put with a null value leaves the key out, and parseBpsJson reads such a key back
                // as null.
                o.put("id", bp.getId());
                o.put("path", bp.getPath());
                o.put("newpath", bp.getNewPath());
                o.put("width", bp.getWidth());
                o.put("height", bp.getHeight());
                o.put("size", bp.getSize());
                o.put("name", bp.getName());
                o.put("time", bp.getTime());
                o.put("video",bp.isVideo());
                o.put("check", bp.isCheck());
                o.put("lock", bp.isLock());
                jsonArray.put(o);
            }
            json.put("bps", jsonArray);

        } catch (Exception e) {
        }
        return json.toString();
    }
}
