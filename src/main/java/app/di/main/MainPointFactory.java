/*
 * Supplies the display size as a Point: each get() asks its provider for a Display, and MainModule
 * fills a new Point from it. The value therefore reflects that display at the moment of the call.
 */
package app.di.main;

import android.graphics.Point;
import android.view.Display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPointFactory implements Factory<Point> {
  public final Provider<Display> displayProvider;

  public MainPointFactory(Provider<Display> displayProvider) {
    this.displayProvider = displayProvider;
  }

  @Override
  public Point get() {
    return providePoint(displayProvider.get());
  }

  public static MainPointFactory create(Provider<Display> displayProvider) {
    return new MainPointFactory(displayProvider);
  }

  public static Point providePoint(Display display) {
    return Preconditions.checkNotNullFromProvides(MainModule.companion.providePoint(display));
  }
}
