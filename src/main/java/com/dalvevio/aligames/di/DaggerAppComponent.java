/*
 * Implements AppComponent. Builder.build requires both ApiModule and AppModule, and initialize
 * then wires the app-wide providers in dependency order: OkHttpClient, Retrofit, ApiService,
 * ImageLoaderUtil, and finally the SelectImageFragment injector. Those providers are wrapped in
 * DoubleCheck, so each object is built lazily on first use and then shared. Each plus call returns
 * a new inner subcomponent that holds one screen module. The subcomponent's model, view and
 * presenter providers are unscoped, and its model reaches the outer ApiService provider through
 * the enclosing instance.
 */
package com.dalvevio.aligames.di;

import com.alnedex.lib_network.di.ApiModule;
import com.alnedex.lib_network.di.ApiModule_ProvideOkHttpClientFactory;
import com.alnedex.lib_network.di.ApiModule_ProvideRetroftFactory;
import com.dalvevio.aligames.app.happyanswer.contract.FreeAnswerContract;
import com.dalvevio.aligames.app.happyanswer.di.FreeAnswerComponent;
import com.dalvevio.aligames.app.happyanswer.fragment.FreeAnswerFragment;
import com.dalvevio.aligames.app.happyanswer.fragment.FreeAnswerFragment_MembersInjector;
import com.dalvevio.aligames.app.happyanswer.model.FreeAnswerModel;
import com.dalvevio.aligames.app.happyanswer.module.FreeAnswerModule;
import com.dalvevio.aligames.app.happyanswer.module.FreeAnswerModule_ProvideModelFactory;
import com.dalvevio.aligames.app.happyanswer.module.FreeAnswerModule_ProvidePresenterFactory;
import com.dalvevio.aligames.app.happyanswer.module.FreeAnswerModule_ProvideViewFactory;
import com.dalvevio.aligames.app.happyanswer.presenter.FreeAnswerPresenter;
import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.activity.HomeActivity_MembersInjector;
import com.dalvevio.aligames.app.home.activity.SplashActivity;
import com.dalvevio.aligames.app.home.activity.SplashActivity_MembersInjector;
import com.dalvevio.aligames.app.home.contract.HomeContract;
import com.dalvevio.aligames.app.home.contract.SplashContract;
import com.dalvevio.aligames.app.home.di.HomeComponent;
import com.dalvevio.aligames.app.home.di.SplashComponent;
import com.dalvevio.aligames.app.home.model.SplashModel;
import com.dalvevio.aligames.app.home.module.HomeModule;
import com.dalvevio.aligames.app.home.module.HomeModule_ProvideHomeModelFactory;
import com.dalvevio.aligames.app.home.module.HomeModule_ProvideHomePresenterFactory;
import com.dalvevio.aligames.app.home.module.HomeModule_ProvideHomeViewFactory;
import com.dalvevio.aligames.app.home.module.SplashModule;
import com.dalvevio.aligames.app.home.module.SplashModule_ProvideModelFactory;
import com.dalvevio.aligames.app.home.module.SplashModule_ProvidePresenterFactory;
import com.dalvevio.aligames.app.home.module.SplashModule_ProvideViewFactory;
import com.dalvevio.aligames.app.home.presenter.HomePresenter;
import com.dalvevio.aligames.app.home.presenter.SplashPresenter;
import com.dalvevio.aligames.app.mine.contract.MyWalletContract;
import com.dalvevio.aligames.app.mine.contract.NewPeopleWelfareContract;
import com.dalvevio.aligames.app.mine.di.MyWalletComponent;
import com.dalvevio.aligames.app.mine.di.NewPeopleWelfareComponent;
import com.dalvevio.aligames.app.mine.fragment.MyWalletFragment;
import com.dalvevio.aligames.app.mine.fragment.MyWalletFragment_MembersInjector;
import com.dalvevio.aligames.app.mine.fragment.NewPeopleWelfareFragment;
import com.dalvevio.aligames.app.mine.fragment.NewPeopleWelfareFragment_MembersInjector;
import com.dalvevio.aligames.app.mine.model.MyWalletModel;
import com.dalvevio.aligames.app.mine.model.NewPeopleWelfareModel;
import com.dalvevio.aligames.app.mine.module.MyWalletModule;
import com.dalvevio.aligames.app.mine.module.MyWalletModule_ProvideModelFactory;
import com.dalvevio.aligames.app.mine.module.MyWalletModule_ProvidePresenterFactory;
import com.dalvevio.aligames.app.mine.module.MyWalletModule_ProvideViewFactory;
import com.dalvevio.aligames.app.mine.module.NewPeopleWelfareModule;
import com.dalvevio.aligames.app.mine.module.NewPeopleWelfareModule_ProvideModelFactory;
import com.dalvevio.aligames.app.mine.module.NewPeopleWelfareModule_ProvidePresenterFactory;
import com.dalvevio.aligames.app.mine.module.NewPeopleWelfareModule_ProvideViewFactory;
import com.dalvevio.aligames.app.mine.presenter.MyWalletPresenter;
import com.dalvevio.aligames.app.mine.presenter.NewPeopleWelfarePresenter;
import com.dalvevio.aligames.config.ApiService;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;
import com.dalvevio.aligames.widget.selectimagehelper.fragment.SelectImageFragment;
import com.dalvevio.aligames.widget.selectimagehelper.fragment.SelectImageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The four app-wide providers are DoubleCheck-wrapped in initialize. A get therefore returns one
   * instance per component, and the subcomponents share that instance.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetroftProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<ImageLoaderUtil> provideImageLoaderUtilProvider;

  /**
   * Sets SelectImageFragment's members from the ImageLoaderUtil provider.
   */
  private MembersInjector<SelectImageFragment> selectImageFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * modules are present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed to the next factory's create, so using a field before
   * it is assigned would pass null. The one OkHttpClient provider feeds both Retrofit and
   * ImageLoaderUtil, so both use the same client.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider stores the first get result under double-checked locking. Nothing is
    // built here; the client is created on the first get.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule));
    this.provideRetroftProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetroftFactory.create(
                builder.apiModule, provideOkHttpClientProvider));
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiServiceFactory.create(
                builder.appModule, provideRetroftProvider));
    // Reuses the OkHttpClient provider that Retrofit also uses, so Picasso's downloads go through
    // the same client.
    this.provideImageLoaderUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvideImageLoaderUtilFactory.create(
                builder.appModule, provideOkHttpClientProvider));
    // The injector is unscoped, but its provider is DoubleCheck-wrapped, so every injected
    // SelectImageFragment receives the same ImageLoaderUtil.
    this.selectImageFragmentMembersInjector =
        SelectImageFragment_MembersInjector.create(provideImageLoaderUtilProvider);
  }

  @Override
  public void inject(SelectImageFragment fragment) {
    selectImageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ImageLoaderUtil imageLoaderUtil() {
    // The first call runs AppModule.provideImageLoaderUtil, which also tries to install Picasso's
    // global instance. Later calls return the cached object.
    return provideImageLoaderUtilProvider.get();
  }

  @Override
  public HomeComponent plus(HomeModule homeModule) {
    // Each call builds a new subcomponent with fresh providers. A null module fails at once in the
    // subcomponent constructor's checkNotNull.
    return new HomeComponentImpl(homeModule);
  }

  @Override
  public SplashComponent plus(SplashModule splashModule) {
    return new SplashComponentImpl(splashModule);
  }

  @Override
  public FreeAnswerComponent plus(FreeAnswerModule freeAnswerModule) {
    return new FreeAnswerComponentImpl(freeAnswerModule);
  }

  @Override
  public MyWalletComponent plus(MyWalletModule myWalletModule) {
    return new MyWalletComponentImpl(myWalletModule);
  }

  @Override
  public NewPeopleWelfareComponent plus(NewPeopleWelfareModule moduleBuilder) {
    return new NewPeopleWelfareComponentImpl(moduleBuilder);
  }

  /**
   * Collects the two modules. Setters reject null immediately, and build rejects a module that was
   * never set. For example, calling build after only appModule(...) throws IllegalStateException
   * naming ApiModule.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so build's missing-module check is
      // reached only when the setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so initialize can read the outer provideApiServiceProvider. The home
   * model is therefore built on the app-wide ApiService.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private final HomeModule homeModule;

    private Provider<HomeContract.Model> provideHomeModelProvider;

    private Provider<HomeContract.View> provideHomeViewProvider;

    private Provider<HomePresenter> provideHomePresenterProvider;

    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    @SuppressWarnings("unchecked")
    private HomeComponentImpl(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Model and view factories are not DoubleCheck-wrapped, so each get calls the module method
      // again.
      this.provideHomeModelProvider =
          HomeModule_ProvideHomeModelFactory.create(homeModule, provideApiServiceProvider);
      this.provideHomeViewProvider = HomeModule_ProvideHomeViewFactory.create(homeModule);
      // The presenter factory reads the model and view providers on each get, so those two must be
      // assigned before this line.
      this.provideHomePresenterProvider =
          HomeModule_ProvideHomePresenterFactory.create(
              homeModule, provideHomeModelProvider, provideHomeViewProvider);
      this.homeActivityMembersInjector =
          HomeActivity_MembersInjector.create(provideHomePresenterProvider);
    }

    @Override
    public HomeActivity inject(HomeActivity activity) {
      // Sets the presenter from a fresh provider get and returns the same activity, so the call
      // can be chained.
      homeActivityMembersInjector.injectMembers(activity);
      return activity;
    }
  }

  /**
   * Wired like HomeComponentImpl, except that the model binding is the concrete SplashModel rather
   * than a contract interface.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private final SplashModule splashModule;

    private Provider<SplashModel> provideModelProvider;

    private Provider<SplashContract.View> provideViewProvider;

    private Provider<SplashPresenter> providePresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    @SuppressWarnings("unchecked")
    private SplashComponentImpl(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideModelProvider =
          SplashModule_ProvideModelFactory.create(splashModule, provideApiServiceProvider);
      this.provideViewProvider = SplashModule_ProvideViewFactory.create(splashModule);
      this.providePresenterProvider =
          SplashModule_ProvidePresenterFactory.create(
              splashModule, provideModelProvider, provideViewProvider);
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public SplashActivity inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
      return activity;
    }
  }

  /**
   * Applies the same pattern to FreeAnswerFragment. The model uses the shared ApiService, the view
   * comes from the module, and the presenter is built from both on each request.
   */
  private final class FreeAnswerComponentImpl implements FreeAnswerComponent {
    private final FreeAnswerModule freeAnswerModule;

    private Provider<FreeAnswerModel> provideModelProvider;

    private Provider<FreeAnswerContract.View> provideViewProvider;

    private Provider<FreeAnswerPresenter> providePresenterProvider;

    private MembersInjector<FreeAnswerFragment> freeAnswerFragmentMembersInjector;

    @SuppressWarnings("unchecked")
    private FreeAnswerComponentImpl(FreeAnswerModule freeAnswerModule) {
      this.freeAnswerModule = Preconditions.checkNotNull(freeAnswerModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Passes the outer, DoubleCheck-wrapped ApiService provider, so this screen's model uses the
      // same ApiService as every other screen.
      this.provideModelProvider =
          FreeAnswerModule_ProvideModelFactory.create(
              freeAnswerModule, provideApiServiceProvider);
      this.provideViewProvider = FreeAnswerModule_ProvideViewFactory.create(freeAnswerModule);
      this.providePresenterProvider =
          FreeAnswerModule_ProvidePresenterFactory.create(
              freeAnswerModule, provideModelProvider, provideViewProvider);
      this.freeAnswerFragmentMembersInjector =
          FreeAnswerFragment_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public FreeAnswerFragment inject(FreeAnswerFragment fragment) {
      freeAnswerFragmentMembersInjector.injectMembers(fragment);
      return fragment;
    }
  }

  /**
   * Provides the same per-screen wiring for MyWalletFragment. It holds no cached objects of its
   * own, so each plus call rebuilds all its providers.
   */
  private final class MyWalletComponentImpl implements MyWalletComponent {
    private final MyWalletModule myWalletModule;

    private Provider<MyWalletModel> provideModelProvider;

    private Provider<MyWalletContract.View> provideViewProvider;

    private Provider<MyWalletPresenter> providePresenterProvider;

    private MembersInjector<MyWalletFragment> myWalletFragmentMembersInjector;

    @SuppressWarnings("unchecked")
    private MyWalletComponentImpl(MyWalletModule myWalletModule) {
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideModelProvider =
          MyWalletModule_ProvideModelFactory.create(myWalletModule, provideApiServiceProvider);
      this.provideViewProvider = MyWalletModule_ProvideViewFactory.create(myWalletModule);
      // Assigned after the model and view providers, which this presenter factory reads on every
      // get.
      this.providePresenterProvider =
          MyWalletModule_ProvidePresenterFactory.create(
              myWalletModule, provideModelProvider, provideViewProvider);
      this.myWalletFragmentMembersInjector =
          MyWalletFragment_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public MyWalletFragment inject(MyWalletFragment fragment) {
      myWalletFragmentMembersInjector.injectMembers(fragment);
      return fragment;
    }
  }

  /**
   * Mirrors the other fragment subcomponents. The argument AppComponent calls moduleBuilder is the
   * NewPeopleWelfareModule stored here.
   */
  private final class NewPeopleWelfareComponentImpl implements NewPeopleWelfareComponent {
    private final NewPeopleWelfareModule newPeopleWelfareModule;

    private Provider<NewPeopleWelfareModel> provideModelProvider;

    private Provider<NewPeopleWelfareContract.View> provideViewProvider;

    private Provider<NewPeopleWelfarePresenter> providePresenterProvider;

    private MembersInjector<NewPeopleWelfareFragment> newPeopleWelfareFragmentMembersInjector;

    @SuppressWarnings("unchecked")
    private NewPeopleWelfareComponentImpl(NewPeopleWelfareModule newPeopleWelfareModule) {
      this.newPeopleWelfareModule = Preconditions.checkNotNull(newPeopleWelfareModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideModelProvider =
          NewPeopleWelfareModule_ProvideModelFactory.create(
              newPeopleWelfareModule, provideApiServiceProvider);
      // The view comes straight from the module with no extra dependencies, unlike the model,
      // which also needs ApiService.
      this.provideViewProvider = NewPeopleWelfareModule_ProvideViewFactory.create(newPeopleWelfareModule);
      this.providePresenterProvider =
          NewPeopleWelfareModule_ProvidePresenterFactory.create(
              newPeopleWelfareModule, provideModelProvider, provideViewProvider);
      this.newPeopleWelfareFragmentMembersInjector =
          NewPeopleWelfareFragment_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public NewPeopleWelfareFragment inject(NewPeopleWelfareFragment fragment) {
      // Sets the presenter from a new provider get, then returns the same fragment so callers can
      // inject and use it in one expression.
      newPeopleWelfareFragmentMembersInjector.injectMembers(fragment);
      return fragment;
    }
  }
}
