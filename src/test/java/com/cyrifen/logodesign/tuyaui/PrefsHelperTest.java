/*
 * Checks PrefsHelper's default for a missing key and the day count the application seeds before
 * the test body runs.
 */
package com.cyrifen.logodesign.tuyaui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    /** AppApplication seeds the day count only when "date_num" reads as "", then parses it. */
    @Test
    public void missingKeyReadsEmptySoTheAppSeedsTheDayCount() {
        assertEquals("", PrefsHelper.get("never_put"));
        // By now the application has written "0" to date_num and copied it and the parsed
        // last_time into AppSettings.
        assertEquals("0", PrefsHelper.get("date_num"));
        assertEquals(0, AppSettings.dateNum);
        assertEquals(Long.parseLong(PrefsHelper.get("last_time")), AppSettings.lastTime);
    }
}
