/*
 * Dagger subcomponent built from MyWalletModule; inject fills a MyWalletFragment's injectable
 * members and returns that same fragment.
 */
package com.dalvevio.aligames.app.mine.di;

import com.dalvevio.aligames.app.mine.fragment.MyWalletFragment;
import com.dalvevio.aligames.app.mine.module.MyWalletModule;

import dagger.Subcomponent;

@Subcomponent(modules = MyWalletModule.class)
public interface MyWalletComponent {
    MyWalletFragment inject(MyWalletFragment myWalletFragment);
}
