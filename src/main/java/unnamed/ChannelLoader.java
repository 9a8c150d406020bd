/*
 * Defines an ad loader pool tied to one fixed channel name. Sizing, adding and removing loaders
 * are all delegated unchanged to AbstractAdLoaderPool, so capacity and membership follow the
 * parent's rules. Only the channel name comes from this class, supplied once at construction.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class ChannelLoader extends AbstractAdLoaderPool {
    private final String channelName;

    /**
     * The name is final and cannot change for the life of the pool.
     */
    public ChannelLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public int size() {
        long currentTimeMillis=System.currentTimeMillis();
        int size = super.size();
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618642L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return size;
    }

    @Override
    public void remove(AdLoader adLoader, boolean release) {
        long currentTimeMillis=System.currentTimeMillis();
        super.remove(adLoader, release);
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618642L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Returns the name given to the constructor, not anything stored in the parent pool.
     */
    @Override
    public String getChannelName() {
        long currentTimeMillis=System.currentTimeMillis();
        String channelNameV = channelName;
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618642L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return channelNameV;
    }

    /**
     * Returns the parent's result unchanged; this class adds no checks of its own before or after
     * the add.
     */
    @Override
    public boolean tryAdd(AdLoader adLoader) {
        long currentTimeMillis=System.currentTimeMillis();
        boolean isSuccess = super.tryAdd(adLoader);
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618642L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return isSuccess;
    }

    /**
     * Passes the limit straight to the parent, which decides how it affects later tryAdd calls.
     */
    @Override
    public void setMaxSize(int size) {
        long currentTimeMillis=System.currentTimeMillis();
        super.setMaxSize(size);
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618642L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
