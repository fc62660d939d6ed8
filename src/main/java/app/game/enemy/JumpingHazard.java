/*
 * Enemy that hops toward the level's player after onActivate sets chasing. g launches jumps with
 * vertical speed 21 and a horizontal speed scaled to the x gap, and uses state as a phase flag: 1
 * from launch until the first falling frame, 0 after that. During the fall it almost stops
 * horizontal motion, damps vertical speed, and sets canJump again once the drop below the apex is
 * more than 50. onDeath switches to deathMode or calls die().
 */
package app.game.enemy;

import a.b.k.g_2;
import app.game.core.Game;
import app.game.entities.Player;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class JumpingHazard extends Enemy
{

    /**
     * Value of p on the first falling frame of a jump. The re-arm test measures the drop from this
     * value.
     */
    public float jumpStartY;

    /**
     * Gate for the normal jump rule. It is cleared at each launch and set again partway through
     * the fall; the low-p rule in g ignores it.
     */
    public boolean canJump = true;

    public boolean chasing;

    /** Filled lazily in g() from the level's player. */
    public Player target;

    public JumpingHazard(float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, int drawOrder, f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera)
    {
        super(posX, posY, region, vbo, drawOrder, physicsWorld, bodyType, fixtureDef, camera);
    }

    @Override
    public void onDeath()
    {
        super.onDeath();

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
        chasing = true;
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 physicsWorld, FixtureDef fixtureDef)
    {
        float width = this.u * 0.48f;
        float height = this.v * 0.48f;

        body = g_2.a(physicsWorld, this, new Vector2[]
                {
                    new Vector2(width / 32.0f * 3 / 5, -height / 32.0f * 1.5f / 5),
                    new Vector2(width / 32.0f * 3 / 5, 0),
                    new Vector2(0, height / 32.0f),
                    new Vector2(-width / 32.0f * 3 / 5, 0),
                    new Vector2(-width / 32.0f * 3 / 5, -height / 32.0f * 1.5f / 5)
                },
                BodyDef.BodyType.StaticBody, fixtureDef);

        f.a.d.a.a.b_2 physicsBody = new f.a.d.a.a.b_2(this, body, true, true);
        physicsWorld.b.add(physicsBody);
    }

    @Override
    public void g(float delta)
    {
        super.g(delta);

        if (!dead)
        {
            if (target == null)
            {
                target = Game.currentLevel.world.player;
            }

            if (chasing)
            {
                //Falling
                if (body.getLinearVelocity().y < 0)
                {
                    if (state == 1)
                    {
                        // Only the first falling frame after a launch records this value, because
                        // state goes from 1 to 0 here and only a launch sets it back to 1.
                        jumpStartY = p;
                        state = 0;
                    }

                    if (facingLeft)
                    {
                        // Every falling frame, horizontal speed is replaced by a tiny value whose
                        // sign comes from facingLeft, and vertical speed is multiplied by 0.9; for
                        // example, -10 becomes -9.
                        body.setLinearVelocity(0.000001f, body.getLinearVelocity().y * 0.9f);
                    }
                    else
                    {
                        body.setLinearVelocity(-0.000001f, body.getLinearVelocity().y * 0.9f);
                    }

                    // Example: jumpStartY 300 and p 240 give 60 > 50, so canJump becomes true.
                    if ((jumpStartY - p) > 50)
                    {
                        canJump = true;
                    }
                }

                //Jump towards the target
                if (((this.p < target.p - 128) && this.p < 400 && canJump) || this.p < v / 2 + 64)
                {
                    if (!Game.currentLevel.world.player.dying)
                    {
                        // Horizontal speed grows linearly with the x gap up to 250: a gap of 125
                        // gives 11 * 125 / 250 = 5.5, and a gap of 500 is clamped to 250 and gives
                        // 11.
                        double xDistance = Math.abs(target.o_2 - o_2);
                        if (xDistance > 250)
                        {
                            xDistance = 250;
                        }

                        float velocityX = (float) ((11 * xDistance) / 250);

                        // Equal o_2 takes the else branch, so velocityX is 0 and the jump goes
                        // straight up.
                        if (this.o_2 < target.o_2)
                        {
                            body.setLinearVelocity(velocityX, 21);

                            state = 1;
                        }
                        else
                        {
                            body.setLinearVelocity(-velocityX, 21);

                            state = 1;
                        }

                        canJump = false;
                    }
                }
            }
        }
    }
}
