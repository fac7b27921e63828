/*
 * Gson adapter for String that turns JSON null and booleans into text, so such fields read without
 * a type error.
 */
package com.rennofen.mall.core.http.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient String reading: null reads as "", numbers and booleans read as their text.
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            // JSON null reads as the empty string, not Java null.
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        // nextString returns a number token's text as sent, e.g. 12.50 reads as "12.50"; an object
        // or array makes Gson throw.
        return in.nextString();
    }
}
