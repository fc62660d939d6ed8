package app.game.entities;

import app.game.core.Game;
import app.game.level.LevelPendulum;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

/** Pendulum hanging from a static anchor by a revolute joint limited to +-30 degrees */
public abstract class Pendulum extends f.a.c.h.a_2 {

    /**
     * Half of this length, 65, is the left shift applied in the constructor.
     */
    public float length = 130;
    public Body pivot;

    public Pendulum(float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world, BodyDef.BodyType type, FixtureDef baseFixture, float d, int levelNumber) {
        super(x, y, region, vbo);
        i(1.4f);

        g0 = false;
        // A level number of 0 or less leaves e0 unchanged. Otherwise specialMode gives 3, a multiple
        // of 10 gives 4, and other levels give levelNumber / 20.
        if (levelNumber > 0) {
            if (Game.instance.session.specialMode) {
                e0 = 3;
            } else {
                if (levelNumber % 10 == 0) {
                    e0 = 4;
                } else {
                    e0 = levelNumber / 20;
                }
            }
        }

        pivot = a.b.k.g_2.a(world, this, type, baseFixture);
        f.a.d.a.a.b_2 handler = new f.a.d.a.a.b_2(this, pivot, true, true);
        world.b.add(handler);

        // PENDULUM ARM CREATION =============================================================================
        //Small anchor shape at the center
        f.a.c.a_2 stand = new f.a.c.e.b_2(u / 2, v / 2, 5, 5, ((f.a.c.h.g.d_2)b0).w());
        stand.c = false;
        c(stand);

        //Arm sprite attached to this pendulum
        f.a.c.a_2 armSprite = new f.a.c.h.d_2(u / 2, v / 2, Game.instance.armRegion, vbo);
        c(armSprite);
        armSprite.i(0.61f);
        armSprite.j(0.9f);

        FixtureDef anchorFixture = new FixtureDef();
        // Zero density on a static body, so the anchor only serves as the joint point.
        anchorFixture.density = 0;
        anchorFixture.restitution = 0;
        anchorFixture.friction = 0;
        anchorFixture.isSensor = false;
        Body anchor = a.b.k.g_2.a(world, stand, BodyDef.BodyType.StaticBody, anchorFixture);
        this.d = true;
        pivot.setUserData("ground");

        RevoluteJointDef jointDef = new RevoluteJointDef();
        // The pivot swings around the anchor's world center.
        jointDef.initialize(anchor, pivot, anchor.getWorldCenter());
        jointDef.enableLimit = true;
        // The limits are plus or minus 30 degrees, about 0.5236 radians.
        jointDef.lowerAngle = (float)Math.toRadians(-30);
        jointDef.upperAngle = (float)Math.toRadians(30);
        world.d.createJoint(jointDef);

        //Shift left by half the arm length
        e(o_2 - length / 2);
        pivot.setType(type);
        // Applied again here, so specialMode gives e0 3 even when levelNumber is 0 or less.
        if (Game.instance.session.specialMode) {
            e0 = 3;
        }
    }
    
    @Override
    public void g(float timeDelta) {
    	super.g(timeDelta);
    	// Every Pendulum must also be a LevelPendulum, or this cast throws.
    	LevelPendulum pendulum = (LevelPendulum)this;
    	Player player = pendulum.level.player;
    	if (player.d(pendulum)) {
			// Called on every frame while player.d(pendulum) holds.
			pendulum.x();
		}
    }
}
