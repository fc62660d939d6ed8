// Stand-in for libgdx's Box2D JointDef: subclasses build the JBox2D definition.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
    protected abstract org.jbox2d.dynamics.joints.JointDef build();

    protected static org.jbox2d.dynamics.Body jbox2d(Body body) {
        return body.body;
    }
}
