package com.rennofen.mall.core.http.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient int reading: null, "" and text that is not a number read as 0; numbers sent as strings
 * are parsed.
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        if (token == JsonToken.BOOLEAN) {
            // true reads as 1 and false as 0.
            return in.nextBoolean() ? 1 : 0;
        }
        // Number tokens arrive as text too, so 12 and "12" are parsed alike. An object or array
        // throws IllegalStateException.
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Decimals sent for whole-number fields are cut, e.g. "12.0" reads as 12.
            try {
                // The cast cuts toward zero, e.g. "-3.7" reads as -3. Values beyond the int range
                // clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN" reads as 0.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }
}
