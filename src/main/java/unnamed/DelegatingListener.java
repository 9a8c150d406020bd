/*
 * Forwards every LoginListener callback to a replaceable delegate, and drops the callback when no
 * delegate is set. setDelegate writes the single shared field. Each of the three callbacks reads
 * that field once and calls the same method on it with the same argument. Nothing is buffered, so
 * a callback that arrives before a delegate is set is lost and is not replayed later.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public class DelegatingListener implements LoginListener {
    private LoginListener delegate;

    /**
     * The new delegate only affects callbacks that start after this write, and passing null turns
     * every later callback into a no-op.
     */
    public void setDelegate(LoginListener loginListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = loginListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619115L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(Document document) {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call use the same object
        // even if setDelegate replaces it in between.
        LoginListener loginListener = this.delegate;
        if (loginListener != null) {
            loginListener.onResult(document);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619115L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        // This uses the same single-read pattern as onResult, so a null delegate silently discards
        // the UserInfo.
        LoginListener loginListener = this.delegate;
        if (loginListener != null) {
            loginListener.onUserInfo(userInfo);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619115L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long currentTimeMillis = System.currentTimeMillis();
        LoginListener loginListener = this.delegate;
        // The WeChat SDK response object is passed through unchanged, and nothing here inspects
        // it.
        if (loginListener != null) {
            loginListener.onResp(baseResp);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619115L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
