/*
 * Groups decoded string constants under nested interfaces, referenced by path such as
 * StringKeys.GroupKeys.GroupInnerKeys.groupInnerValue; each nested interface initializes
 * separately on first use.
 */
package unnamed;

public interface StringKeys {
    public interface GroupKeys {
        public interface GroupInnerKeys {
            String groupInnerValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String groupValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface SectionKeys {
        public interface SectionDeepKeys {
            String deepValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String sectionValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
