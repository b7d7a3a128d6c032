/*
 * Turns one JSON object of the form {event, data} into an ArticleContent variant for Gson. The
 * string under "event" picks the branch. The "data" element is handed back to the same Gson
 * context to be read as a String, ArticleImage or ArticleCitation, and the result is wrapped in
 * the matching ArticleContent type. Any other event value yields the shared UNKNOWN instance.
 */
package com.welbevel.cangjingge.entity.article;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class ArticleContentJsonParser implements JsonDeserializer<ArticleContent> {

    /**
     * Shared stateless instance; the constructor is private, so this is the one to register with
     * Gson.
     */
    public static final ArticleContentJsonParser INSTANCE = new ArticleContentJsonParser();

    private static final String EVENT_TEXT = "text";
    private static final String EVENT_IMAGE = "pic";
    private static final String EVENT_CITATION = "citation";
    private static final String DATA = "data";
    private static final String EVENT = "event";

    private ArticleContentJsonParser() {}

    @Override
    public ArticleContent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Arrays and primitives fail here with IllegalStateException rather than
        // JsonParseException.
        if (!(json instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + json);
        }
        JsonObject jsonObject = (JsonObject) json;
        String event = jsonObject.get(EVENT).getAsString();
        JsonElement data = jsonObject.get(DATA);
        if (event != null) {
            switch (event) {
                case EVENT_TEXT: {
                    String text = context.deserialize(data, String.class);
                    return new ArticleContent.Text(text);
                }
                case EVENT_IMAGE: {
                    ArticleImage image = context.deserialize(data, ArticleImage.class);
                    return new ArticleContent.Image(image);
                }
                case EVENT_CITATION: {
                    ArticleCitation citation = context.deserialize(data, ArticleCitation.class);
                    return new ArticleContent.Citation(citation);
                }
                default:
                    break;
            }
        }
        // For example, an event of "video" ends up here.
        return ArticleContent.UNKNOWN.INSTANCE;
    }
}
