// Stand-in for libgdx's Box2D ContactListener (called during World.step: create, destroy or re-type no body here).
package com.badlogic.gdx.physics.box2d;

/**
 * The libgdx interface also declares preSolve and postSolve; only these two exist here.
 */
public interface ContactListener {
    void beginContact(Contact contact);

    void endContact(Contact contact);
}
