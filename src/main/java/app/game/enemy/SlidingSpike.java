/*
 * Enemy built from a five-sided polygon plus a circular base fixture, which is given a leftward
 * velocity of speed when activated. onDeath switches to deathMode or calls die().
 */
package app.game.enemy;

import a.b.k.g_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SlidingSpike extends Enemy
{
    public float speed = 4f;
    
    public SlidingSpike(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);
        // speed's initializer has already run at this point, so maxSpeed starts at 4. Changing
        // speed later does not update maxSpeed.
        maxSpeed = speed;
    }
    
    @Override
    public void onDeath()
    {
        super.onDeath();
        
        if(deathMode != 0)
        {
            setState(1);
            setMode(deathMode);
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
        // Always leftward: (-4, 0) with the default speed.
        body.setLinearVelocity(new Vector2(-speed, 0));
        
        a(150L);
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        float width = this.u*0.35f;
        float height = this.v*0.35f;
        
        // For u = v = 64, width / 32 and height / 32 are 0.7, so x spans ±0.7, the bottom is at
        // -0.91, the shoulders at 0.245 and the apex at 0.49.
        body = g_2.a(physicsWorld, this, new Vector2[]
        {
        new Vector2(width/32.0f, -height/32.0f * 6.5f / 5), 
        new Vector2(width/32.0f, 2.5f * (height/32.0f * 3.5f / 5) / 5),
        new Vector2(0, height/32.0f * 3.5f / 5),
        new Vector2(-width/32.0f, 2.5f * (height/32.0f * 3.5f / 5) / 5),
        new Vector2(-width/32.0f, -height/32.0f * 6.5f / 5)
        },
        BodyDef.BodyType.StaticBody, fixtureDef);
        
        f.a.d.a.a.b_2 physicsBody = new f.a.d.a.a.b_2(this, body, true, true);
        physicsWorld.b.add(physicsBody);
        
        //Extra circular fixture at the base
        CircleShape baseShape = new CircleShape();
        baseShape.setRadius(0.5f);
        baseShape.setPosition(new Vector2(0, -0.3f));

        // The caller's fixtureDef is reused and stays changed: on return its shape points to the
        // disposed circle and isSensor is false.
        fixtureDef.shape = baseShape;
        fixtureDef.isSensor = false;

        body.createFixture(fixtureDef);

        // Box2D copies the shape into the fixture, so the native circle can be freed right after
        // createFixture.
        baseShape.dispose();
    }
}
