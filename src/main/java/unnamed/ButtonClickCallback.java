/*
 * Tells a listener that a button was clicked, identified only by an integer type.
 */
package unnamed;

public interface ButtonClickCallback {

    void onButtonClick(int type);
}
