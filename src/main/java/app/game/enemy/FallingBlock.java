/*
 * Block that hangs as a static body until onActivate turns it dynamic and pushes it with a (0,
 * -20) impulse. Each frame g treats zero vertical velocity as landing: it plays sfxLand, makes the
 * body static again, applies the constructor's collision bits to every fixture, tags the body
 * "ground" and calls createSensor and createExtras. onDeath stops and deactivates the body and
 * hands a delay array to a; the completion callback of that call sets c false and e true.
 */
package app.game.enemy;

import a.b.k.g_2;
import app.game.core.Game;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingBlock extends Enemy
{
    /**
     * Collision mask and category, applied only on landing; until then the fixtures keep the
     * filter that fixtureDef gave them.
     */
    public short maskBits;
    public short categoryBits;
    
    public FallingBlock(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera, short maskBits, short categoryBits)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);
        
        this.maskBits = maskBits;
        this.categoryBits = categoryBits;
        
        solid = true;
        state = 1;
        this.gravityEnabled = false;
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        
        f.a.a.f.a_2 sfxThud = Game.currentLevel.sfxThud;
        
        if(sfxThud != null)
        {
            sfxThud.e();
        }
        
        // dead is set here, which also makes g skip its landing branch from now on.
        dead = true;
        
        body.setLinearVelocity(0,0);
        
        this.moving = false;
        
        a(new long[] { 0, 0, 100, 100,100, 100 }, false, new f.a.c.h.a_2.a_3()
        {

            @Override
            public void a(f.a.c.h.a_2 sprite)
            {
                c = false;
                e = true;
            }

            @Override
            public void a(f.a.c.h.a_2 sprite, int initialLoopCount){}
            

            @Override
            public void a(f.a.c.h.a_2 sprite, int oldFrameIndex, int newFrameIndex) { }

            @Override
            public void b(f.a.c.h.a_2 sprite, int remainingLoopCount, int initialLoopCount){ }
        });
        
        // In Box2D an inactive body takes no part in collision or simulation.
        body.setActive(false);
    }
    
    @Override
    public void onActivate()
    {
        // Box2D ignores impulses on static bodies, so the type switch has to come before the push.
        body.setType(BodyDef.BodyType.DynamicBody);
        body.applyLinearImpulse(new Vector2(0, -20), new Vector2(body.getWorldCenter()));
    }
    
    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        body = g_2.a(physicsWorld, o_2, p, 124, 128, BodyDef.BodyType.StaticBody, fixtureDef);
        
        f.a.d.a.a.b_2 physicsBody = new f.a.d.a.a.b_2(this, body, true, true);
        physicsWorld.b.add(physicsBody);
    }
    
    @Override
    public void g(float delta)
    {
        super.g(delta);
        
        if(active && !dead)
        {
            // An exact zero vertical velocity is taken as having landed.
            if(body.getLinearVelocity().y == 0)
            {
                f.a.a.f.a_2 sfxLand = Game.currentLevel.sfxLand;
                
                if(sfxLand != null)
                {
                     sfxLand.e();
                }
                
                body.setType(BodyDef.BodyType.StaticBody);
                
                // Fixture 0's Filter is edited and then written back to every fixture in the loop
                // below. Editing the Filter object alone does not change collisions until
                // setFilterData is called.
                Filter filterData = body.getFixtureList().get(0).getFilterData();
                filterData.maskBits = maskBits;
                filterData.categoryBits = categoryBits;
                
                state = 0;
                
                // This is the same "ground" tag that TimedHazard sets when it becomes solid.
                body.setUserData("ground");
                
                for (int x = 0; x < body.getFixtureList().size(); x++) 
                {
                     body.getFixtureList().get(x).setFilterData(filterData);
                }
                
                createSensor();
                
                createExtras();
                
                e = true;
            }
        }
    }
}
