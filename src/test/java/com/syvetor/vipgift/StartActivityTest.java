/*
 * Checks that launching StartActivity reaches ARouter, using the exception ARouter raises as
 * evidence that navigation was attempted.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    // The launch runs through the manifest's Application (which initialises ARouter), the base activity and
    // initView into ARouter, which refuses the hidden route path that the stand-in decoder leaves empty.
    @Test
    public void launchHandsTheRoutePathToARouter() {
        // setup() drives the activity through its launch lifecycle, so the exception surfaces from
        // the onCreate path.
        HandlerException e = assertThrows(HandlerException.class,
                () -> Robolectric.buildActivity(StartActivity.class).setup());
        // Matching the exact message ties the failure to ARouter's parameter check, so a
        // HandlerException with any other message fails the test.
        assertEquals("ARouter::Parameter is invalid!", e.getMessage());
    }
}
