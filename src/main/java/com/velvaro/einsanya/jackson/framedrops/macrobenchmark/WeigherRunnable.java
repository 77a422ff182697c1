/*
 * Runs either the failure or the success path for a BfNaturalOrderWeigher as a Runnable, chosen by
 * the code given to the constructor.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark;

public final class WeigherRunnable implements Runnable {
    public final int classId;
    public final BfNaturalOrderWeigher weigher;

    public WeigherRunnable(BfNaturalOrderWeigher bfNaturalOrderWeigher, int i) {
        this.classId = i;
        this.weigher = bfNaturalOrderWeigher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the failure path. Every other code runs the success path.
        switch (this.classId) {
            case 0:
                BfNaturalOrderWeigher$opusAudioFormat$3$1$1.invokeFailedLambda(this.weigher);
                return;
            default:
                BfNaturalOrderWeigher$opusAudioFormat$3$1$1.invokeSuccessLambda(this.weigher);
                return;
        }
    }
}
