/*
 * Gives each level enemy a physics body whose life runs through inactive, active, dead and
 * removed, all driven from the per-frame g(); subclasses override the empty hooks rather than g()
 * itself. While active, g() caps horizontal speed and tracks facing from the body's velocity. Once
 * dead, the body is off and the sprite leads, with the body copied to the sprite's position.
 */
package app.game.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Base of the level's enemies and hazards. The constructor makes the body (createBody) and parks it
 * inactive; once the camera centre comes within activationDistance the body takes the constructor's
 * type and joins the world, then onActivate() and spawn() run. kill() (stomped) runs onDeath() and
 * reset(); hit(direction) (shot) kills with hitDirection and deathMode 1 (a falling corpse). die()
 * takes the enemy out, as happens to one left more than maxDistance behind the camera.
 */
public class Enemy extends f.a.c.h.a_2 {
    // m/s a kicked flipper slides at
    public static float speed = 8;

    public final f.a.b.c.a_2 camera;
    public final BodyDef.BodyType bodyType;
    public Body body;
    /**
     * gravityEnabled is read only at activation, so changing it later has no effect until the
     * enemy is activated again.
     */
    public boolean dead, active, solid, gravityEnabled = true, interactive = true, moving, facingLeft = true, animating,
            stompable = true, flippable, flipping, grounded, flipped;
    public int state, deathMode, hitDirection, phase = 1, segment, direction, timer;
    // -1 left, 1 right: the way it last moved
    public int facing = -1;
    /**
     * maxDistance and activationDistance are compared in the same units as o_2 and camera.u();
     * maxSpeed caps the body's x velocity in body units per second.
     */
    public float maxDistance = 1200, activationDistance = 800, maxSpeed = 12, velocityX;
    // frame delays for l0; a(listener) starts them
    public final Animator animator = new Animator(), vibrator = animator;

    public Enemy(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 world,
            BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera) {
        super(x, y, region, vbo);
        this.camera = camera;
        this.bodyType = bodyType;
        i_3 = drawOrder;
        createBody(world, fixtureDef);
        body.setFixedRotation(true);
        // Parked inactive so the physics world ignores it until g() activates it near the camera.
        body.setActive(false);
    }

    /**
     * Both methods forward the same call, and vibrator is this same object under a second name.
     */
    public class Animator {
        public void play(long[] delays, int loops) {
            l0.a(delays, loops);
        }

        public void a(long[] delays, int loops) {
            l0.a(delays, loops);
        }
    }

    @Override
    public void g(float seconds) {
        super.g(seconds);
        if (dead) {
            // a corpse moves by modifiers; its body follows
            body.setTransform(o_2 / 32, p / 32, body.getAngle());
            return;
        }
        if (!active) {
            // Only horizontal distance counts, on either side: with activationDistance 800, an
            // enemy at 1500 wakes once camera.u() passes 700.
            if (Math.abs(o_2 - camera.u()) < activationDistance) {
                active = true;
                body.setType(bodyType);
                body.setActive(true);
                body.setGravityScale(gravityEnabled ? 1 : 0);
                onActivate();
                spawn();
            }
            return;
        }
        // Only one side counts: an enemy is dropped when the camera is more than maxDistance ahead
        // of it, for example camera at 2000 and enemy at 700 gives 1300 > 1200; one ahead of the
        // camera is never dropped here.
        if (camera.u() - o_2 > maxDistance) {
            die();
            return;
        }
        Vector2 velocity = body.getLinearVelocity();
        // Caps x speed and keeps its sign, so -15 becomes -12 with y unchanged; moving and facing
        // below still use the velocity read before the cap.
        if (Math.abs(velocity.x) > maxSpeed) {
            body.setLinearVelocity(Math.signum(velocity.x) * maxSpeed, velocity.y);
        }
        // Below 0.01 the enemy counts as still and keeps the facing it had.
        moving = Math.abs(velocity.x) > 0.01f;
        if (moving) {
            facingLeft = velocity.x < 0;
            facing = facingLeft ? -1 : 1;
        }
        if (flippable && (flipping || flipped)) {
            // a flipper in its shell shows the shell tile
            e(segment);
        }
    }

    /** Activation hook: runs once the camera comes near (again, for one whose active was cleared). */
    public void onActivate() {
    }

    /** Second activation hook, run after onActivate(). */
    public void spawn() {
    }

    /** Called when the player touches it, before the level's stomp and hurt rules. */
    public void onHit() {
    }

    /** A box of the sprite's size and the constructor's body type, the sprite following it. */
    public void createBody(f.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        body = a.b.k.g_2.a(world, this, bodyType, fixtureDef);
        world.b.add(new f.a.d.a.a.b_2(this, body, true, true));
    }

    /** Stomped, or run into by another enemy: dead, then the death hooks. */
    public void kill() {
        // The guard makes the death hooks run once, even when kill() or hit() is called again.
        if (dead) {
            return;
        }
        dead = true;
        onDeath();
        reset();
    }

    /** Shot from a side (-1 left, 1 right): killed as a falling corpse. */
    public void hit(int direction) {
        hitDirection = direction;
        deathMode = 1;
        kill();
    }

    /** Death hook: out of the collisions, the dead tile shows and the enemy goes after half a second. */
    public void onDeath() {
        body.setActive(false);
        setState(1);
        // After 0.5 s the timer calls die(), which hides the sprite and stops further updates.
        a(new f.a.b.d.f.b_2(0.5f, false, new f.a.b.d.f.a_2() {
            @Override
            public void a(f.a.b.d.f.b_2 handler) {
                die();
            }
        }));
    }

    /** The killed look of enemies that have one; none here. */
    public void reset() {
    }

    /** Death mode 1 (shot): the corpse falls out of the level, then goes. */
    public void setMode(int mode) {
        y();
        // Drops the sprite 800 over 1.5 s; the timer has the same length, so die() runs as the
        // fall ends, and meanwhile g() keeps the inactive body on the sprite.
        a(new f.a.c.d.l(1.5f, p, p - 800));
        a(new f.a.b.d.f.b_2(1.5f, false, new f.a.b.d.f.a_2() {
            @Override
            public void a(f.a.b.d.f.b_2 handler) {
                die();
            }
        }));
    }

    /** Sets the state and stops on its tile (1 = dead). */
    public void setState(int state) {
        this.state = state;
        e(state);
    }

    /** Takes it out: hidden, its body out of the world's collisions, no more updates. */
    public void die() {
        // dead is set here too, so g() takes the corpse branch even when die() comes from the
        // distance check rather than from kill().
        dead = true;
        c = false;
        e = true;
        body.setActive(false);
    }

    /** Sensors a landed falling block adds; none here. */
    public void createSensor() {
    }

    /** Extra bodies a landed falling block adds; none here. */
    public void createExtras() {
    }
}
