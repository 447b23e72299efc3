/*
 * Produces the convert-date Presenter on request: get() takes a model from modelProvider and
 * passes it to ConvertDateModule.provideConvertDateActivityPresenter. Nothing is cached, so each
 * get() builds a new presenter, and with it a new model if that provider is unscoped.
 */
package co.melvidor.time.convertdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConvertDateModule_ProvideConvertDateActivityPresenterFactory implements Factory<ConvertDateActivityMvpInterface.Presenter> {
  private final ConvertDateModule module;

  private final Provider<ConvertDateActivityMvpInterface.Model> modelProvider;

  public ConvertDateModule_ProvideConvertDateActivityPresenterFactory(ConvertDateModule module,
      Provider<ConvertDateActivityMvpInterface.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConvertDateActivityMvpInterface.Presenter get() {
    return provideConvertDateActivityPresenter(module, modelProvider.get());
  }

  public static ConvertDateModule_ProvideConvertDateActivityPresenterFactory create(
      ConvertDateModule module, Provider<ConvertDateActivityMvpInterface.Model> modelProvider) {
    return new ConvertDateModule_ProvideConvertDateActivityPresenterFactory(module, modelProvider);
  }

  public static ConvertDateActivityMvpInterface.Presenter provideConvertDateActivityPresenter(
      ConvertDateModule module, ConvertDateActivityMvpInterface.Model model) {
    // A null return from the module method fails here with NullPointerException carrying this
    // message instead of reaching the fragment.
    return Preconditions.checkNotNull(module.provideConvertDateActivityPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
