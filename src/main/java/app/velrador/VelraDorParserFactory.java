/*
 * Dagger factory for VelraDorParser, which needs no dependencies: create always returns the one
 * factory held in InstanceHolder, while each get() builds a new parser.
 */
package app.velrador;

import dagger.internal.Factory;

public final class VelraDorParserFactory implements Factory<VelraDorParser> {
  @Override
  public VelraDorParser get() {
    return newParser();
  }

  public static VelraDorParserFactory create() {
    return VelraDorParserFactory.InstanceHolder.instance();
  }

  public static VelraDorParser newParser() {
    return new VelraDorParser();
  }

  public static final class InstanceHolder {
    public static final VelraDorParserFactory INSTANCE = new VelraDorParserFactory();

    public static VelraDorParserFactory instance() {
      return INSTANCE;
    }
  }
}
