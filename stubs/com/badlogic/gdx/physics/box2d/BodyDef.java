// Stand-in for libgdx's Box2D BodyDef (type, position in metres, angle in radians).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public enum BodyType { StaticBody, KinematicBody, DynamicBody }

    public BodyType type = BodyType.StaticBody;
    public Vector2 position = new Vector2(0, 0);
    public float angle;
}
