/*
 * When the timer fires, puts back the tile its creator saved, then lets updateAnimation carry on
 * from that tile.
 */
package app.game.entities;

/** Ends the shot pose: the tile from before the shot comes back and the animation goes on. */
public class ShotAnimationCallback implements f.a.b.d.f.a_2 {
    public final Player player;
    /**
     * The tile index that was showing before the shot pose replaced it.
     */
    public final int oldTile;

    public ShotAnimationCallback(Player player, int oldTile) {
        this.player = player;
        this.oldTile = oldTile;
    }

    @Override
    public void a(f.a.b.d.f.b_2 timer) {
        player.e0 = oldTile;
        player.updateAnimation();
    }
}
