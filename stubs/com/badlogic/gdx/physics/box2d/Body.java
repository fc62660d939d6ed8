// Stand-in for libgdx's Box2D Body: one wrapper per JBox2D body (kept in its user-data slot).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    private final List<Fixture> fixtures = new ArrayList<>();
    private Object userData;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    static Vec2 vec(Vector2 v) {
        return new Vec2(v.x, v.y);
    }

    static Vector2 vector(Vec2 v) {
        return new Vector2(v.x, v.y);
    }

    static org.jbox2d.dynamics.BodyType type(BodyDef.BodyType type) {
        return org.jbox2d.dynamics.BodyType.values()[type.ordinal()];
    }

    /** The shape is copied, so the caller may dispose it straight after. */
    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = def.shape.shape;
        d.density = def.density;
        d.friction = def.friction;
        d.restitution = def.restitution;
        d.isSensor = def.isSensor;
        d.filter = def.filter.toJBox2D();
        Fixture fixture = new Fixture(this, body.createFixture(d));
        fixtures.add(fixture);
        return fixture;
    }

    /** Fixtures in creation order. */
    public List<Fixture> getFixtureList() {
        // This is a live List in creation order, where libgdx returns its own Array type.
        return fixtures;
    }

    /**
     * Velocity, position and world centre come back as a new Vector2 on each call here, whereas
     * libgdx reuses one instance per body.
     */
    public Vector2 getLinearVelocity() {
        return vector(body.getLinearVelocity());
    }

    public void setLinearVelocity(Vector2 v) {
        body.setLinearVelocity(vec(v));
    }

    public void setLinearVelocity(float x, float y) {
        body.setLinearVelocity(new Vec2(x, y));
    }

    public void setTransform(Vector2 position, float angle) {
        body.setTransform(vec(position), angle);
    }

    public void setTransform(float x, float y, float angle) {
        body.setTransform(new Vec2(x, y), angle);
    }

    public Vector2 getPosition() {
        return vector(body.getPosition());
    }

    public Vector2 getWorldCenter() {
        return vector(body.getWorldCenter());
    }

    public float getAngle() {
        return body.getAngle();
    }

    public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
        body.applyLinearImpulse(vec(impulse), vec(point));
    }

    public BodyDef.BodyType getType() {
        return BodyDef.BodyType.values()[body.getType().ordinal()];
    }

    public void setType(BodyDef.BodyType type) {
        body.setType(type(type));
    }

    public void setActive(boolean active) {
        body.setActive(active);
    }

    public boolean isActive() {
        return body.isActive();
    }

    public void setGravityScale(float scale) {
        body.setGravityScale(scale);
    }

    public void setFixedRotation(boolean fixed) {
        body.setFixedRotation(fixed);
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
