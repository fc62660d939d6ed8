/*
 * Enemy whose reset follows phase and hitDirection: in phase 1 with no directional hit it first
 * freezes on its last frame for four seconds, and a reset that finds it already there toggles
 * between a flipped slide and a stop. The constructor keeps mask and category bits that are
 * written to every fixture on each flip. spawn reactivates the body at savedVelocity and calls the
 * vibrator. createBody adds a five-point polygon plus a circle below its centre.
 */
package app.game.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FlipperEnemy extends Enemy {

    /**
     * Horizontal speed given back by spawn; the freeze, flip and stop branches overwrite it.
     */
    public float savedVelocity = -3;
    /**
     * Together with categoryBits, copied into every fixture's filter each time the enemy becomes
     * flipped.
     */
    public short maskBits;
    public short categoryBits;

    public FlipperEnemy(float pX, float pY, f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbo, int drawOrder,
            f.a.d.a.a.a_2 physicsWorld, BodyDef.BodyType type, FixtureDef objectFixtureDef, short maskBits, short categoryBits,
            f.a.b.c.a_2 camera) {
        super(pX, pY, textureRegion, vbo, drawOrder, physicsWorld, type, objectFixtureDef, camera);
        this.maskBits = maskBits;
        this.categoryBits = categoryBits;
        velocityX = 3.0f;
        flippable = true;
    }

    @Override
    public void reset() {
        super.reset();
        // From phase 2 on, the phase-1 branch below no longer runs, so only a directional hit
        // still reaches hit.
        if (phase > 1) {
            e(1);
        }
        if (phase == 1 && hitDirection == 0) {
            // Stop on the last frame, then resume after four seconds unless dead
            if (this.segment != K() - 1) {
                flipping = true;
                // Keeps the current x velocity so spawn can restore it after the pause; the y
                // velocity is left as is.
                savedVelocity = body.getLinearVelocity().x;
                body.setLinearVelocity(0, body.getLinearVelocity().y);
                grounded = false;
                this.segment = K() - 1;
                // After 4 unless dead, phase rises past 1 and spawn resumes motion; a dead enemy
                // stays frozen.
                a(new f.a.b.d.f.b_2(4, false, new f.a.b.d.f.a_2() {
                    @Override
                    public void a(f.a.b.d.f.b_2 handler) {
                        if (!dead) {
                            phase++;
                            spawn();
                            flipping = false;
                        }
                    }
                }));
                // A reset that arrives while the segment is already the last one skips this block
                // and toggles flipped below.
                return;
            }
            if (!flipped) {
                y();
                flipping = false;
                body.setActive(true);
                // facing times speed sets the slide: with facing -1 and speed 5 the body moves at
                // -5, while velocityX becomes -speed.
                savedVelocity = facing * Enemy.speed;
                velocityX = -Enemy.speed;
                body.setLinearVelocity(new Vector2(savedVelocity, 0));
                // The first fixture's filter is edited and then written to every fixture, so all
                // of them use the stored bits.
                Filter filter = body.getFixtureList().get(0).getFilterData();
                filter.maskBits = maskBits;
                filter.categoryBits = categoryBits;
                for (int i = 0; i < body.getFixtureList().size(); i++) {
                    body.getFixtureList().get(i).setFilterData(filter);
                }
                flipped = true;
            }
            else {
                // Un-flipping clears both speeds and stops horizontal motion; the body is turned
                // off and back on around the velocity change.
                savedVelocity = 0;
                velocityX = 0;
                body.setActive(false);
                body.setLinearVelocity(new Vector2(savedVelocity, 0));
                flipped = false;
                body.setActive(true);
            }
        }
        else if (hitDirection != 0) {
            // Directional hits pass the same direction straight on to hit.
            e(1);
            hit(hitDirection);
        }
    }

    @Override
    public void spawn() {
        body.setActive(true);
        body.setLinearVelocity(new Vector2(savedVelocity, 0));
        long[] pattern = new long[] {200, 200, 200, 200};
        vibrator.a(pattern, -1);
        a((f.a.c.h.a_2.a_3) null);
    }

    @Override
    public void createBody(f.a.d.a.a.a_2 pPhysicsWorld, FixtureDef fixtureDef) {
        // Half-extents are 0.48 of u and v scaled down by 32; for example u = 64 gives 0.96.
        float halfWidth = u * 0.48f / 32;
        float halfHeight = v * 0.48f / 32;

        // Counter-clockwise from lower right: right side at 4/5 of halfWidth, left at 4.5/5,
        // bottom at -3.8/5 of halfHeight, a peak of 3/5 at the centre and shoulders at 3/5 of that
        // peak.
        Vector2[] vertices = new Vector2[] {
            new Vector2(halfWidth * 4.0f / 5, -halfHeight * 3.8f / 5),
            new Vector2(halfWidth * 4.0f / 5, 3.0f * (halfHeight * 3.0f / 5) / 5),
            new Vector2(0, halfHeight * 3.0f / 5),
            new Vector2(-halfWidth * 4.5f / 5, 3.0f * (halfHeight * 3.0f / 5) / 5),
            new Vector2(-halfWidth * 4.5f / 5, -halfHeight * 3.8f / 5)
        };

        body = a.b.k.g_2.a(pPhysicsWorld, this, vertices, BodyDef.BodyType.StaticBody, fixtureDef);

        pPhysicsWorld.b.add(new f.a.d.a.a.b_2(this, body, true, true));

        // Circle of radius 0.5 centred 0.34 below the body origin; it reuses the caller's
        // fixtureDef, whose shape and isSensor are overwritten here.
        CircleShape feetShape = new CircleShape();
        feetShape.setRadius(0.5f);
        feetShape.setPosition(new Vector2(0, -0.34f));
        fixtureDef.shape = feetShape;
        fixtureDef.isSensor = false;
        body.createFixture(fixtureDef);
        // Box2D copies the shape into the fixture, so disposing it right after createFixture frees
        // only the native shape.
        feetShape.dispose();
    }
}
