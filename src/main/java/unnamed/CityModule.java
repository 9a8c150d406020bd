/*
 * Supplies city data for the banner loader interface by reading the current city from the
 * UserService instance held in ModuleRegistry. It cannot look up a city on request and reports
 * failure to the callback instead. weight and priority both return -1 for every context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.yao.guang.base.beans.UserInfo;

public class CityModule extends AppContextHolder implements BannerAdLoaderAlias {
    @Override
    public void setApplication(Application application) {
        long timeCost=System.currentTimeMillis();
        // The application is passed up so the holder keeps it, as ModuleRegistry.initAll expects
        // of each module.
        super.setApplication(application);
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618748L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    @Override
    public int weight(Context context) {
        long timeCost=System.currentTimeMillis();
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618748L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
        // A constant -1, independent of the context.
        return -1;
    }
    @Override
    public int priority(Context context) {
        long timeCost=System.currentTimeMillis();
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618748L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return -1;
    }

    /**
     * 获取当前城市选项
     */
    @Override
    public String getCity() {
        long timeCost=System.currentTimeMillis();
        // Requires ModuleRegistry.initAll to have created a UserService entry, because the result
        // of get is used directly without a null check.
        UserInfo userInfo=ModuleRegistry.get(UserService.class).getUserInfo();
        // Missing user info gives a null city; the stored current city may itself also be null.
        if(userInfo!=null) {
            String currentCity=userInfo.getCurrentCity();
            timeCost=System.currentTimeMillis()-timeCost;
            if(timeCost>1705300618748L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
            return currentCity;
        }
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618748L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public void requestCity(Context context, ResultCallback<Boolean> callback) {
        long timeCost=System.currentTimeMillis();
        // Every request fails at once with a fixed message; a null callback is simply skipped.
        if(callback!=null) callback.onFailure(StringDecoder.decode(new byte[]{},new byte[]{}));
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618748L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
