/*
 * Kinematic circle platform whose motion runs through a chain of callbacks. onActivate hands a an
 * f.a.c.d.l built from p and 650. Its PlatformCallback then queues a 0.5 c_2 with a
 * MoveStartListener, which adds a 3.5 f.a.c.d.l ending at startY. That step's ChainStartListener
 * finally adds a timer that clears active. While the platform is active and alive, g pins the
 * body's y to p / 32.
 */
package app.game.enemy;

import a.b.k.g_2;
import app.game.core.Game;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class LiftPlatform extends Enemy
{
    /**
     * posY at construction; it is the last value passed to the f.a.c.d.l that MoveStartListener
     * builds.
     */
    public float startY;
    
    public LiftPlatform(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);
        
        solid = true;
        
        startY = posY;
        
        c(.85f);
        
        a(120L);
    }

    @Override
    public void onDeath()
    {
        super.onDeath(); 
        
        if(deathMode != 0)
        {
            setState(1);
            super.setMode(deathMode);
        }
        else
        {
            setState(1);
            this.die();
        }
    }
    
    @Override
    public void onActivate()
    {
        // time shrinks as p nears 650: p = 50 gives 600 / 600 * 1.5 = 1.5, p = 350 gives 0.75, and
        // p above 650 gives a negative value.
        float time = (650 - p)/600 * 1.5f;
        a(new f.a.c.d.l(time, p, 650, new PlatformCallback()
        {

            @Override
            public void a(f.a.h.i.g_2 modifier, Object item)
            {
                // MoveStartListener receives this callback and reaches the platform through its
                // owner field.
                LiftPlatform.this.a(new f.a.c.d.c_2(.5f, new MoveStartListener(this)));
            }

            @Override
            public void b(f.a.h.i.g_2 modifier, Object item)
            {
                f.a.a.f.a_2 sfxRise = Game.currentLevel.sfxRise;
                
                if(sfxRise != null)
                {
                     sfxRise.e();
                }
            }
        }));
    }
    
    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        body = g_2.a(physicsWorld, o_2, p, u/2 * 3.5f/5, BodyDef.BodyType.KinematicBody, fixtureDef);
        
        f.a.d.a.a.b_2 physicsBody = new f.a.d.a.a.b_2(this, body, true, true);
        physicsWorld.b.add(physicsBody);
    }
    
    @Override
    public void setMode(int mode)
    {
        super.setMode(mode);
    }
    
    @Override
    public void g(float delta)
    {
        super.g(delta);
        
        if (active)
        {
            if (!dead)
            {
                // x is kept from the body, y follows p divided by 32 (p = 320 puts the body at y =
                // 10), and rotation is reset to 0.
                body.setTransform(body.getPosition().x, p/32.0f, 0);
            }
        }
    }
    
    /** Modifier listener that keeps a reference to the platform it belongs to. */
    public abstract class PlatformCallback implements f.a.c.d.h.a_2
    {
        /**
         * MoveStartListener reaches this as host.owner, and ResetFlagListener reaches it as
         * owner.parent.host.owner.
         */
        public final LiftPlatform owner = LiftPlatform.this;
    }
}
