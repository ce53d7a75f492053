/*
 * Supplies a MyDealsWireframe by calling MyDealsModule.provideWireframe with no other inputs.
 * get() delegates to the static provideWireframe, which stores nothing, so each call reaches the
 * module again.
 */
package develop.lets.craze.modules.myDeals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.myDeals.wireframe.MyDealsWireframe;

public final class MyDealsModule_ProvideWireframeFactory implements Factory<MyDealsWireframe> {
  private final MyDealsModule module;

  public MyDealsModule_ProvideWireframeFactory(MyDealsModule module) {
    this.module = module;
  }

  @Override
  public MyDealsWireframe get() {
    return provideWireframe(module);
  }

  public static MyDealsModule_ProvideWireframeFactory create(MyDealsModule module) {
    return new MyDealsModule_ProvideWireframeFactory(module);
  }

  public static MyDealsWireframe provideWireframe(MyDealsModule instance) {
    // A null wireframe becomes a NullPointerException carrying this message instead of reaching
    // the presenter.
    return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
