/*
 * Runs the game under Robolectric: it starts the game, advances it by the seconds property and
 * prints its state, then plays each semicolon-separated tap, advancing 1 s and printing the state
 * again after each one, and stops early if a tap makes the game exit.
 */
package com.lanvarel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game outside the suite: {@code mvn -q test -Dtest=StartGame [-Dseconds=N] [-Dtaps="x,y;x,y,s;x,y,s+x,y,s"]}.
 * After the start (3 s, the title) the game runs -Dseconds more; taps are scene points of the 1200 × 704
 * camera, y up (x,y,s holds the touch s seconds; + puts fingers down together), each followed by 1 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        GameActivity activity = GameDriver.start();
        // The default is 3; a value that is not a number throws NumberFormatException and fails
        // the test.
        GameDriver.advance(Double.parseDouble(System.getProperty("seconds", "3")));
        System.out.print(GameDriver.describe(activity));
        // An absent taps property splits to one empty string, which is skipped here like any empty
        // entry between semicolons.
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank()) {
                continue;
            }
            // "x,y" taps; "x,y,s" holds the touch s seconds; "+" puts fingers down together
            String[] touches = tap.split("\\+");
            float[][] fingers = new float[touches.length][];
            for (int i = 0; i < touches.length; i++) {
                String[] xys = touches[i].trim().split(",");
                // A missing third field means a 0.1 s hold; for example "10,20+30,40,2" gives the
                // fingers {10,20,0.1} and {30,40,2}.
                fingers[i] = new float[] {Float.parseFloat(xys[0].trim()), Float.parseFloat(xys[1].trim()),
                        xys.length > 2 ? Float.parseFloat(xys[2].trim()) : 0.1f};
            }
            if (GameDriver.exits(() -> GameDriver.press(activity, fingers))) {
                System.out.println("== after tap " + tap.trim() + ": the game exited ==");
                return;
            }
            GameDriver.advance(1);
            System.out.println("== after tap " + tap.trim() + " ==");
            System.out.print(GameDriver.describe(activity));
        }
    }
}
