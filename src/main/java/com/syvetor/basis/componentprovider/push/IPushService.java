package com.syvetor.basis.componentprovider.push;

/** The push module's entry. */
public interface IPushService {
    /** Starts receiving pushes. */
    void start();
}
