/*
 * Gson adapter that writes and reads Date values as text in one fixed pattern with a numeric zone
 * offset, formatted in the zone named PST with the US locale. Both methods share one
 * SimpleDateFormat, which is not thread-safe, so both are synchronized on the adapter.
 */
package com.zenvelix.android.helpers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTypeAdapter implements JsonDeserializer, JsonSerializer<Date> {
    private final DateFormat dateFormat;

    public DateTypeAdapter() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("PST"));
    }

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(dateFormat.format(date));
    }

    @Override
    public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            return dateFormat.parse(jsonElement.getAsString());
        } catch (ParseException e) {
            // Unparseable text is rethrown as Gson's JsonParseException, so Gson reports it as a
            // JSON error.
            throw new JsonParseException(e);
        }
    }
}
