/*
 * Wraps Gson: fromJson prints any parsing exception and returns null instead of throwing it, and
 * toJson serializes any object, with a new Gson made on every call.
 */
package com.renvemex.yuedao.util;

import com.google.gson.Gson;

public class JsonUtils {

	public static <T> T fromJson(String json, Class<T> cls) {
		T parsed = null;
		Gson gson = new Gson();
		try {
			parsed = gson.fromJson(json, cls);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("GSON EX ++++++++++++" + e.toString());
		}

		return parsed;
	}


	public static String toJson(Object object) {
		return new Gson().toJson(object);
	}
}
