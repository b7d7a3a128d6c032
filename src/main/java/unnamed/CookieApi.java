package unnamed;

/**
 * Retrofit service handed out by Callback kind 10; no endpoint of it is called yet.
 */
public interface CookieApi {
}
