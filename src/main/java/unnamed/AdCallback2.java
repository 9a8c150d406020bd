/*
 * A one-method callback; a lambda can forward the JSON string.
 */
package unnamed;

/** Hands a page's ad request its answers (state JSON) back to the page. */
public interface AdCallback2 {
    void send(String json);
}
