package app.game.entities;

/** What the level hands FollowingObject as its first argument, which it does not use. */
public class SuperRectangle {
}
