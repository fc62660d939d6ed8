/*
 * Platform that sets up its body and start point when built and stays idle until the session has
 * started and o_2 minus camera.u() falls inside a window. Then, once only, it switches the body to
 * bodyType, picks a random speed, sets a velocity along one axis and attaches a MovementPattern.
 * That pattern reads startX, startY, range, speed and moveSign to turn the platform around.
 * Subclasses supply step, which runs every frame.
 */
package app.game.entities;

import app.game.core.Game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

/** Platform that starts moving back and forth once it comes near the camera */
public abstract class ActivatedPlatform extends f.a.c.h.a_2 {

    public boolean activated;

    public int direction;
    public float startX;
    public float startY;
    public int moveSign;

    public float range;
    public float speed;
    public Player player;
    public f.a.b.c.a_2 camera;
    public BodyDef.BodyType bodyType;

    public Body body;

    public ActivatedPlatform(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef fixtureDef, f.a.b.c.a_2 camera, int direction, Player player, float range, int levelNumber) {
        super(x, y, region, vbo);
        this.direction = direction;
        this.camera = camera;
        this.bodyType = type;

        // A level number of 0 or less leaves e0 as is. In specialMode e0 is 3. Otherwise a multiple
        // of 10 gives 4, and other levels give levelNumber / 20, for example 45 gives 2.
        if (levelNumber > 0) {
            if (Game.instance.session.specialMode) {
                e0 = 3;
            } else {
                if (levelNumber % 10 == 0) {
                    e0 = 4;
                } else {
                    e0 = levelNumber / 20;
                }
            }
        }
        activated = false;

        // Starts at 1 to match the positive velocity given at activation, so MovementPattern's
        // first turn happens at the far end of the range.
        moveSign = 1;
        g0 = false;
        this.startX = x;
        this.startY = y;
        body = a.b.k.g_2.a(world, this, type, fixtureDef);
        d = true;
        f.a.d.a.a.b_2 handler = new f.a.d.a.a.b_2(this, body, true, true);
        world.b.add(handler);
        body.setUserData("ground");
        this.player = player;
        // Scaled by 32, so a range of 3 becomes 96, the distance added to startX or startY.
        this.range = range * 32;
    }

    @Override
    public void g(float delta) {
        super.g(delta);

        if (Game.instance.session.started && !activated) {

            // Fires when the difference lies strictly between -600 and 704; for example o_2 1000
            // and camera.u() 400 give 600, which activates.
            if (o_2 - camera.u() < 22 * 32 && o_2 - camera.u() > -600) {
                // Set first so this block runs only once.
                activated = true;

                body.setType(bodyType);
                if (Game.instance.session.specialMode) {
                    e0 = 3;
                }

                // Speed falls in [6, 8); a nextFloat of 0.5 gives 7.
                speed = new Random().nextFloat() * 2 + 6;

                // Direction 1 moves up and 0 moves right; any other value leaves the velocity
                // unchanged, yet MovementPattern still treats it as horizontal.
                if (direction == 1) {
                    body.setLinearVelocity(new Vector2(0, speed));
                } else {
                    if (direction == 0) {
                        body.setLinearVelocity(new Vector2(speed, 0));
                    }
                }
                a(new MovementPattern(this));
            }	
        }
        // Runs on every frame, whether or not the platform is activated.
        step();
    }

    /** Called every frame after the activation check. */
    public abstract void step();
}
