package unnamed;

public interface StringKeys {
    public interface GroupKeys {
        public interface GroupInnerKeys {
            String groupInnerValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }

        String groupValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    }

    public interface SectionKeys {
        public interface SectionDeepKeys {
            String deepValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }

        String sectionValue = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    }
}
