/*
 * Enemy with a static circle body and gravity disabled. onActivate hands a an f.a.c.d.i wrapping
 * an f.a.c.d.p of 0.15 and -20, and onDeath adds nothing to Enemy's handling.
 */
package app.game.enemy;

import a.b.k.g_2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SettlingSpike extends Enemy
{  
    public SettlingSpike(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);
        this.gravityEnabled = false;
    }
    
    @Override
    public void onDeath()
    {
        super.onDeath();
    }
    
    @Override
    public void onActivate()
    {
        //Start move
        a(new f.a.c.d.i(new f.a.c.d.p(0.15f, -20)));
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        // The radius is u * 4 / 10, so u = 64 gives 25.6.
        body = g_2.a(physicsWorld, o_2, p, u * 4 / 10, BodyDef.BodyType.StaticBody, fixtureDef);

        // Unlike the other enemies here, this connector is built with false, false.
        f.a.d.a.a.b_2 physicsBody = new f.a.d.a.a.b_2(this, body, false, false);
        physicsWorld.b.add(physicsBody);
    }
}
