// Stand-in for libgdx's Box2D PolygonShape (vertices in metres), used by the body factories.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    /** Convex polygon, counter-clockwise. */
    public void set(Vector2[] vertices) {
        org.jbox2d.common.Vec2[] v = new org.jbox2d.common.Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) v[i] = Body.vec(vertices[i]);
        ((org.jbox2d.collision.shapes.PolygonShape) shape).set(v, v.length);
    }

    public void setAsBox(float halfWidth, float halfHeight) {
        ((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(halfWidth, halfHeight);
    }
}
