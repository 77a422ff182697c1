// Stand-in for Play In-App Review's ReviewInfo: never made here, as no review flow is ever granted.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
