/*
 * Defers a call to one of two animation helpers and hands the SVGA view and the second view to the
 * chosen helper. The mode picks the helper when run is called.
 */
package com.velvaro.einsanya.jackson;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaViewRunner implements Runnable {
    public final SVGAImageView svgaView;
    public final int mode;
    public final View view;

    public SvgaViewRunner(SVGAImageView svgaView, View view, int mode) {
        this.mode = mode;
        this.svgaView = svgaView;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BfStyleSpanActivity$checkForceDark$1$2$1.showFailureAnimation(this.svgaView, this.view);
                return;
            // Mode 0 runs showFailureAnimation, and any other value runs showSuccessAnimation.
            default:
                BfStyleSpanActivity$checkForceDark$1$2$1.showSuccessAnimation(this.svgaView, this.view);
                return;
        }
    }
}
