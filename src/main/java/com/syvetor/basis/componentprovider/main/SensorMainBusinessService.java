/*
 * Gives every main-business service an empty reset(), so only services that keep state override
 * it.
 */
package com.syvetor.basis.componentprovider.main;

/** Base of the main-business services; reset() clears what a service keeps between main screens. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void reset() {
    }
}
