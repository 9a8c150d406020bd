/*
 * Abstract base for ad loaders that send a JSON request to the address returned by the subclass's
 * getAdPositionId and collect events in a per-instance EventBatcher. loadAd builds its request
 * through newRequestBuilder, which attaches a cache listener that hands each cached JSONObject to
 * the batcher as a payload. The success and error listeners that loadAd sets only write debug
 * logs. track and flush forward straight to the same batcher, so recorded events and cached
 * payloads gather in one place until flush is called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseAdLoader2 extends BaseNetworkClient implements AdDataLoader, AdEventSink {

  /**
   * Created with this loader passed in, so the batcher can call back into it; each loader instance
   * owns its own batcher.
   */
  private final EventBatcher dispatcher = new EventBatcher(this);

  public BaseAdLoader2(Context context) {
    super(context);
  }

  /**
   * Static accessor that the anonymous cache listener in newRequestBuilder uses to reach the
   * enclosing loader's private batcher.
   */
  public static EventBatcher getDispatcher(BaseAdLoader2 loader) {
    long currentTimeMillis = System.currentTimeMillis();
    EventBatcher batcher = loader.dispatcher;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618900L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return batcher;
  }

  /**
   * The params become the request body and getAdPositionId supplies the URL. The request is built
   * and sent at once, and results arrive only through the listeners below, not as a return value.
   */
  @Override public void loadAd(JSONObject params) {
    long currentTimeMillis = System.currentTimeMillis();
    newRequestBuilder()
        .setUrl(getAdPositionId())
        .setJsonBody(params)
        .setMethod(1)
        .setSuccessListener(new Response.Listener() {
          @Override
          public void onResponse(Object response) {
            long currentTimeMillis = System.currentTimeMillis();
            // The cast assumes the builder delivers a JSONObject; any other type throws
            // ClassCastException here.
            handleResponse((JSONObject) response);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618899L) {
              System.out.println(elapsed
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          // The response content is never read; a fresh response only produces a debug log.
          public void handleResponse(JSONObject response) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618899L) {
              System.out.println(elapsed
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        })
        .setErrorListener(new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            long currentTimeMillis = System.currentTimeMillis();
            // The error is only logged. Nothing is retried and nothing reaches the batcher.
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618899L) {
              System.out.println(elapsed
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }).build().send();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618900L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override public void flush() {
    long currentTimeMillis = System.currentTimeMillis();
    // The batcher being flushed also holds the payloads added by cache listeners, so a flush sends
    // both.
    dispatcher.flush();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618900L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Final so subclasses cannot record events outside the shared batcher.
   */
  @Override public final void track(String eventName, JSONObject data) {
    long currentTimeMillis = System.currentTimeMillis();
    dispatcher.track(eventName, data);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618900L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Supplied by each subclass; loadAd passes it to setUrl as the request address.
   */
  public abstract String getAdPositionId();

  /**
   * Final so every subclass returns the same decoded value.
   */
  @Override public final String getApiSecret() {
    long currentTimeMillis = System.currentTimeMillis();
    String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618900L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return secret;
  }

  /**
   * Returns a builder that already carries the cache listener; callers still set URL, body, method
   * and the other listeners before build. Being public and final, it lets subclasses issue further
   * requests whose cached responses feed the same batcher.
   */
  public final TimedJsonRequest.TimedRequestBuilder newRequestBuilder() {
    long currentTimeMillis = System.currentTimeMillis();
    TimedJsonRequest.TimedRequestBuilder builder = new TimedJsonRequest.TimedRequestBuilder(context)
        .setCacheListener(new Response.Listener() {
          @Override
          public void onResponse(Object response) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponse((JSONObject) response);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618900L) {
              System.out.println(elapsed
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          public void handleResponse(JSONObject response) {
            long currentTimeMillis = System.currentTimeMillis();
            // Cached responses become batcher payloads, whereas fresh responses handled in loadAd
            // are only logged.
            BaseAdLoader2.getDispatcher(BaseAdLoader2.this).addPayload(response);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618900L) {
              System.out.println(elapsed
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        });
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618900L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return builder;
  }
}
