/* Stand-in for blankj utilcode's SPUtils (not served for the support library): one
 * SharedPreferences file. Besides plain values it keeps whole objects: Serializable ones by Java
 * serialization, others as Gson JSON with their class name. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SPUtils {

    private static final String SERIALIZED = "\u0001ser:";
    private static final String JSON = "\u0001json:";

    private static SPUtils sInstance;

    private SharedPreferences sp;
    private Context app;

    SPUtils() {
    }

    public static synchronized SPUtils getInstance() {
        if (sInstance == null || !sInstance.isOf(Utils.getApp())) sInstance = init(new SPUtils());
        return sInstance;
    }

    static <T extends SPUtils> T init(T instance) {
        ((SPUtils) instance).app = Utils.getApp();
        ((SPUtils) instance).sp = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        return instance;
    }

    /** Whether this keeps the preferences of the given application (a new start makes a new one). */
    boolean isOf(Context application) {
        return app == application;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /** Keeps a whole object; getObject gives an equal one back. */
    public void put(String key, Object value) {
        if (value == null || value instanceof String) {
            put(key, (String) value);
            return;
        }
        if (value instanceof Boolean) {
            put(key, ((Boolean) value).booleanValue());
            return;
        }
        if (value instanceof Integer) {
            put(key, ((Integer) value).intValue());
            return;
        }
        String encoded = null;
        if (value instanceof Serializable) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                encoded = SERIALIZED + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (Exception notSerializable) {
                // a field of the object is not serializable: keep it as JSON instead
            }
        }
        if (encoded == null) {
            encoded = JSON + value.getClass().getName() + ':' + new Gson().toJson(value);
        }
        put(key, encoded);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        try {
            return sp.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        try {
            return sp.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return sp.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /** The object kept under the key (or the plain value), null if none. */
    public Object getObject(String key) {
        Object value = sp.getAll().get(key);
        if (!(value instanceof String)) return value;
        String text = (String) value;
        try {
            if (text.startsWith(SERIALIZED)) {
                byte[] bytes = Base64.decode(text.substring(SERIALIZED.length()), Base64.NO_WRAP);
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
                try {
                    return in.readObject();
                } finally {
                    in.close();
                }
            }
            if (text.startsWith(JSON)) {
                String rest = text.substring(JSON.length());
                int colon = rest.indexOf(':');
                return new Gson().fromJson(rest.substring(colon + 1), Class.forName(rest.substring(0, colon)));
            }
        } catch (Exception unreadable) {
            return null;
        }
        return text;
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
