/*
 * Reads and writes single values in the private preferences file named share_data. The runtime
 * class of the default or of the value picks the typed getter or putter. Writes go through
 * EditorCompat, which prefers apply and falls back to commit.
 */
package com.cysano.common.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefs {

    /**
     * The default's type picks the getter: for example, Boolean.FALSE selects getBoolean and
     * returns the stored boolean or false. A null or unsupported default returns null without
     * reading, and a key stored under a different type makes the typed getter throw
     * ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        String SHARED_NAME = "share_data";
        SharedPreferences sp = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }


    public static void put(Context context, String key, Object object) {
        String SHARED_NAME = "share_data";
        SharedPreferences sp = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Unsupported types are stored as their toString text; a null value fails every
            // instanceof check and throws here.
            editor.putString(key, object.toString());
        }

        SharedPrefs.EditorCompat.applyOrCommit(editor);
    }

    // Saves with apply() when it can be found by reflection, otherwise falls back to commit().
    private static class EditorCompat {
        /**
         * Looked up once, when the class is first used; it is null when Editor has no public apply
         * method.
         */
        private static final Method applyMethod = findApplyMethod();

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    // apply updates memory at once and writes to disk asynchronously. If the
                    // reflective call throws, the edit is saved with the synchronous commit
                    // instead.
                    applyMethod.invoke(editor);
                    return;
                } catch (InvocationTargetException ignored) {
                } catch (IllegalAccessException ignored) {
                } catch (IllegalArgumentException ignored) {
                }
            }

            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException ignored) {

            }

            return null;
        }
    }
}
