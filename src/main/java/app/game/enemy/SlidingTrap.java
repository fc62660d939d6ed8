/*
 * Kinematic enemy that is not interactive. On activation it hands a an f.a.c.d.i wrapping two
 * f.a.c.d.l legs of 1 each, p to p + 20 and back. On death it plays sfxSlide and hands a a
 * five-entry delay array; the completion callback of that call clears c and calls die().
 */
package app.game.enemy;

import a.b.k.g_2;
import app.game.core.Game;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SlidingTrap extends Enemy
{
    public SlidingTrap(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);
        
        interactive = false;
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        
        setState(1);

        long[] delays = new long[]
        {
            0, 100, 100, 100, 100
        };

        f.a.a.f.a_2 sfxSlide = Game.currentLevel.sfxSlide;
        
        if(sfxSlide != null)
        {
             sfxSlide.e();
        }
        
        // die() is left to this listener's a(sprite) callback instead of being called directly in
        // onDeath.
        a(delays, false, new f.a.c.h.a_2.a_3()
        {

            @Override
            public void a(f.a.c.h.a_2 sprite)
            {
                c = false;
                die();
            }

            @Override
            public void a(f.a.c.h.a_2 sprite, int initialLoopCount)
            {
            }

            @Override
            public void a(f.a.c.h.a_2 sprite, int oldFrameIndex, int newFrameIndex)
            {
            }

            @Override
            public void b(f.a.c.h.a_2 sprite, int remainingLoopCount, int initialLoopCount)
            {
            }
        });
    }
    
    @Override
    public void onActivate()
    {
        // p is read once here, so both legs are fixed at the value it has on activation: p = 100
        // gives 100 to 120 and 120 to 100.
        a(new f.a.c.d.i(new f.a.c.d.r(new f.a.c.d.l(1f, p, p + 20), new f.a.c.d.l(1f, p + 20, p))));
    }
    
    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        // Only the body is created; no f.a.d.a.a.b_2 is added to physicsWorld.b here.
        body = g_2.b(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
    }
}
