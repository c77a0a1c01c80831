/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dalvevio.aligames.app.mine.presenter;

public class TabMinePresenter {

}
