// Stand-in for libgdx's Box2D World, handing on to a JBox2D world.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;

public class World {
    final org.jbox2d.dynamics.World world;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(Body.vec(gravity));
        world.setAllowSleep(doSleep);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = Body.type(def.type);
        d.position = Body.vec(def.position);
        d.angle = def.angle;
        return new Body(world.createBody(d));
    }

    public Joint createJoint(JointDef def) {
        // The JBox2D joint is not kept: the Joint returned is empty, whereas libgdx returns one
        // that wraps the created joint.
        world.createJoint(def.build());
        return new Joint();
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    /** Only begin/end are passed on; a fresh Contact wraps each JBox2D contact. */
    public void setContactListener(ContactListener listener) {
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override public void beginContact(org.jbox2d.dynamics.contacts.Contact c) { listener.beginContact(new Contact(c)); }
            @Override public void endContact(org.jbox2d.dynamics.contacts.Contact c) { listener.endContact(new Contact(c)); }
            @Override public void preSolve(org.jbox2d.dynamics.contacts.Contact c, Manifold m) {}
            @Override public void postSolve(org.jbox2d.dynamics.contacts.Contact c, ContactImpulse i) {}
        });
    }
}
