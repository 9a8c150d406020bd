/*
 * Functional interface holding one predicate over a URL string, usable as a lambda.
 */
package unnamed;

/** Says which urls the web cache may keep. */
public interface UrlFilter {
    boolean accept(String url);
}
