package com.pelvetix.floatingx.listener

/** Scroll listener that keeps all default touch callbacks of [IFxTouchListener]. */
interface IFxScrollListener : IFxTouchListener
