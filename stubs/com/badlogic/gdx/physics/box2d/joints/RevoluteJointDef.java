// Stand-in for libgdx's Box2D RevoluteJointDef (limits in radians).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;
import org.jbox2d.common.Vec2;

public class RevoluteJointDef extends JointDef {
    public boolean enableLimit;
    public float lowerAngle;
    public float upperAngle;
    private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();

    /** Both bodies turn about {@code anchor} (world metres). */
    public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
        def.initialize(jbox2d(bodyA), jbox2d(bodyB), new Vec2(anchor.x, anchor.y));
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef build() {
        // Only the limit reaches JBox2D; the motor and collideConnected fields of libgdx's
        // RevoluteJointDef are absent here.
        def.enableLimit = enableLimit;
        def.lowerAngle = lowerAngle;
        def.upperAngle = upperAngle;
        return def;
    }
}
