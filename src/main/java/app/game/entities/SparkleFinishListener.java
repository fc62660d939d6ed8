/*
 * When the rise's modifier ends, a() calls v() on the sparkle this listener was built with. b()
 * does nothing.
 */
package app.game.entities;

/** Takes a flight sparkle away once it has risen. */
public class SparkleFinishListener implements f.a.c.d.h.a_2 {
    public final Player player;
    public final f.a.c.h.d_2 sparkle;

    public SparkleFinishListener(Player player, f.a.c.h.d_2 sparkle) {
        this.player = player;
        this.sparkle = sparkle;
    }

    @Override
    public void a(f.a.h.i.g_2 modifier, Object item) {
        sparkle.v();
    }

    @Override
    public void b(f.a.h.i.g_2 modifier, Object item) {
    }
}
