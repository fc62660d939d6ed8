/*
 * Enemy held at a static body that, once spawned, starts a move sequence between homeY and homeY +
 * 105 whenever the player is more than 86 away along o_2. spawn waits a random delay before
 * installing the 1.5 check handler. g rewrites the body's vertical position each frame while
 * alive. A hit runs reset, which deactivates the body.
 */
package app.game.enemy;

import app.game.core.Game;
import app.game.level.LevelScene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ChargingEnemy extends Enemy {

    /**
     * Captured from pY in the constructor; the move sequence is built from this value and homeY +
     * 105.
     */
    public float homeY;
    /**
     * Stays null until the first distance check in spawn passes; each later pass replaces it.
     */
    public f.a.c.d.r moveSequence = null;
    public LevelScene level;

    public ChargingEnemy(float pX, float pY, f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld,
            BodyDef.BodyType bodyType, FixtureDef objectFixtureDef, f.a.b.c.a_2 camera, LevelScene level) {
        super(pX, pY, textureRegion, vbo, drawOrder, physicsWorld, bodyType, objectFixtureDef, camera);
        c(0.9f);
        homeY = pY;
        this.level = level;
    }

    @Override
    public void reset() {
        super.reset();
        e(1);
        c(0);
        body.setActive(false);
        x();
        y();
        a(new f.a.c.d.a_2(0.2f, 1, 0));
    }

    @Override
    public void spawn() {
        a(150L);
        // Starting delay is nextFloat() / 2, a value in [0, 0.5), so enemies spawned together run
        // their checks at different times.
        a(new f.a.b.d.f.b_2(Game.instance.random.nextFloat() / 2, false, new f.a.b.d.f.a_2() {
            @Override
            public void a(f.a.b.d.f.b_2 delayHandler) {
                ChargingEnemy.this.a(new f.a.b.d.f.b_2(1.5f, true, new f.a.b.d.f.a_2() {
                    @Override
                    public void a(f.a.b.d.f.b_2 handler) {
                        // For example, player o_2 300 against this enemy's 200 gives a gap of 100
                        // > 86, so a new sequence starts; within 86 nothing happens on that run.
                        if (Math.abs(level.player.o_2 - o_2) > 86.0f) {
                            x();
                            // Built with homeY then homeY + 105, c_2(2) between, then the same
                            // pair reversed, so it ends back at homeY.
                            moveSequence = new f.a.c.d.r(new f.a.c.d.l(1, homeY, homeY + 105),
                            new f.a.c.d.c_2(2), new f.a.c.d.l(1, homeY + 105, homeY));
                            ChargingEnemy.this.a(moveSequence);
                            handler.b = 6;
                        }
                    }
                }));
            }
        }));
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 pPhysicsWorld, FixtureDef fixtureDef) {
        // Size argument is u scaled by 3/10, e.g. u = 100 gives 30; the body is static, so g moves
        // it with setTransform.
        body = a.b.k.g_2.a(pPhysicsWorld, o_2, p, u * 3f / 10, BodyDef.BodyType.StaticBody, fixtureDef);
        pPhysicsWorld.b.add(new f.a.d.a.a.b_2(this, body, false, false));
    }

    @Override
    public void hit(int direction) {
        super.hit(direction);
        // reset turns the body inactive, so after a hit it no longer takes part in collisions.
        reset();
    }
    
    @Override
    public void g(float dt) {
        super.g(dt);
        if (!dead) {
            // Only the y is replaced, by p scaled down by 32, while the body's current x is kept;
            // dead enemies skip this and stay put.
            body.setTransform(new Vector2(body.getPosition().x, p / 32), 0);
        }
    }
}
