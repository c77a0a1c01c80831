/*
 * Dagger subcomponent using SplashModule; inject fills a SplashActivity's injected fields, such as
 * its presenter, and returns the same instance.
 */
package com.dalvevio.aligames.app.home.di;

import com.dalvevio.aligames.app.home.activity.SplashActivity;
import com.dalvevio.aligames.app.home.module.SplashModule;

import dagger.Subcomponent;

/**
 * 需要module
 */
@Subcomponent(modules = SplashModule.class)
public interface SplashComponent {
    SplashActivity inject(SplashActivity splashActivity);
}
