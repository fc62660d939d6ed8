/*
 * Update handler attached to an ActivatedPlatform at activation that turns its body around at the
 * ends of the range. moveSign gates each turn so it fires once per pass. For direction 1 the
 * platform rises from startY to startY + range, stops, then after a 0.02-second timer descends at
 * speed, with the player's vertical velocity following when player.d(platform) holds. Once p falls
 * below startY it rises again. For any other direction it runs between startX and startX + range.
 */
package app.game.entities;

import com.badlogic.gdx.math.Vector2;

/**
 * Update handler that moves an activated platform back and forth within its range
 */
public class MovementPattern implements f.a.b.d.c_2 {

    public final ActivatedPlatform platform;
    public boolean pausing;

    public MovementPattern(ActivatedPlatform platform) {
        this.platform = platform;
        // True so the first arrival at the top stops the body once; it is set back to true when
        // the ascent restarts.
        this.pausing = true;
    }

    @Override
    public void f(float delta) {
        if (platform.direction == 1) {
            //Vertical movement restart
            if (platform.p >= platform.startY + platform.range && platform.moveSign == 1) {

                if (pausing) {
                    //Stop ascend for a moment
                    platform.body.setLinearVelocity(0, 0);
                    if (platform.player.d(platform)) {
                        platform.player.body.setLinearVelocity(platform.player.body.getLinearVelocity().x, 0);
                    }
                    pausing = false;
                }

                //Start going down
                platform.a(new f.a.b.d.f.b_2(0.02f, false, new f.a.b.d.f.a_2() {
                        @Override
                        public void a(f.a.b.d.f.b_2 task) {
                            platform.body.setLinearVelocity(new Vector2(0, -platform.speed));
                            //Move the player along too
                            if (platform.player.d(platform)) {
                                platform.player.body.setLinearVelocity(platform.player.body.getLinearVelocity().x, -platform.speed);
                            }
                        }
                    }));
                platform.moveSign = -1;
            } else if (platform.p < platform.startY && platform.moveSign == -1) {
                //Restart ascend cycle
                pausing = true;
                platform.body.setLinearVelocity(new Vector2(0, platform.speed));
                platform.moveSign = 1;
            }

            //Horizontal movement restart
        } else {
            //Turn around at either end of the range
            if (platform.o_2 < platform.startX && platform.moveSign == -1) {
                // Each turn replaces the velocity and flips moveSign, so the opposite check only
                // passes after the other end is reached.
                platform.body.setLinearVelocity(new Vector2(platform.speed, 0));
                platform.moveSign = 1;
            } else if (platform.o_2 >= platform.startX + platform.range && platform.moveSign == 1) {
                platform.body.setLinearVelocity(new Vector2(-platform.speed, 0));
                platform.moveSign = -1;
            }
        }
    }


    @Override
    public void c() {}
}
