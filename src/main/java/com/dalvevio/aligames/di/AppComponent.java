/*
 * Declares the app-wide dependency graph, built from AppModule and ApiModule and implemented by
 * DaggerAppComponent. Each plus method takes one screen's module and returns a subcomponent for
 * that screen. That subcomponent reuses this graph's singletons, such as the ApiService.
 */
package com.dalvevio.aligames.di;

import com.alnedex.lib_network.di.ApiModule;
import com.dalvevio.aligames.app.happyanswer.di.FreeAnswerComponent;
import com.dalvevio.aligames.app.happyanswer.module.FreeAnswerModule;
import com.dalvevio.aligames.app.home.di.HomeComponent;
import com.dalvevio.aligames.app.home.di.SplashComponent;
import com.dalvevio.aligames.app.home.module.HomeModule;
import com.dalvevio.aligames.app.home.module.SplashModule;
import com.dalvevio.aligames.app.mine.di.MyWalletComponent;
import com.dalvevio.aligames.app.mine.di.NewPeopleWelfareComponent;
import com.dalvevio.aligames.app.mine.module.MyWalletModule;
import com.dalvevio.aligames.app.mine.module.NewPeopleWelfareModule;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;
import com.dalvevio.aligames.widget.selectimagehelper.fragment.SelectImageFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {

    HomeComponent plus(HomeModule homeModule);

    SplashComponent plus(SplashModule splashModule);

    FreeAnswerComponent plus(FreeAnswerModule freeAnswerModule);

    MyWalletComponent plus(MyWalletModule myWalletModule);

    NewPeopleWelfareComponent plus(NewPeopleWelfareModule moduleBuilder);

    // Fills SelectImageFragment's injected members in place and returns nothing. The screen
    // subcomponents' inject methods, by contrast, hand back their argument.
    void inject(SelectImageFragment fragment);

    // Returns the same ImageLoaderUtil on every call for a given component, because its binding is
    // @Singleton.
    ImageLoaderUtil imageLoaderUtil();

}
