// Stand-in for libgdx's Box2D Joint (the result of World.createJoint; no member is used).
package com.badlogic.gdx.physics.box2d;

public class Joint {
    Joint() {
    }
}
