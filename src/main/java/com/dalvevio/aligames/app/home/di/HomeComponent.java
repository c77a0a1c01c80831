/*
 * Dagger subcomponent using HomeModule; inject fills a HomeActivity's injected members and returns
 * the same activity.
 */
package com.dalvevio.aligames.app.home.di;

import com.dalvevio.aligames.app.home.activity.HomeActivity;
import com.dalvevio.aligames.app.home.module.HomeModule;

import dagger.Subcomponent;

@Subcomponent(modules = HomeModule.class)
public interface HomeComponent {
    HomeActivity inject(HomeActivity homeActivity);
}
