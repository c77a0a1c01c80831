/*
 * Empty interface with no members or Dagger annotation, so it provides nothing.
 */
package com.dalvevio.aligames.app.mine.di;

public interface TabMineComponent {
}
