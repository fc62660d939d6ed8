/*
 * Turns touches on two halves of an area into the player's direction. A down or move event in the
 * left half lights the left switch and sets the player moving left, and the right half does the
 * reverse. side holds the current half, so move events within it do not resend the direction.
 * Release stops the player and clears both switches.
 */
package app.game.level;

public class SideSwitchArea extends f.a.c.e.b_2 {
    public final LevelScene level;
    public int side = 0;

    public SideSwitchArea(LevelScene level, float posX, float posY, float width, float height, f.a.f.e.e_2 resources) {
        super(posX, posY, width, height, resources);
        this.level = level;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float localX, float localY) {
        switch (event.d) {
            case 0:
            case 2:
                if (localX < u/2.0F) {
                    if (side == 2 || side == 0) {
                        level.leftSwitch.e0 = 1;
                        level.rightSwitch.e0 = 0;
                        side = 1;
                        level.player.setMovingRight(false);
                        level.player.updateAnimation();
                    }
                } else {
                    if (side == 1 || side == 0) {
                        level.leftSwitch.e0 = 0;
                        level.rightSwitch.e0 = 1;
                        side = 2;
                        level.player.setMovingRight(true);
                        level.player.updateAnimation();
                    }
                }
                break;
            // On release, side goes back to 0, so the next touch in either half is handled.
            case 1:
                side = 0;
                level.player.stopMoving();
                level.leftSwitch.e0 = 0;
                level.rightSwitch.e0 = 0;
        }

        return true;
    }

}
