/*
 * Base for ad slots that keep a position config and a slot snapshot and hand loading to an
 * AdListProcessor built at construction. setPositionConfig updates both this slot and that
 * dispatcher, so the two keep the same config. hasPendingLoaders answers from the config alone,
 * and cacheKey serves as the log tag.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public abstract class BaseAdSlot extends AbstractAdLoadGroup {

    public PositionConfigBean positionConfig;

    /**
     * Field initializers run after the super constructor returns, so this uses whatever positionId
     * the superclass has set by then.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;

    public Snapshot adSlot;

    public BaseAdSlot(Snapshot adSlot, PositionConfigBean positionConfig) {
        super(adSlot, positionConfig);
        // The slot key is assigned after super(), so the superclass constructor does not see this
        // value.
        this.slotKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adSlot = adSlot;
        this.positionConfig = positionConfig;
        // After tracking the key, the dispatcher is created last. It receives this slot, the
        // config and the snapshot, plus isCacheValid() as evaluated at construction; later changes
        // to cache validity are not passed to it here.
        DebugLogger.track(slotKey);
        // 加载分发器
        this.loadDispatcher = new AdListProcessor(this, positionConfig, adSlot, isCacheValid());
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = cacheKey;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618586L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        // Passes the same config to the dispatcher so the slot and the dispatcher never hold
        // different configs; a null config is stored and forwarded as is.
        loadDispatcher.setPositionConfig(positionConfig);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618586L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingLoaders() {
        long startTime = System.currentTimeMillis();
        // True when there is no config or the config is empty.
        boolean result = positionConfig == null || positionConfig.isEmpty();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618586L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        // The expiry time is stored as the stamp on the inherited priceItem.
        priceItem.setStamp(expireTime);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618586L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the superclass release beyond timing it.
        super.onRelease();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618586L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
