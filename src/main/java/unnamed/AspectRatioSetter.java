/*
 * Takes a float aspect ratio and the ad to display.
 */
package unnamed;

/**
 * Shows the images (or the own view) of a bound ad.
 */
public interface AspectRatioSetter {

    void setAspectRatio(float ratio);

    void display(AdBase<?> ad);
}
