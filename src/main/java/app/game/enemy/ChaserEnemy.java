/*
 * Enemy that cannot be stomped and activates from 1200 away; spawn installs a 0.03 handler that
 * calls e with o_2 minus 10 on each run. Every frame g places the static body from o_2 and p, and
 * once o_2 falls below camera.u() while a(camera) holds it sets e. reset and hit both end with the
 * same 800-long sequence from p over 1.5; reset also plays a sound chosen by hitDirection.
 */
package app.game.enemy;

import app.game.core.Game;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ChaserEnemy extends Enemy {


    public ChaserEnemy(float pX, float pY, f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbo,
            int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, 
            FixtureDef fixtureDef, f.a.b.c.a_2 camera) {
        super(pX, pY, textureRegion, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);
        activationDistance = 1200;
        stompable = false;
    }

    @Override
    public void reset() {
        super.reset();
        // A nonzero hitDirection plays hitSound and zero plays killSound; either is skipped when
        // that sound is null.
        if (hitDirection != 0) {
            if (Game.instance.hitSound != null) {
                Game.instance.hitSound.e();
            }
        }
        else {
            if (Game.instance.killSound != null) {
                Game.instance.killSound.e();
            }
        }
        x();
        y();
        e(1);
        // Same sequence that hit builds: from p to p - 800 over 1.5.
        a(new f.a.c.d.l(1.5f, p, p - 800));
        N();
    }

    @Override
    public void spawn() {
        a(new f.a.c.d.i(new f.a.c.d.p(0.1f, -30)));
        a(new f.a.b.d.f.b_2(0.03f, true, new f.a.b.d.f.a_2() {

            @Override
            public void a(f.a.b.d.f.b_2 handler) {
                e(o_2 - 10);
            }
        }));
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef) {
        // Half of u scaled by 4.5/5; for u = 100 this gives 45.
        body = a.b.k.g_2.a(physicsWorld, o_2, p, (u / 2) * 4.5f / 5, BodyDef.BodyType.StaticBody, fixtureDef);
    }

    @Override
    public void hit(int direction) {
        super.hit(direction);
        x();
        y();
        e(1);
        a(new f.a.c.d.l(1.5f, p, p - 800));
        N();
    }

    @Override
    public void g(float dt) {
        super.g(dt);
        // The x is shifted back by half of u before scaling by 32, so the body follows the sprite
        // every frame, including after death.
        body.setTransform((o_2 - u / 2) / 32, p / 32, 0);
        L();
        if (o_2 < camera.u() && a(camera)) {
            x();
            y();
            e = true;
        }
    }
}
