/*
 * Reads a value from the private share_data preferences, choosing the getter from the runtime type
 * of the default value.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    /**
     * 获取sp数据
     */
    public static Object getSharedPreference(Context context, String key, Object defaultObject){
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);

        // The default's type must match how the key was stored, otherwise SharedPreferences throws
        // ClassCastException.
        if (defaultObject instanceof String){
            return sp.getString(key, (String) defaultObject);
        }else if (defaultObject instanceof Integer){
            return sp.getInt(key, (Integer) defaultObject);
        }else if (defaultObject instanceof Boolean){
            return sp.getBoolean(key, (Boolean) defaultObject);
        }else if (defaultObject instanceof Float){
            return sp.getFloat(key, (Float) defaultObject);
        }else if (defaultObject instanceof Long){
            return sp.getLong(key, (Long) defaultObject);
        }

        // A null default, or one of an unsupported type, is returned as it is, and the stored
        // value is never read.
        return defaultObject;
    }
}
