/*
 * Keeps the aspect ratio given through AspectRatioSetter in a public field that subclasses and
 * other code can read directly.
 */
package unnamed;

public abstract class AspectRatioHolder implements AspectRatioSetter {
    /**
     * 1.7777778f is 16/9 rounded to a float, but aspectRatio is not set from it and holds 0f until
     * setAspectRatio runs.
     */
    public static final float DEFAULT_ASPECT_RATIO = 1.7777778f;
    public float aspectRatio;

    @Override
    public void setAspectRatio(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        aspectRatio = f;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618758L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
