/*
 * Holds one shared constant, a key name decoded when the interface initializes.
 */
package unnamed;

public interface CacheKeys {
    String CACHE_KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
