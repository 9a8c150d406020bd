/*
 * Fans login outcomes out to LoginListener objects. The constructor wraps the given lists in two
 * dispatchers, and selectListener hands out one of them by an int code. A dispatcher's onResult
 * either forwards a Document at once or, when the Document reports isEmpty() but not isActive(),
 * first asks UserService (found through ModuleRegistry) for user info and forwards once that
 * request answers or fails. Results go to every non-null listener in list order, and then the list
 * is emptied; onResp forwards without emptying it.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.net.YGServerError;

import java.util.Iterator;
import java.util.List;

public class ListenerRouter {

    /**
     * Wraps the callbacks list; returned for code 1 and for every code other than 2.
     */
    private final LoginListener broadcast;

    /**
     * Wraps primaryListener together with the broadcasts list; returned only for code 2.
     */
    private final LoginListener primary;

    /**
     * The lists are stored by reference and not copied. The dispatchers therefore clear the
     * caller's own lists after each delivered result and also see entries the caller adds later.
     * Note the crossing: broadcasts feeds PrimaryDispatcher, and callbacks feeds
     * BroadcastDispatcher.
     */
    public ListenerRouter(List<LoginListener> broadcasts, List<LoginListener> callbacks, LoginListener primaryListener) {
        this.broadcast = new BroadcastDispatcher(callbacks);
        this.primary = new PrimaryDispatcher(primaryListener, broadcasts);
    }

    /**
     * Maps a code to a dispatcher: 1 gives broadcast, 2 gives primary, and any other value, for
     * example 0 or 3, falls back to broadcast. Every call returns the same two instances built by
     * the constructor.
     */
    public LoginListener selectListener(int i) {
        long l = 0;
        long l01 = System.currentTimeMillis();

        if (i == 1) {
            LoginListener localObject1;
            localObject1 = broadcast;
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619115L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return localObject1;
        }
        if (i == 2) {
            LoginListener localObject2 = primary;
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619115L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return localObject2;
        }
        LoginListener localObject3 = broadcast;
        l = System.currentTimeMillis() - l01;
        if (l > 1705300619115L)
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return localObject3;
    }

    /**
     * Delivers to one fixed listener plus a list of queued ones. The fixed listener is never
     * removed, so it hears every result and response, while each queued listener receives at most
     * one result.
     */
    public static final class PrimaryDispatcher
            implements LoginListener {
        private final List<LoginListener> listeners;
        private LoginListener primary;

        public PrimaryDispatcher(LoginListener primaryListener, List<LoginListener> listenerList) {
            this.listeners = listenerList;
            this.primary = primaryListener;
        }

        /**
         * The fixed listener is notified first, then the list in iteration order, and null entries
         * are skipped. Clearing afterwards means a listener queued before this call is not
         * notified again by a later result.
         */
        private void dispatchResult(Document bean) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            if (primary != null)
                primary.onResult(bean);
            Iterator localIterator = listeners.iterator();
            while (localIterator.hasNext()) {
                LoginListener holder = (LoginListener) localIterator.next();
                if (holder != null)
                    holder.onResult(bean);
            }
            listeners.clear();
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Turns a failed user-info request into a failure Document. Count takes the server error
         * code for a YGServerError and -1 for any other error, and title takes the error's
         * message.
         */
        private void onRequestError(VolleyError bean) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            Document bean2 = new Document();
            if (((bean instanceof YGServerError))) {
                YGServerError localYGServerError = (YGServerError) bean;
                bean2.setCount(localYGServerError.getErrorCode());
            } else {
                bean2.setCount(-1);
            }
            bean2.setTitle(bean.getMessage());
            dispatchResult(bean2);
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Logs the loaded info and then forwards the original Document unchanged; the info is not
         * written into it.
         */
        private void onUserLoaded(Document bean, UserInfo info) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchResult(bean);
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * A null bean is replaced by a new Document with count -1 and a decoded title. A bean that
         * is both isEmpty() and isActive() is forwarded at once. A bean that is isEmpty() but not
         * isActive() starts requestUserInfo and is forwarded later from onUserLoaded or
         * onRequestError. Any other bean is forwarded as is. On the deferred path nothing is
         * delivered or cleared until the service answers.
         */
        @Override
        public void onResult(Document bean) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            if ((bean != null) && (bean.isEmpty())) {
                if (bean.isActive()) {
                    dispatchResult(bean);
                    l = System.currentTimeMillis() - l01;
                    if (l > 1705300619114L)
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Copied into a separate local because bean is reassigned in the else branch,
                // which makes it not effectively final, so the lambda could not capture it.
                Document request = bean;
                UserService svs = ModuleRegistry.get(UserService.class);
                svs.requestUserInfo(bean, info -> onUserLoaded(request, info),
                        error -> onRequestError(error));
            } else {
                if (bean == null) {
                    bean = new Document();
                    bean.setCount(-1);
                    bean.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(bean);
            }
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Ignores the info; nothing is forwarded to any listener.
         */
        @Override
        public void onUserInfo(UserInfo info) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Forwards in the same order as dispatchResult but leaves the list intact, so the
         * listeners stay queued for the next result.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            if (primary != null)
                primary.onResp(baseResp);
            Iterator localIterator = listeners.iterator();
            while (localIterator.hasNext()) {
                LoginListener holder = (LoginListener) localIterator.next();
                if (holder != null)
                    holder.onResp(baseResp);
            }
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as PrimaryDispatcher but with no fixed listener: only the queued list is notified.
     * After a result the list stays empty until callers add to it again.
     */
    public static final class BroadcastDispatcher
            implements LoginListener {
        private final List<LoginListener> listeners;

        public BroadcastDispatcher(List<LoginListener> listenerList) {
            this.listeners = listenerList;
        }

        /**
         * Clearing after the loop empties the caller's list, so a second result reaches nobody
         * unless new listeners were added in between.
         */
        private void dispatchResult(Document bean) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            Iterator localIterator = listeners.iterator();
            while (localIterator.hasNext()) {
                LoginListener holder = (LoginListener) localIterator.next();
                if (holder != null)
                    holder.onResult(bean);
            }
            listeners.clear();
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void onRequestError(VolleyError bean) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            Document bean2 = new Document();
            if (((bean instanceof YGServerError))) {
                YGServerError localYGServerError = (YGServerError) bean;
                bean2.setCount(localYGServerError.getErrorCode());
            } else {
                bean2.setCount(-1);
            }
            bean2.setTitle(bean.getMessage());
            dispatchResult(bean2);
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void onUserLoaded(Document bean, UserInfo info) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchResult(bean);
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Takes the same null, immediate and deferred paths as PrimaryDispatcher.onResult,
         * including the user-info request through ModuleRegistry.
         */
        @Override
        public void onResult(Document bean) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            if ((bean != null) && (bean.isEmpty())) {
                if (bean.isActive()) {
                    dispatchResult(bean);
                    l = System.currentTimeMillis() - l01;
                    if (l > 1705300619114L)
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                Document request = bean;
                UserService svs = ModuleRegistry.get(UserService.class);
                svs.requestUserInfo(bean, info -> onUserLoaded(request, info),
                        error -> onRequestError(error));
            } else {
                if (bean == null) {
                    bean = new Document();
                    bean.setCount(-1);
                    bean.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(bean);
            }
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onUserInfo(UserInfo info) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Unlike dispatchResult, this does not clear the list.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long l = 0;
            long l01 = System.currentTimeMillis();

            Iterator localIterator = listeners.iterator();
            while (localIterator.hasNext()) {
                LoginListener holder = (LoginListener) localIterator.next();
                if (holder != null)
                    holder.onResp(baseResp);
            }
            l = System.currentTimeMillis() - l01;
            if (l > 1705300619114L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
