package com.weltatec.bzzgsy.huawei;

import com.wx.general.demo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts GameUi, or MainActivity with -Dactivity=MainActivity, as a device does; the README's start. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        if ("MainActivity".equals(System.getProperty("activity"))) {
            Robolectric.buildActivity(MainActivity.class).create().start().resume();
        } else {
            Robolectric.buildActivity(GameUi.class).create().start().resume();
        }
    }
}
