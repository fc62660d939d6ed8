package com.lanvarel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game outside the suite: {@code mvn -q test -Dtest=StartGame [-Dseconds=N] [-Dtaps="x,y;x,y"]}.
 * After the start (3 s, the title) the game runs -Dseconds more; taps are scene points of the 1200 × 704
 * camera, y up, each followed by 1 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        GameActivity activity = GameDriver.start();
        GameDriver.advance(Double.parseDouble(System.getProperty("seconds", "3")));
        System.out.print(GameDriver.describe(activity));
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank()) {
                continue;
            }
            String[] xy = tap.split(",");
            if (GameDriver.exits(() -> GameDriver.tap(activity, Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim())))) {
                System.out.println("== after tap " + tap.trim() + ": the game exited ==");
                return;
            }
            GameDriver.advance(1);
            System.out.println("== after tap " + tap.trim() + " ==");
            System.out.print(GameDriver.describe(activity));
        }
    }
}
