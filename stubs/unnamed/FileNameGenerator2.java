// Stand-in for AndroidVideoCache's FileNameGenerator (repackaged into unnamed): names the cache file of a video url.
package unnamed;

public interface FileNameGenerator2 {
    String generate(String url);
}
