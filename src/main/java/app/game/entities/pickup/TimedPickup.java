/*
 * Counts time down inside g(), after the base update has run.
 */
package app.game.entities.pickup;

import app.game.core.Game;

/** A pickup that goes after it has been on screen for time seconds. */
public class TimedPickup extends Pickup {
    public float time = 10;

    public TimedPickup(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo) {
        super(x, y, region, vbo);
    }

    @Override
    public void g(float seconds) {
        super.g(seconds);
        // Because && short-circuits, time only drops on updates where c is set and a(camera) is
        // false. At 1/60 s a frame the default 10 lasts 600 such frames, and a time of 0 hides the
        // pickup on the first one.
        if (c && !a(Game.instance.camera) && (time -= seconds) <= 0) {
            hide();
        }
    }
}
