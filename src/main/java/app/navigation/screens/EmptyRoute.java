package app.navigation.screens;

import h9.Router;

/**
 * Router subclass that adds no behaviour of its own.
 */
public final class EmptyRoute extends Router {
}
