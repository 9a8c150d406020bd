/*
 * Holds a mutable record of text and number fields plus a nested Details record, with value-based
 * equality, hashing and a text form built from every field. Every method does its real work inside
 * the same timing wrapper: it samples the wall clock before and after, and prints the elapsed
 * milliseconds followed by a decoded suffix only when the difference exceeds a fixed limit.
 * equals, hashCode and toString read fields through the getters, so each getter they call runs its
 * own timing check as well. Details uses the same pattern, and Document's equality and hash
 * delegate to it for the nested record.
 */
package unnamed;

import java.util.Arrays;

/**
 * No constructor is declared, so a new instance starts with null strings, zero count and version,
 * a null details and active false. Because hashCode reads every field, changing any field after
 * the instance is used as a HashMap key or HashSet element leaves it in a bucket that no longer
 * matches its hash.
 */
public class Document {
    private String label;
    private String title;
    private String author;
    /**
     * Only this value decides isEmpty, and it also takes part in equality and the hash seed.
     */
    private int count;
    private String code;
    private String summary;
    /**
     * May be null. Equality treats two null details as equal, and the hash uses 43 in place of a
     * null details.
     */
    private Details details;
    private String owner;
    private int version;
    /**
     * Set to false explicitly, which is the same value a boolean field gets by default.
     */
    private boolean active = false;

    /**
     * Returns whether the count is zero.
     */
    public boolean isEmpty() {
        // currentTimeMillis has millisecond resolution, so a single field read almost always
        // measures 0.
        long start = System.currentTimeMillis();
        // Only an exact 0 counts as empty, so a negative count such as -1 gives false.
        boolean empty = 0 == this.count;
        long end = System.currentTimeMillis();
        // A wall-clock adjustment between the two samples can make total negative, and a negative
        // total never passes the limit check.
        long total = end - start;
        // every accessor measures its own elapsed time and reports it past this threshold
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return empty;
    }

    /**
     * Stores the argument as given, null included, with no validation. The new title changes both
     * equality and the hash.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the stored reference, which is null until setTitle is called.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = this.title;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Stores the label as given, null included. The label takes part in equals, hashCode and
     * toString.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Stores the author unchecked, null included. The author takes part in equals, hashCode and
     * toString.
     */
    public void setAuthor(String author) {
        long start = System.currentTimeMillis();
        this.author = author;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = this.label;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Any int is accepted. The version feeds the hash seed directly, so versions 1 and 2 give
     * different seeds when the other fields match.
     */
    public void setVersion(int version) {
        long start = System.currentTimeMillis();
        this.version = version;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Reads the field that isEmpty tests. equals and hashCode call this getter rather than reading
     * the field directly.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int value = this.count;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.owner = owner;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Comparison runs cheapest first: identity, then type, then the canEqual handshake, then the
     * three primitives, then six strings, then the nested details. It stops at the first mismatch.
     * Each early return repeats the timing check, so every exit path can report.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false without
        // dereferencing anything.
        if (!(o instanceof Document)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        Document other = (Document) o;
        // The other object is asked whether it accepts this one. A subclass whose canEqual demands
        // its own type therefore refuses a plain Document, and the same refusal happens whichever
        // of the two calls equals, which keeps equality symmetric.
        if (!other.canEqual(this)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Primitive fields are compared before any strings so that the cheap int and boolean
        // checks reject mismatches early.
        if (getCount() != other.getCount()) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (getVersion() != other.getVersion()) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (isActive() != other.isActive()) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        // Null-aware comparison. Two nulls match, and one null against a value fails. Otherwise
        // String.equals decides, so "a" against null is unequal, and "a" against a separate "a"
        // instance is equal.
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisCode = getCode();
        String otherCode = other.getCode();
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisSummary = getSummary();
        String otherSummary = other.getSummary();
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisAuthor = getAuthor();
        String otherAuthor = other.getAuthor();
        if (thisAuthor == null ? otherAuthor != null : !thisAuthor.equals(otherAuthor)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisOwner = getOwner();
        String otherOwner = other.getOwner();
        if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Details is compared last, by its own field-by-field equals, so two Documents holding
        // distinct but equal Details objects still compare equal.
        Details thisDetails = getDetails();
        Details otherDetails = other.getDetails();
        if (thisDetails == null ? otherDetails != null : !thisDetails.equals(otherDetails)) {
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Reached only when all ten fields match.
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Seeds the hash from the primitives. With count 0, version 0 and active false this is
        // ((0+59)*59+0)*59+97 = 3481*59+97 = 205476. With active true it is 205379+79 = 205458.
        // Int overflow wraps silently, which is harmless for a hash.
        int result = ((getCount() + 59) * 59 + getVersion()) * 59 + (isActive() ? 79 : 97);
        String title = getTitle();
        // Holds the same 43 that the string steps use inline for null. Only the details step below
        // uses it.
        int nullHash = 43;
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // The fields here are exactly those equals compares, so equal Documents always produce
        // equal hashes. Reordering the steps changes every hash value.
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        String code = getCode();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        String summary = getSummary();
        result = result * 59 + (summary == null ? 43 : summary.hashCode());
        String author = getAuthor();
        result = result * 59 + (author == null ? 43 : author.hashCode());
        String owner = getOwner();
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        Details details = getDetails();
        // Adds the nested record's hash from Details.hashCode, so two equal Details contribute the
        // same amount.
        result = result * 59 + (details != null ? details.hashCode() : nullHash);
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Both equals and the hash seed go through this getter. In the seed, true maps to 79 and false
     * to 97.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = this.active;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Accepts any Document, subclasses included. A null argument gives false because instanceof is
     * false for null.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean value = o instanceof Document;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String value = this.summary;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Code is compared and hashed like the other string fields. A null code is hashed as 43.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String value = this.code;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Keeps the caller's reference, not a copy. Later changes made to that Details object through
     * any other reference change this Document's equality and hash.
     */
    public void setDetails(Details details) {
        long start = System.currentTimeMillis();
        this.details = details;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * equals and hashCode both read owner through this getter.
     */
    public String getOwner() {
        long start = System.currentTimeMillis();
        String value = this.owner;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Stores the summary unchecked. A null summary renders as "null" in toString.
     */
    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Changing the flag switches the seed term between 79 and 97, so it changes the hash even when
     * every other field stays the same.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * equals and hashCode both read author through this getter.
     */
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String value = this.author;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Any int is accepted, negatives included. isEmpty becomes true only when 0 is stored.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Stores the code as given, null included.
     */
    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the stored reference itself, so callers can modify the nested record in place.
     */
    public Details getDetails() {
        long start = System.currentTimeMillis();
        Details value = this.details;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * The version enters the hash seed as the second primitive, right after count.
     */
    public int getVersion() {
        long start = System.currentTimeMillis();
        int value = this.version;
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Builds the text by alternating decoded separators with getter values. String
        // concatenation renders null fields as "null", ints and the boolean as their decimal or
        // true/false forms, and details through Details.toString. Every separator is decoded again
        // on each call.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAuthor()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDetails()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The elapsed time covers every decode and getter call made while building the text.
        long total = System.currentTimeMillis() - start;
        if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * A static nested class, so instances carry no reference to any Document and can be created on
     * their own. Because it is final, no subclass can exist, so the plain instanceof test in its
     * equals keeps equality symmetric without a canEqual handshake.
     */
    public static final class Details {
        private String city;
        /**
         * The only primitive in the record. It seeds the hash and is the first field that equals
         * compares.
         */
        private  int level;
        private String email;
        private String fax;
        private String website;
        private String name;
        /**
         * An array, so equality and hashing use its contents through Arrays.deepEquals and
         * deepHashCode rather than its identity.
         */
        private String[] tags;
        private String phone;

        public void setEmail(String email) {
            long start = System.currentTimeMillis();
            this.email = email;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Stores the caller's array itself. Changing its elements afterwards changes this record's
         * equality and hash, and those of any Document holding it.
         */
        public void setTags(String[] tags) {
            long start = System.currentTimeMillis();
            this.tags = tags;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * equals, hashCode and toString all read the name through this getter.
         */
        public String getName() {
            long start = System.currentTimeMillis();
            String value = this.name;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        public void setFax(String fax) {
            long start = System.currentTimeMillis();
            this.fax = fax;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getWebsite() {
            long start = System.currentTimeMillis();
            String value = this.website;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        /**
         * Stores the city unchecked. Two records match on city only when both are null or both
         * hold equal strings.
         */
        public void setCity(String city) {
            long start = System.currentTimeMillis();
            this.city = city;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getCity() {
            long start = System.currentTimeMillis();
            String value = this.city;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        /**
         * Checks run in a fixed order: identity, type, level, then fax, city, phone, website, name
         * and email, then the tags contents. The method returns false at the first field that
         * differs.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return true;
            }
            // A null argument fails this test and yields false.
            if (!(o instanceof Details)) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            Details other = (Details) o;
            if (getLevel() != other.getLevel()) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisFax = getFax();
            String otherFax = other.getFax();
            // Two nulls count as equal here, and a null against any string counts as unequal, the
            // same null handling Document uses.
            if (thisFax == null ? otherFax != null : !thisFax.equals(otherFax)) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisCity = getCity();
            String otherCity = other.getCity();
            if (thisCity == null ? otherCity != null : !thisCity.equals(otherCity)) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisPhone = getPhone();
            String otherPhone = other.getPhone();
            if (thisPhone == null ? otherPhone != null : !thisPhone.equals(otherPhone)) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisWebsite = getWebsite();
            String otherWebsite = other.getWebsite();
            if (thisWebsite == null ? otherWebsite != null : !thisWebsite.equals(otherWebsite)) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisName = getName();
            String otherName = other.getName();
            if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisEmail = getEmail();
            String otherEmail = other.getEmail();
            if (thisEmail == null ? otherEmail != null : !thisEmail.equals(otherEmail)) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            // deepEquals is true when both arrays are null, false when only one is null, and
            // otherwise true only for the same length with element-wise equal entries, null
            // elements included.
            if (!Arrays.deepEquals(getTags(), other.getTags())) {
                long total = System.currentTimeMillis() - start;
                if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            // Reached only after level, all six strings and the tags contents have matched.
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // Starts from level plus 59. With level 0 and a null fax, the next step gives 59*59+43
            // = 3524.
            int result = getLevel() + 59;
            String fax = getFax();
            result = result * 59 + (fax == null ? 43 : fax.hashCode());
            String city = getCity();
            // The strings are mixed in the same order that equals compares them, each null
            // contributing 43.
            result = result * 59 + (city == null ? 43 : city.hashCode());
            String phone = getPhone();
            result = result * 59 + (phone == null ? 43 : phone.hashCode());
            String website = getWebsite();
            result = result * 59 + (website == null ? 43 : website.hashCode());
            String name = getName();
            result = result * 59 + (name == null ? 43 : name.hashCode());
            String email = getEmail();
            // Folds email and then the tags into one expression. deepHashCode gives 0 for a null
            // array and 1 for an empty one, so a null array and an empty array hash differently.
            result = (result * 59 + (email != null ? email.hashCode() : 43)) * 59 + Arrays.deepHashCode(getTags());
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        /**
         * The name takes part in equality, the hash and the text form.
         */
        public void setName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getPhone() {
            long start = System.currentTimeMillis();
            String value = this.phone;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        public String getFax() {
            long start = System.currentTimeMillis();
            String value = this.fax;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        /**
         * Returns the internal array itself, so a caller that writes into it changes this record's
         * equality and hash.
         */
        public String[] getTags() {
            long start = System.currentTimeMillis();
            String[] value = this.tags;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        /**
         * Stores the phone as given, null included.
         */
        public void setPhone(String phone) {
            long start = System.currentTimeMillis();
            this.phone = phone;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Any int is accepted and goes straight into the hash seed.
         */
        public void setLevel(int level) {
            long start = System.currentTimeMillis();
            this.level = level;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Read first by both equals and hashCode.
         */
        public int getLevel() {
            long start = System.currentTimeMillis();
            int value = this.level;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        /**
         * Stores the website unchecked.
         */
        public void setWebsite(String website) {
            long start = System.currentTimeMillis();
            this.website = website;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Email is the last string compared before the tags.
         */
        public String getEmail() {
            long start = System.currentTimeMillis();
            String value = this.email;
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Joins decoded separators with each value. Null strings appear as "null", and
            // Arrays.deepToString renders the tags as a bracketed, comma-separated list, or as
            // "null" when the array is null.
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + getFax()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCity()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPhone()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWebsite()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEmail()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Arrays.deepToString(getTags())
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The elapsed time includes every decode call and the array rendering.
            long total = System.currentTimeMillis() - start;
            if(total>1705300618935L){System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return value;
        }
    }
}
