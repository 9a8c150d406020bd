/*
 * Holds a tree of named String fields, each filled by its own StringDecoder.decode call on a pair
 * of byte arrays. Seven groups each hold one field and one nested subgroup, and an eighth group
 * holds three fields directly. Because every initializer is a method call, no field is a
 * compile-time constant, so callers read each value at run time rather than having it inlined.
 * Each interface runs its decode calls in textual order the first time one of its fields is read.
 * Initializing an outer interface does not initialize the interfaces nested in it, so decode work
 * is spread over the first use of each group.
 */
package unnamed;

/**
 * Every field declared here is implicitly public, static and final. A class implementing this
 * interface inherits the three top-level fields by simple name, but must still qualify group
 * fields, as in EncodedGroupOne.encodedString.
 */
public interface EncodedStringConstants {
    /**
     * The first read of any of these three fields initializes this interface alone and runs its
     * three decode calls in order. If decode throws, the read fails with
     * ExceptionInInitializerError, and later reads of the interface fail with
     * NoClassDefFoundError.
     */
    String encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reading encodedString here does not run the decode calls in EncodedSubgroupA, and reading a
     * subgroup field does not run this group's call.
     */
    interface EncodedGroupOne {
        String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Inside this subgroup, encodedStringOne means its own field and hides the top-level field
         * of the same name. Code outside must qualify the name to pick one.
         */
        interface EncodedSubgroupA {
            String encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface EncodedGroupTwo {
        String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Reading any one of these three fields decodes all three, because the interface
         * initializes as a whole.
         */
        interface EncodedSubgroupB {
            String encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface EncodedGroupThree {
        String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * As in the other subgroups, these decode calls wait until a field of EncodedSubgroupC
         * itself is first read.
         */
        interface EncodedSubgroupC {
            String encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface EncodedGroupFour {
        String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The eight fields here are decoded together on the first access to any one of them.
         */
        interface EncodedSubgroupD {
            String encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringFour = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringFive = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringSix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface EncodedGroupFive {
        String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface EncodedSubgroupE {
            /**
             * Within this subgroup, this field hides EncodedGroupFive.encodedString, which shares
             * its name.
             */
            String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface EncodedGroupSix {
        String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * First access to any field of this subgroup runs all fifty-four decode calls below, in
         * declaration order, so that first read pays for the whole set.
         */
        interface EncodedSubgroupF {
            /**
             * Each field passes its own freshly allocated pair of arrays, so no decode call shares
             * its input with another.
             */
            String encodedString1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString8 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString9 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString19 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString23 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString24 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString25 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString26 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString27 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString28 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString29 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString30 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString31 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString32 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString33 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString34 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString35 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString36 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString37 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString38 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString39 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString40 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString41 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString42 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString43 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString44 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString45 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString46 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString47 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString48 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString49 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString50 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString51 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString52 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedString53 = StringDecoder.decode(new byte[]{}, new byte[]{});
            /**
             * A new field added here joins the end of the initialization order. An initializer may
             * read an earlier field of this interface and get its decoded value, but the compiler
             * rejects a forward reference by simple name.
             */
            String encodedString54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface EncodedGroupSeven {
        String encodedString = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The first read of any of these four fields decodes all four; reading
         * EncodedGroupSeven.encodedString does not.
         */
        interface EncodedSubgroupG {
            String encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
            String encodedStringFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Unlike the other groups, this one holds its fields directly and nests no subgroup. Its three
     * decode calls run together the first time any of them is read.
     */
    interface EncodedGroupEight {
        String encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
