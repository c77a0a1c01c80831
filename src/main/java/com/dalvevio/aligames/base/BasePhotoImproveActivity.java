/*
 * Declares an abstract BaseActivity subclass that adds no members.
 */
package com.dalvevio.aligames.base;

import com.alnedex.lib_uiframework.base.BaseActivity;

public abstract class BasePhotoImproveActivity extends BaseActivity {
}
