/*
 * Gson adapter for Double that reads loosely, so that odd server values become numbers instead of
 * failing the parse.
 */
package com.rennofen.mall.core.http.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient double reading: null, "" and text that is not a number read as 0; numbers sent as
 * strings are parsed.
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {

    /**
     * Null is written as JSON null, so a null value comes back as 0 when read.
     */
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return 0d;
        }
        if (token == JsonToken.BOOLEAN) {
            // Booleans are accepted too: true reads as 1, false as 0.
            return in.nextBoolean() ? 1d : 0d;
        }
        // nextString also returns the text of a number token, so plain numbers are parsed here as
        // well; an object or array makes Gson throw.
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return 0d;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
