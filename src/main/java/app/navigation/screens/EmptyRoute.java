/*
 * Router subclass with no added members; it behaves exactly as Router.
 */
package app.navigation.screens;

import com.github.terrakok.cicerone.Router;

public final class EmptyRoute extends Router {
}
