/*
 * Checks DataHelper's counters within one day. After the shared preferences are cleared, each add
 * raises the values read with both false and true by the amount given. The rank count starts only
 * once joinRank has been called.
 */
package com.belrinia.lib_sub;

import static org.junit.Assert.assertEquals;

import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.AppTest;

import org.junit.Test;

/** The counters the task and sign dialogs read: each event counts once, today and for life. */
public class DataHelperTest extends AppTest {

    @Test
    public void eachEventCountsOnceForTheDayAndForLife() {
        Utils.getSpUtils().clear();
        DataHelper.Companion helper = DataHelper.Companion;
        helper.addGuessSongCount(1);
        helper.addGuessSongCount(1);
        assertEquals(2, helper.getGuessSongCount(false));
        assertEquals(2, helper.getGuessSongCount(true));
        helper.addSeeAdCount(3);
        assertEquals(3, helper.getSeeAdCount(false));
        assertEquals(3, helper.getSeeAdCount(true));
        helper.addDrawCount(1);
        assertEquals(1, helper.getDrawCount(false));
        assertEquals(1, helper.getDrawCount(true));
        helper.addRedPacket(1);
        assertEquals(1, helper.getRedpacketCount());
        helper.addSignCount(1);
        assertEquals(1, helper.getSignCount());
        helper.addChestCount(1);
        assertEquals(1, helper.getChestCount());
        helper.joinRank();
        // The rank count is 1 although three songs were counted in all, so only guesses made after
        // joinRank count towards it.
        helper.addGuessSongCount(1);
        assertEquals(1, helper.getGuessSongRankCount());
    }
}
