package com.garvelio.radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.garvelio.radio.activities.HomeActivity;

import host.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensHome() {
        AndroidHost host = new AndroidHost();
        HomeActivity home = host.launchHome();
        assertTrue(host.splash.get().isFinishing());
        assertNotNull(home);
    }
}
