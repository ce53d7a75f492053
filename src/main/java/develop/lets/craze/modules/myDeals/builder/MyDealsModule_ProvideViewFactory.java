/*
 * Supplies a MyDealsView by calling MyDealsModule.provideView with no other inputs, and turns a
 * null result into a NullPointerException. get() delegates to the static provideView and keeps no
 * result of its own.
 */
package develop.lets.craze.modules.myDeals.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.myDeals.core.view.MyDealsView;

public final class MyDealsModule_ProvideViewFactory implements Factory<MyDealsView> {
  private final MyDealsModule module;

  public MyDealsModule_ProvideViewFactory(MyDealsModule module) {
    this.module = module;
  }

  @Override
  public MyDealsView get() {
    return provideView(module);
  }

  public static MyDealsModule_ProvideViewFactory create(MyDealsModule module) {
    return new MyDealsModule_ProvideViewFactory(module);
  }

  public static MyDealsView provideView(MyDealsModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
