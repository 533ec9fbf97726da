/*
 * Turns a JSON reply into a BaseData subclass, caches the raw text of successful replies under a
 * key when asked, and makes sure a failed reply carries a reason. Text that can't be parsed, or a
 * reply with neither data nor entity, becomes a fresh instance marked unsuccessful with a
 * parse-error reason. parse takes the same path with caching turned off.
 */
package com.renvemex.yuedao.util;

import android.text.TextUtils;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.domain.BaseData;

public class BaseDataParser {

    /**
     * A single cache for the class, taken from the application instance when the class is loaded.
     */
    private static DataCache cache = DataCache.getCache(QzlApplication.getInstance());

    public static <T extends BaseData> T parse(String dataString, Class<T> cls) {
        return parseAndCache(dataString, cls, false, null);
    }

    public static <T extends BaseData> T parseAndCache(String dataStr, Class<T> cls, boolean isCache, String cacheKey) {
        // A null string returns null, not a failure object.
        if (dataStr == null) return null;

        T data = JsonUtils.fromJson(dataStr, cls);
        if (data == null || (data.data == null && data.entity == null)) {
            try {
                // Building the failure object needs a no-argument constructor on cls.
                data = cls.newInstance();
                data.result = false;
                data.success = false;
                data.reason = "数据解析错误";
                return data;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Either flag counts as success; only then, and only with a non-empty key, is the original
        // text cached.
        if (data.result || data.success) {
            if (isCache && !TextUtils.isEmpty(cacheKey)) {
                cache.put(cacheKey, dataStr);
            }
        } else {
            // Only when both reasons are missing are both filled in; a reply with its payload in
            // data and no entity gets the top-level reason alone.
            if (data.reason == null && (data.entity == null || data.entity.reason == null)) {
                data.reason = "reason is null";
                if (data.entity != null) data.entity.reason = "reason is null";
            }
        }
        return data;
    }
}
