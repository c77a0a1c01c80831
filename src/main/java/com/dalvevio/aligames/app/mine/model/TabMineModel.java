/*
 * An empty model class with no fields or methods.
 */
package com.dalvevio.aligames.app.mine.model;

public class TabMineModel {
}
