/*
 * Declares eight shared string constants, each computed by StringDecoder.decode when the interface
 * is first initialized. Because the values come from a method call, they are not compile-time
 * constants and cannot serve as case labels.
 */
package unnamed;

public interface NotificationStrings {
    String constantOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantSix = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
