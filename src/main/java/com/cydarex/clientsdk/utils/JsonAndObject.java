/*
 * Parses JSON with fastjson into a generic type that TypeReference keeps.
 */
package com.cydarex.clientsdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class JsonAndObject {
    public static <T> T json2Object(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }
}
