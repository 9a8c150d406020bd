package unnamed;

public interface NotificationStrings {
    String constantOne = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    String constantTwo = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    String constantThree = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    String constantFour = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    String constantFive = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    String constantSix = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    String constantSeven = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    String constantEight = StringDecoder.decodeString(new byte[]{}, new byte[]{});
}
