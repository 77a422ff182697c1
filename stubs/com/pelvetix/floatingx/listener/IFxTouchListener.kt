// Stand-in for FloatingX's IFxTouchListener (io.github.petterpx:floatingx, here under com.pelvetix.floatingx).
package com.pelvetix.floatingx.listener

/** Touch callbacks of the floating view; every callback has a default, and none is needed here. */
interface IFxTouchListener
