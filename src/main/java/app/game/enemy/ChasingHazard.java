/*
 * Enemy with a five-sided dynamic body that launches itself toward the player once activated.
 * onActivate hands a 0.5 b_2 to a, and that callback sets direction and a (±10, 10) velocity. g
 * watches for zero vertical speed while not moving, then settles the enemy with a near-zero drift
 * and a two-entry delay array passed to animator.play. onDeath either switches to deathMode or
 * calls die().
 */
package app.game.enemy;

import a.b.k.g_2;
import app.game.level.LevelScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ChasingHazard extends Enemy
{

    /**
     * Sign of the launch: 1 when this o_2 is below the player's o_2, otherwise -1, including when
     * they are equal.
     */
    public int direction = -1;
    public LevelScene level;

    public ChasingHazard(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera, LevelScene level)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);

        c(0.9f);

        maxSpeed = 10;

        this.level = level;
    }

    @Override
    public void onDeath()
    {
        super.onDeath();

        setState(1);

        if (deathMode != 0)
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
        a(new f.a.b.d.f.b_2(0.5f, true, new f.a.b.d.f.a_2()
        {
            @Override
            public void a(f.a.b.d.f.b_2 timer)
            {
                timer.b = 2;

                // Skipped once dead, so a callback that runs after onDeath does not relaunch the
                // enemy.
                if (!dead)
                {
                    //Start anim
                    long[] animDelay = new long[]
                    {
                        0, 0, 200, 200
                    };

                    animating = true;
                    ChasingHazard.this.a(animDelay, false, null);

                    if (o_2 < level.player.o_2)
                    {
                        direction = 1;
                    }
                    else
                    {
                        direction = -1;
                    }

                    maxSpeed = 10;

                    // Example: o_2 = 100 and player o_2 = 300 give direction 1 and velocity (10,
                    // 10). maxSpeed is set back to 10 first because g lowers it to 0.001 when the
                    // enemy settles.
                    body.setLinearVelocity(new Vector2(direction * 10, 10));
                }
            }
        }));
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        float width = this.u * 0.5f;
        float height = this.v * 0.5f;

        // Vertices scale with u and v. For u = v = 64, width / 32 and height / 32 are 1, so x runs
        // from -0.6 to 0.7, the bottom is at -0.74, the shoulders at 0.21 and the apex at 0.28.
        body = g_2.a(physicsWorld, this, new Vector2[]
                {
                    new Vector2(width / 32.0f * 3.5f / 5, -height / 32.0f * 3.7f / 5),
                    new Vector2(width / 32.0f * 3.5f / 5, 1.5f * (height / 32.0f * 3.5f / 5) / 5),
                    new Vector2(0, height / 32.0f * 3.5f / 5 * 2 / 5),
                    new Vector2(-width / 32.0f * 3 / 5, 1.5f * (height / 32.0f * 3.5f / 5) / 5),
                    new Vector2(-width / 32.0f * 3 / 5, -height / 32.0f * 3.7f / 5)
                },
                BodyDef.BodyType.DynamicBody, fixtureDef);

        f.a.d.a.a.b_2 physicsBody = new f.a.d.a.a.b_2(this, body, true, true);
        physicsWorld.b.add(physicsBody);
    }

    @Override
    public void g(float delta)
    {
        super.g(delta);

        //Start the animation
        if (!dead)
        {
            // Exact zero vertical velocity together with moving == false marks the settled case.
            // The check runs every frame, so these steps repeat for as long as it holds.
            if (body.getLinearVelocity().y == 0 && !moving)
            {
                animating = false;
                maxSpeed = 0.001f;

                if (facingLeft)
                {
                    // The drift stays non-zero and its sign comes from facingLeft: 0.001 when
                    // facing left, -0.001 otherwise.
                    body.setLinearVelocity(0.001f, 0);
                }
                else
                {
                    body.setLinearVelocity(-0.001f, 0);
                }

                animator.play(new long[]
                {
                    150, 150
                }, -1);

                a((f.a.c.h.a_2.a_3) null);
            }
        }
    }
}
