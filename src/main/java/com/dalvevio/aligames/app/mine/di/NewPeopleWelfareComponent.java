/*
 * Dagger subcomponent built from NewPeopleWelfareModule; inject fills a NewPeopleWelfareFragment's
 * injectable members and returns that same fragment.
 */
package com.dalvevio.aligames.app.mine.di;

import com.dalvevio.aligames.app.mine.fragment.NewPeopleWelfareFragment;
import com.dalvevio.aligames.app.mine.module.NewPeopleWelfareModule;

import dagger.Subcomponent;

@Subcomponent(modules = NewPeopleWelfareModule.class)
public interface NewPeopleWelfareComponent {
    NewPeopleWelfareFragment inject(NewPeopleWelfareFragment newPeopleWelfareFragment);

}
