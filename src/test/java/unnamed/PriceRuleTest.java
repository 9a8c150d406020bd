package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** A bidding position's price result, as the price step logs it. */
public class PriceRuleTest {

    @Test
    public void defaultResultWithoutARuleDescribesItself() {
        assertNotNull(RegionLookup.LookupResult.create("title", 1.5, 3.0, "key").describe());
    }
}
