/*
 * Dagger subcomponent built from FreeAnswerModule; its inject method fills a FreeAnswerFragment's
 * injected members and returns that same fragment.
 */
package com.dalvevio.aligames.app.happyanswer.di;

import com.dalvevio.aligames.app.happyanswer.fragment.FreeAnswerFragment;
import com.dalvevio.aligames.app.happyanswer.module.FreeAnswerModule;

import dagger.Subcomponent;

@Subcomponent(modules = {FreeAnswerModule.class})
public interface FreeAnswerComponent {

	FreeAnswerFragment inject(FreeAnswerFragment freeAnswerFragment);

}
