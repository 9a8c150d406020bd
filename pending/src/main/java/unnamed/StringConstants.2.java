package unnamed;

public interface StringConstants {
    String rootValue = StringDecoder.decode(new byte[]{},
            new byte[]{});

    interface Entries {
        String firstEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String secondEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String thirdEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String fourthEntry = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String fifthEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String sixthEntry = StringDecoder.decode(new byte[]{}, new byte[]{});

        String seventhEntry = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String eighthEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
