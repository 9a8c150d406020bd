package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

/** Calendar days between two dates, in a zone whose clocks move forward between them. */
public class DayCountTest {

    @Test
    public void daysAcrossTheSpringForwardAreCountedWhole() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // the sign-in streak's day strings; clocks went forward on 2024-03-10
            assertEquals(2, DateUtils2.daysBetween("2024-03-11", "2024-03-09"));
            // the ad limit's days since registration: 2024-03-09 12:00 to 2024-03-11 12:00 EDT
            assertEquals(2, DateUtils3.dayDifference(1710003600000L, 1710172800000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
