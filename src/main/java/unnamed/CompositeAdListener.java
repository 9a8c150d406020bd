/*
 * Fans each ad callback out to one optional delegate and then to a list of listeners, in that
 * order. Null entries and a null list are skipped. Events that AdCallback does not define are
 * forwarded only to receivers that also implement AdEventListener3. The other receivers are passed
 * over for those events. A dismissal is turned into an error-detail event with a fixed code. Each
 * receiver then gets its own onAdDismissed through onAdErrorDetail, rather than through this
 * class's onAdDismissed.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdEventListener3 {

    /**
     * The delegate is not final, so setDelegate can swap it at any time. When it is null, only the
     * list receives events.
     */
    private AdCallback delegate;
    /**
     * The list is held by the reference the caller passed, not copied, so later changes the caller
     * makes to it are seen by the next dispatch. The list itself may be null.
     */
    private final List<AdCallback> listeners;

    /**
     * Creates the fan-out with no delegate, so events reach only the given list until setDelegate
     * is called.
     */
    public CompositeAdListener(List<AdCallback> list) {
        this(null, list);
    }

    @Override
    public void onAdPreloaded() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdPreloaded();
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdPreloaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdDismissed() {
        long start = System.currentTimeMillis();
        // A dismissal is reported as an error detail with value -500 and an empty name.
        // onAdErrorDetail then calls onAdDismissed on every receiver, so no receiver loses its
        // dismissal callback.
        PairHolder holder = new PairHolder();
        holder.setValue(-500);
        holder.setName("");
        // This calls the receivers' onAdDismissed, not this method, so the dismissal is not
        // dispatched a second time.
        onAdErrorDetail(holder);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Replaces the current delegate with the given listener, or with null, and leaves the listener
     * list untouched.
     */
    public void setDelegate(AdCallback adListener) {
        long start = System.currentTimeMillis();
        this.delegate = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdReady() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdReady();
        }
        if (this.listeners != null) {
            // The for-each loop walks the list's iterator. If a callback adds or removes listeners
            // during dispatch and the list's iterator is fail-fast, the loop can throw.
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdReady();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdError() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdError();
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdError();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdEvent(PairHolder adError) {
        long start = System.currentTimeMillis();
        // Plain AdCallback delegates are skipped here, because this event exists only on
        // AdEventListener3.
        if (this.delegate != null && (this.delegate instanceof AdEventListener3)) {
            ((AdEventListener3) this.delegate).onAdEvent(adError);
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null && (adListener instanceof AdEventListener3)) {
                    ((AdEventListener3) adListener).onAdEvent(adError);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdDataChanged(PairHolder holder) {
        long start = System.currentTimeMillis();
        // As with onAdEvent, data-change events reach only receivers that implement
        // AdEventListener3.
        if (this.delegate != null && (this.delegate instanceof AdEventListener3)) {
            ((AdEventListener3) this.delegate).onAdDataChanged(holder);
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null && (adListener instanceof AdEventListener3)) {
                    ((AdEventListener3) adListener).onAdDataChanged(holder);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdErrorDetail(PairHolder holder) {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            if (this.delegate instanceof AdEventListener3) {
                ((AdEventListener3) this.delegate).onAdErrorDetail(holder);
            }
            if (this.delegate != null) {
                this.delegate.onAdDismissed();
            }
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    if (adListener instanceof AdEventListener3) {
                        ((AdEventListener3) adListener).onAdErrorDetail(holder);
                    }
                    // The dismissal goes to every non-null listener, including those that do not
                    // implement AdEventListener3.
                    adListener.onAdDismissed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdRewarded() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdRewarded();
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdClicked();
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdClosed();
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdFailed(String str) {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdFailed(str);
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdFailed(str);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdLoaded();
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onSkippedVideo();
        }
        if (this.listeners != null) {
            for (AdCallback adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Takes the delegate and the listener list by reference. Either one may be null, and each
     * dispatch method checks both.
     */
    public CompositeAdListener(AdCallback adListener, List<AdCallback> list) {
        this.delegate = adListener;
        this.listeners = list;
    }
}
