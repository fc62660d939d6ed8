package com.lanvarel;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game outside the suite: {@code mvn -q test -Dtest=StartGame [-Dseconds=N] [-Dtaps="x,y;x,y,s"]}.
 * After the start (3 s, the title) the game runs -Dseconds more; taps are scene points of the 1200 × 704
 * camera, y up (x,y,s holds the touch s seconds), each followed by 1 s.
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
            float x = Float.parseFloat(xy[0].trim());
            float y = Float.parseFloat(xy[1].trim());
            // "x,y,s" holds the touch s seconds before the release
            double hold = xy.length > 2 ? Double.parseDouble(xy[2].trim()) : 0.1;
            if (GameDriver.exits(() -> {
                GameDriver.touch(activity, x, y, MotionEvent.ACTION_DOWN);
                GameDriver.advance(hold);
                GameDriver.touch(activity, x, y, MotionEvent.ACTION_UP);
            })) {
                System.out.println("== after tap " + tap.trim() + ": the game exited ==");
                return;
            }
            GameDriver.advance(1);
            System.out.println("== after tap " + tap.trim() + " ==");
            System.out.print(GameDriver.describe(activity));
        }
    }
}
