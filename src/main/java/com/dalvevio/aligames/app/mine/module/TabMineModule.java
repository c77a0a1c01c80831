/*
 * Declares an empty class with no annotations, fields or methods.
 */
package com.dalvevio.aligames.app.mine.module;

public class TabMineModule {

}
