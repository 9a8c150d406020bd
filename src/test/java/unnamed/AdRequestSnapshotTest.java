package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The settings a position's ad request is built from. */
public class AdRequestSnapshotTest {

    @Test
    public void copyKeepsThePriority() {
        Snapshot snapshot = new Snapshot();
        snapshot.setPriority(3);
        assertEquals(snapshot, snapshot.copy());
    }
}
