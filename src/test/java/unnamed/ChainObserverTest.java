package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.Observer;

/** The observers of an ad chain's load events, as the chain keeps them. */
public class ChainObserverTest {

    @Test
    public void removedObserverIsNoLongerListed() {
        ObserverRegistry registry = new ObserverRegistry();
        Observer kept = (o, arg) -> {};
        Observer removed = (o, arg) -> {};
        registry.addObserver(kept);
        registry.addObserver(removed);
        registry.deleteObserver(removed);
        assertEquals(List.of(kept), registry.getObservers());
    }
}
