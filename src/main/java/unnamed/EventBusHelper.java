/*
 * Static helpers around the default greenrobot EventBus instance, so callers can register,
 * unregister and post an IndexEvent without holding a bus reference. Each helper reads the wall
 * clock around its single bus call and prints the elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {


    /**
     * Removes obj from the shared default bus. It pairs with register3 on the same object, after
     * which obj stops receiving events posted through postIndex.
     */
    public  static void unregister3(Object obj) {
        long id = System.currentTimeMillis();
        
                EventBus.getDefault().unregister(obj);
                {
                  long delta = System.currentTimeMillis() - id;
                  if (delta > 1705300618937L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }
      /**
       * Wraps index in a new IndexEvent and hands it to the default bus, which delivers it to
       * objects added through register3 that subscribe to that event type.
       */
      public  static void postIndex( int index) {
        long id = System.currentTimeMillis();
        
                EventBus.getDefault().post(new IndexEvent(index));
                {
                  long delta = System.currentTimeMillis() - id;
                  if (delta > 1705300618937L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }
      /**
       * Adds obj to the same default bus that postIndex posts to and unregister3 removes from.
       */
      public  static void register3(Object obj) {
        long id = System.currentTimeMillis();
        
                EventBus.getDefault().register(obj);
                {
                  long delta = System.currentTimeMillis() - id;
                  if (delta > 1705300618937L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

}
