/*
 * Checks how InMobiHelper turns InMobi request statuses into core AdError kinds, and how it reads
 * a placement id from a string map, under Robolectric. The error helper wraps each status code in
 * a new InMobiAdRequestStatus, so each mapping takes one line.
 */
package com.tornerel.ads.mediation.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode;
import com.tornerel.ads.core.api.listener.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InMobiHelperTest {
    /**
     * Passes a real InMobiAdRequestStatus built from the code through getAdError, so each
     * assertion compares only the resulting code with the matching core factory's code.
     */
    private static AdError error(StatusCode code) {
        return InMobiHelper.getAdError(new InMobiAdRequestStatus(code));
    }

    @Test
    public void statusCodesMapToTheCoreErrorKinds() {
        assertEquals(AdError.NO_FILL().getCode(), error(StatusCode.NO_FILL).getCode());
        assertEquals(AdError.TIMEOUT().getCode(), error(StatusCode.REQUEST_TIMED_OUT).getCode());
        assertEquals(AdError.INVALID_REQUEST().getCode(), error(StatusCode.REPETITIVE_LOAD).getCode());
        assertEquals(AdError.NETWORK_ERROR().getCode(), error(StatusCode.NETWORK_UNREACHABLE).getCode());
        assertEquals(AdError.INTERNAL_ERROR().getCode(), error(StatusCode.MONETIZATION_DISABLED).getCode());
        // The error text holds the enum's ordinal, then a colon and the status name.
        assertTrue(error(StatusCode.NO_FILL).toString().contains(StatusCode.NO_FILL.ordinal() + ": NO_FILL"));
        // A null status still yields an error, and its text names the null case.
        assertTrue(InMobiHelper.getAdError(null).toString().contains("InMobiAdRequestStatus Is Null"));
    }

    @Test
    public void aMissingPlacementIdIsZero() {
        // An absent "placement_id" key gives 0, and the string "12345" parses to the long 12345.
        assertEquals(0L, InMobiHelper.getPlacementId(Collections.emptyMap()));
        assertEquals(12345L, InMobiHelper.getPlacementId(Collections.singletonMap("placement_id", "12345")));
    }
}
