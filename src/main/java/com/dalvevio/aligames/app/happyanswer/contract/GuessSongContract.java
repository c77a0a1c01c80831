/*
 * Declares an empty package-private contract interface, visible only in this package.
 */
package com.dalvevio.aligames.app.happyanswer.contract;

interface GuessSongContract {
}
