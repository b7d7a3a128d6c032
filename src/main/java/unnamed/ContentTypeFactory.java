package unnamed;

/**
 * Companion of ContentType (as okhttp's MediaType.Companion); parsing lives in
 * CoroutineLauncher.parse.
 */
public final class ContentTypeFactory {
}
