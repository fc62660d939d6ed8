/*
 * Enemy with a static four-sided body and gravity off. On activation it becomes solid ground and
 * passes a two b_2 timers, of 1 and 4, whose listeners both call the abstract onTimer; subclasses
 * decide what happens then. onDeath plays sfxThud only for a non-zero deathMode, and calls die()
 * only when timer is not positive.
 */
package app.game.enemy;

import a.b.k.g_2;
import app.game.core.Game;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;


public abstract class TimedHazard extends Enemy
{
    public TimedHazard(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);

        
        this.gravityEnabled = false;
        
        maxDistance = 800;
        
        d(p - 4);
    }

    @Override
    public void onDeath()
    {
        super.onDeath();

        if(deathMode != 0)
        {
            f.a.a.f.a_2 sfxThud = Game.currentLevel.sfxThud;
            
            if(sfxThud != null)
            {
                 sfxThud.e();
            }
        }
        
        setState(1);

       // With timer above 0 the hazard stays alive after setState(1); die() has to wait for a
       // later death with timer at or below 0.
       if(timer <= 0)
       {
           this.die();
       }
    }
    
    @Override
    public void onActivate()
    {
        //Add to ground layer to make solid
        body.setUserData("ground");

        //Enable
        body.setActive(true);
        
        // ReviveListener handles the b_2 of 1, and DelayedReviveListener the b_2 of 4 with true;
        // both lead to onTimer.
        a(new f.a.b.d.f.b_2(1f, false, new ReviveListener(this)));
        
        a(new f.a.b.d.f.b_2(4f, true, new DelayedReviveListener(this))); 
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        float width = this.u*0.5f;
        float height = this.v*0.5f;
    
        // For u = v = 64, x spans ±1, the top is at 0.8 and the bottom at -0.9504 (4.4 / 5 * 5.4 /
        // 5).
        body = g_2.a(physicsWorld, this, new Vector2[]
        {
        new Vector2(width/32.0f, -height/32.0f * 4.4f / 5 * 5.4f/5), 
        new Vector2(width/32.0f, height/32.0f * 4f / 5),
        new Vector2(-width/32.0f, height/32.0f * 4f / 5),
        new Vector2(-width/32.0f, -height/32.0f * 4.4f / 5 * 5.4f/5)
        },
        BodyDef.BodyType.StaticBody, fixtureDef);
    }
    
    /**
     * Called by both ReviveListener and DelayedReviveListener, so an implementation runs once for
     * each firing of either timer.
     */
    public abstract void onTimer();
}
