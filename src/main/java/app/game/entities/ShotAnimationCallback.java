package app.game.entities;

/** Ends the shot pose: the tile from before the shot comes back and the animation goes on. */
public class ShotAnimationCallback implements f.a.b.d.f.a_2 {
    public final Player player;
    public final int oldState;

    public ShotAnimationCallback(Player player, int oldState) {
        this.player = player;
        this.oldState = oldState;
    }

    @Override
    public void a(f.a.b.d.f.b_2 timer) {
        player.e0 = oldState;
        player.updateAnimation();
    }
}
