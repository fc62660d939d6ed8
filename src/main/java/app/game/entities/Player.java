/*
 * Runs the player's movement, ground state, hits and lever moves on one Box2D body, setting
 * velocities directly rather than applying forces. Each frame g() works out grounded from
 * footContacts and vertical speed, resets the jump counters on landing and holds the walk speed.
 * updateAnimation() picks the tile from inAir, moving and animationState. hurt(), respawn() and
 * the lever methods change these flags, then call updateAnimation() so the tile follows.
 */
package app.game.entities;

import app.game.core.Game;
import app.game.level.LevelScene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * The player: a dynamic box body with a foot sensor (fixture data "foot") whose contacts with
 * "ground" bodies the level counts in footContacts. Tiles: 0-3 walk, 4 in the air, 8-9 stand,
 * 11 idle, 12 fly, 14 lever, 16 hurt, 18 aim, 20 dead, 21 shot.
 */
public class Player extends f.a.c.h.a_2 {
    public static final float SPEED = 7;
    public static final int FULL_HEALTH = 8;

    public final LevelScene level;
    public Body body;
    public boolean dead, dying, stunned, invincible, levelFinished;
    public int lives = 3;
    public int health = FULL_HEALTH;
    public int footContacts;
    // jumps since the feet last touched ground (a hop from respawn() counts)
    public int jumpsUsed;
    public long jumpCount;
    public boolean jumping, inAir, flying, boosted, jumpDisabled, moving;
    public float jumpStartY;
    public float jumpVelocity = 16;
    // 2 = shoots from the bullet pool
    public int weaponType;
    // 1 normal, 11 idle pose, 18 aim pose, 0 = leave the pose as it is
    public int animationState = 1;
    public boolean leverBusy, controlLocked;
    private boolean grounded;

    public Player(LevelScene level, float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world) {
        super(x, y, region, vbo);
        this.level = level;
        FixtureDef def = LevelScene.fixtureDef(1, 0, 0, LevelScene.PLAYER, LevelScene.GROUND);
        body = a.b.k.g_2.a(world, this, BodyDef.BodyType.DynamicBody, def);
        body.setFixedRotation(true);
        body.setUserData("player");
        // The foot box is 0.2 units tall, centred on bottom, and 2 × half wide: with half = 0.3
        // and bottom = -0.75 it spans x -0.3..0.3 and y -0.85..-0.65.
        float half = u * 0.3f / 32, bottom = -v / 2 / 32;
        PolygonShape foot = new PolygonShape();
        foot.set(new Vector2[] {new Vector2(-half, bottom - 0.1f), new Vector2(half, bottom - 0.1f),
                new Vector2(half, bottom + 0.1f), new Vector2(-half, bottom + 0.1f)});
        // The main fixture already exists, so def is reused with only the shape and the sensor
        // flag changed; the foot keeps the player's collision filter and reports contacts without
        // pushing back.
        def.shape = foot;
        def.isSensor = true;
        body.createFixture(def).setUserData("foot");
        world.b.add(new f.a.d.a.a.b_2(this, body, true, false));
        updateAnimation();
    }

    public int getLives() {
        return lives;
    }

    @Override
    public void g(float delta) {
        super.g(delta);
        // While dead, controlLocked or levelFinished holds, nothing below runs, so grounded and
        // the jump counters stay frozen until control comes back.
        if (dead || controlLocked || levelFinished) {
            return;
        }
        float vy = body.getLinearVelocity().y;
        // vy <= 0.1 stops a jump that is still rising past a ground contact from counting as a
        // landing.
        boolean onGround = footContacts > 0 && vy <= 0.1f;
        // The state work runs only when grounded changes, so a landing resets the counters once
        // rather than every frame.
        if (onGround != grounded) {
            grounded = onGround;
            inAir = !onGround;
            if (onGround) {
                jumpCount = 0;
                jumpsUsed = 0;
                jumping = false;
                boosted = false;
            } else {
                if (jumping) {
                    // Leaving the ground by a jump counts as a jump used, and walking off an edge
                    // doesn't.
                    jumpsUsed++;
                }
                if (animationState != 0) {
                    animationState = 1;
                }
            }
            if (!stunned) {
                updateAnimation();
            }
        }
        if (stunned) {
            return;
        }
        // With c0 true the player walks left at -7, otherwise right at 7; while boosted the launch
        // velocity is kept instead, and y speed is always kept.
        if (moving && !boosted) {
            body.setLinearVelocity(c0 ? -SPEED : SPEED, vy);
        } else if (onGround) {
            body.setLinearVelocity(0, vy);
        }
    }

    /** Shows the pose or animation for the current state; state 0 keeps what shows. */
    public void updateAnimation() {
        if (animationState == 0 || dead) {
            return;
        }
        if (inAir) {
            e(flying ? 12 : 4);
        } else if (moving) {
            if (!g0 || e0 > 3) {
                a(new long[] {100, 100, 100, 100}, true, null);
            }
        } else if (animationState == 11 || animationState == 18) {
            e(animationState);
        } else if (!g0 || e0 < 8 || e0 > 9) {
            l0.a(new long[] {500, 500}, 8, 9, -1);
            a((f.a.c.h.a_2.a_3) null);
        }
    }

    public void setMovingRight(boolean right) {
        if (controlLocked || dead) {
            return;
        }
        moving = true;
        c(!right);
        if (animationState != 0) {
            animationState = 1;
        }
    }

    public void stopMoving() {
        moving = false;
        body.setLinearVelocity(0, body.getLinearVelocity().y);
        updateAnimation();
    }

    public void startFlying() {
        inAir = true;
        grounded = false;
        jumping = false;
        updateAnimation();
    }

    /** Thrown from the sprite towards a point distance ahead, kept within minX..maxX. */
    public void launch(f.a.c.h.d_2 from, float duration, float force, float distance, float minX, float maxX) {
        // Example: with from.o_2 = 400, distance 200, facing right and maxX 500, 600 is clamped to
        // 500; with o_2 = 436 and duration 2, vx = 64 / 32 / 2 = 1.
        float targetX = Math.max(minX, Math.min(maxX, from.o_2 + (c0 ? -distance : distance)));
        body.setLinearVelocity((targetX - o_2) / 32 / duration, force);
        boosted = true;
        jumping = false;
        jumpCount = 1;
    }

    public void addCoins(int count) {
        level.coins += count;
        level.refreshCoins();
        // The sound is null when it didn't load, and the coins are counted either way.
        if (Game.instance.coinSound != null) {
            Game.instance.coinSound.e();
        }
    }

    /** A point is worth a hundred score. */
    public void addPoints(int points) {
        // For example, addPoints(5) adds 500 to the score.
        level.addScore(points * 100);
    }

    /** A hit: knocked back with no health, stunned and invincible for 1.5 s, then whole again. */
    public void hurt(int damage) {
        // Clamped at 0 so health never goes negative, and respawn() refills it.
        health = Math.max(0, health - damage);
        stunned = true;
        invincible = true;
        e(16);
        // Knocked away from the way it faces: facing left (c0 true) sends it right at 5, with 8
        // upward.
        body.setLinearVelocity(c0 ? 5 : -5, 8);
        a(new f.a.b.d.f.b_2(1.5f, false, new f.a.b.d.f.a_2() {
            @Override
            public void a(f.a.b.d.f.b_2 timer) {
                invincible = false;
                // After 1.5 s invincibility always ends, but the player is stood up again only if
                // not dead by then.
                if (!dead) {
                    respawn();
                }
            }
        }));
    }

    /** Back on its feet with full health and a hop, which counts as a jump used. */
    public void respawn() {
        health = FULL_HEALTH;
        stunned = false;
        jumping = false;
        jumpsUsed++;
        // Only y is set to 10, so the x knockback from hurt() carries on.
        body.setLinearVelocity(body.getLinearVelocity().x, 10);
        updateAnimation();
    }

    /** Ends a jump that is still held. */
    public void resetAction() {
        jumping = false;
        boosted = false;
    }

    /** Stands still in the lever pose while the lever moves the player. */
    public void beginLeverAction() {
        moving = false;
        body.setLinearVelocity(0, 0);
        // State 0 makes updateAnimation() return early, so tile 14 stays for the whole lever move.
        animationState = 0;
        e(14);
    }

    public void onLeverReleased() {
        controlLocked = false;
        animationState = 1;
        updateAnimation();
    }

    /** The end of a lever move: the player stands at x, y and has control again. */
    public void leaveLever(float x, float y) {
        // The body goes back to dynamic before it is placed, in case the lever move changed its
        // type; it is placed at x / 32, y / 32, the same point as the x, y given to d().
        body.setType(BodyDef.BodyType.DynamicBody);
        body.setTransform(x / 32, y / 32, 0);
        body.setLinearVelocity(0, 0);
        d(x, y);
        // leverBusy is cleared before onLeverReleased() hands control back and restores the normal
        // pose.
        leverBusy = false;
        onLeverReleased();
    }
}
