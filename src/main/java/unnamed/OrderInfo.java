/*
 * Holds six string fields describing one order, with getters and setters and value-based equals,
 * hashCode and toString over all six. equals checks orderNo, payChannel, productId, amount, skuId
 * and userId in that order, treating two nulls as a match. It also asks the other object's
 * canEqual, so a subclass can refuse equality with a plain OrderInfo. hashCode folds the same six
 * fields with multiplier 59 and uses 43 for each null, so equal objects always hash equally.
 * Instances are mutable and unsynchronized, so changing a field while the object is a key in a
 * hash set or map leaves it under its old hash.
 */
package unnamed;

public class OrderInfo {
    /**
     * All fields start null, and null is a legal value throughout: it matches only another null in
     * equals and contributes 43 in hashCode.
     */
    private String orderNo;

    private String payChannel;

    private String productId;

    private String skuId;

    private String userId;

    /**
     * Kept as text, so equals compares it character by character: amounts "1.0" and "1.00" count
     * as different.
     */
    private String amount;

    /**
     * Setters accept any value, including null, and do no validation.
     */
    public void setOrderNo(String orderNo) {
        long start = System.currentTimeMillis();
        this.orderNo = orderNo;
        long end = System.currentTimeMillis();
        // Elapsed-time check; the threshold lies far beyond any real duration.
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUserId() {
        long start = System.currentTimeMillis();
        String userId = this.userId;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userId;
    }

    public void setProductId(String productId) {
        long start = System.currentTimeMillis();
        this.productId = productId;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAmount() {
        long start = System.currentTimeMillis();
        String amount = this.amount;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return amount;
    }

    public String getProductId() {
        long start = System.currentTimeMillis();
        String productId = this.productId;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return productId;
    }

    @Override  // java.lang.Object
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // Identity shortcut: an object always equals itself, whatever its fields hold.
        if(o == this) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // instanceof is false for null, so equals(null) returns false here.
        if(!(o instanceof OrderInfo)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        OrderInfo other = (OrderInfo)o;
        // Asking the other object, not this one, keeps equals symmetric when a subclass overrides
        // canEqual to accept only its own type.
        if(!other.canEqual(this)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        String thisOrderNo = this.getOrderNo();
        String otherOrderNo = other.getOrderNo();
        // Null-safe test: two nulls match, a null against a non-null does not, and otherwise
        // String.equals decides.
        if(thisOrderNo == null ? otherOrderNo != null : !thisOrderNo.equals(otherOrderNo)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        String thisPayChannel = this.getPayChannel();
        String otherPayChannel = other.getPayChannel();
        // Each remaining field uses the same null-safe test, and the first mismatch returns false
        // at once.
        if(thisPayChannel == null ? otherPayChannel != null : !thisPayChannel.equals(otherPayChannel)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        String thisProductId = this.getProductId();
        String otherProductId = other.getProductId();
        if(thisProductId == null ? otherProductId != null : !thisProductId.equals(otherProductId)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        String thisAmount = this.getAmount();
        String otherAmount = other.getAmount();
        if(thisAmount == null ? otherAmount != null : !thisAmount.equals(otherAmount)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        String thisSkuId = this.getSkuId();
        String otherSkuId = other.getSkuId();
        if(thisSkuId == null ? otherSkuId != null : !thisSkuId.equals(otherSkuId)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        String thisUserId = this.getUserId();
        String otherUserId = other.getUserId();
        if(thisUserId == null ? otherUserId != null : !thisUserId.equals(otherUserId)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618657L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // All six fields matched.
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        long start = System.currentTimeMillis();
        String orderNo = this.getOrderNo();
        // 0x2B is 43, the same null substitute used for userId in the return, so every null field
        // adds 43 before the next multiply.
        int orderNoHash = orderNo == null ? 0x2B : orderNo.hashCode();
        String payChannel = this.getPayChannel();
        int payChannelHash = payChannel == null ? 0x2B : payChannel.hashCode();
        String productId = this.getProductId();
        int productIdHash = productId == null ? 0x2B : productId.hashCode();
        String amount = this.getAmount();
        int amountHash = amount == null ? 0x2B : amount.hashCode();
        String skuId = this.getSkuId();
        int skuIdHash = skuId == null ? 0x2B : skuId.hashCode();
        String userId = this.getUserId();
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // int arithmetic wraps silently, and earlier fields are multiplied by 59 more times, so
        // orderNo weighs most. With all six fields null the steps give 102, 6061, 357642, 21100921
        // and 1244954382; the last step is 73452308581, which wraps to 437864549.
        return (((((59 + orderNoHash) * 59 + payChannelHash) * 59 + productIdHash) * 59 + amountHash) * 59 + skuIdHash) * 59 + (userId == null ? 43 : userId.hashCode());
    }

    public void setPayChannel(String payChannel) {
        long start = System.currentTimeMillis();
        this.payChannel = payChannel;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any OrderInfo, subclasses included; a subclass overriding this narrows what equals
     * accepts, because equals calls it on the other object.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof OrderInfo;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getPayChannel() {
        long start = System.currentTimeMillis();
        String payChannel = this.payChannel;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return payChannel;
    }

    public String getOrderNo() {
        long start = System.currentTimeMillis();
        String orderNo = this.orderNo;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return orderNo;
    }

    public void setUserId(String userId) {
        long start = System.currentTimeMillis();
        this.userId = userId;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAmount(String amount) {
        long start = System.currentTimeMillis();
        this.amount = amount;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSkuId(String skuId) {
        long start = System.currentTimeMillis();
        this.skuId = skuId;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSkuId() {
        long start = System.currentTimeMillis();
        String skuId = this.skuId;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return skuId;
    }

    @Override  // java.lang.Object
    public String toString() {
        long start = System.currentTimeMillis();
        // Each literal piece is produced by StringDecoder.decode on every call rather than held as
        // a constant.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String orderNo = this.getOrderNo();
        String separator1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payChannel = this.getPayChannel();
        String separator2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String productId = this.getProductId();
        String separator3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String amount = this.getAmount();
        String separator4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String skuId = this.getSkuId();
        String separator5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String userId = this.getUserId();
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if(end - start > 1705300618657L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Fields appear in the same order as in equals, and a null field is rendered by string
        // concatenation as the text "null".
        return prefix + orderNo + separator1 + payChannel + separator2 + productId + separator3 + amount + separator4 + skuId + separator5 + userId + suffix;
    }
}
