/*
 * Wraps one of 26 fixed static calls in a Runnable so it can be queued on an executor or handler
 * and run later. The Int selector a picks the branch in run(). The three untyped slots c, d and b
 * are cast to that branch's parameter types only when run() executes. All four fields are
 * read-only, so the call and its arguments are fixed once the object is built. Callers must pair
 * each selector with slot values of the matching types, and nothing checks this at construction.
 */
package androidx.camera.core.processing

import android.content.Context
import android.os.Bundle
import androidx.camera.core.ImageProcessor
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.QueryInterceptorDatabase
import cn.rongcloud.wrapper.RongCloudCrash
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.velvaro.einsanya.dataprovider.`BfStoryContextMenuCallbacks$hasLetterSpacing$1`
import com.velvaro.einsanya.ffmpeg.BfPressGestureScope
import com.velvaro.einsanya.ffmpeg.BfPromotionTermDetail
import com.velvaro.einsanya.ffmpeg.BfRadioRowPreview
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.jackson.methods.`BfActiveSubscriptionActivity$nCopyTable$1`
import com.velvaro.einsanya.jackson.methods.BfDrawLiquidRegionActivity
import com.velvaro.einsanya.jackson.subscription.alarm.BfNicknameFragment
import com.velvaro.einsanya.jackson.webbrowser.BfLayoutPositionsActivity
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment
import io.rong.imlib.model.Message
import io.rong.imlib.navigation.NavigationClient
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

/** Runs one of several stored callbacks, chosen by [a]; [c], [d] and [b] hold its arguments. */
class a_2(
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?,
    @JvmField val b: Any?,
) : Runnable {

    /**
     * Fixes the selector to 1 so run() takes the InternalImageProcessor branch; the parameters
     * arrive as (request, processor, completer) but are stored in d, c and b, so the order differs
     * from the primary constructor's c, a, d, b.
     */
    constructor(
        d: ImageProcessor.Request,
        c: InternalImageProcessor,
        b: CallbackToFutureAdapter.Completer<*>,
    ) : this(c, 1, d, b)

    /**
     * Each run re-reads the fields and makes the same call again, since nothing is cleared; any
     * selector outside 0 to 24, negatives included, falls through to the final branch, which needs
     * a NavigationClient in c and Strings in d and b.
     */
    override fun run() {
        // Every branch casts with as, so a slot of the wrong class throws ClassCastException, and
        // null in a slot cast to a non-null type also throws; both happen inside run(), not at
        // creation. Casts to generic types such as List<*> or Completer<*> check only the raw
        // class.
        when (this.a) {
            0 -> DefaultSurfaceProcessor.g(this.c as DefaultSurfaceProcessor, this.d as ShaderProvider, this.b as CallbackToFutureAdapter.Completer<*>)
            // Here d is passed first and c second, unlike most branches, so putting the processor
            // in d would fail the cast.
            1 -> InternalImageProcessor.a(this.d as ImageProcessor.Request, this.c as InternalImageProcessor, this.b as CallbackToFutureAdapter.Completer<*>)
            2 -> QueryInterceptorDatabase.m(this.c as QueryInterceptorDatabase, this.d as String, this.b as Array<Any?>?)
            3 -> QueryInterceptorDatabase.q(this.c as QueryInterceptorDatabase, this.d as String, this.b as List<*>?)
            4 -> RongCloudCrash.a(this.c as RongCloudCrash, this.d as Context, this.b as String)
            // In this branch c is not a receiver but a CancellationToken argument; branches 16, 17
            // and 18 likewise put a Callable, a Runnable or a List in c.
            5 -> Task.Companion.f(this.c as CancellationToken, this.d as TaskCompletionSource<*>, this.b as Callable<*>)
            6 -> CustomTabLoginMethodHandler.a(this.c as CustomTabLoginMethodHandler, this.d as LoginClient.Request, this.b as Bundle?)
            7 -> NativeAppLoginMethodHandler.a(this.c as NativeAppLoginMethodHandler, this.d as LoginClient.Request, this.b as Bundle?)
            8 -> AudioRendererEventListener.EventDispatcher.e(this.c as AudioRendererEventListener.EventDispatcher, this.d as Format, this.b as DecoderReuseEvaluation?)
            9 -> DrmSessionEventListener.EventDispatcher.e(this.c as DrmSessionEventListener.EventDispatcher, this.d as DrmSessionEventListener, this.b as Exception)
            10 -> MediaSourceEventListener.EventDispatcher.d(this.c as MediaSourceEventListener.EventDispatcher, this.d as MediaSourceEventListener, this.b as MediaLoadData)
            11 -> VideoRendererEventListener.EventDispatcher.i(this.c as VideoRendererEventListener.EventDispatcher, this.d as Format, this.b as DecoderReuseEvaluation?)
            // d is passed without a cast, so any value, null included, reaches the call; the cast
            // to AsyncEventListener<Any?> does not check its type argument.
            12 -> AsyncEventListener.a(this.c as AsyncEventListener<Any?>, this.d, this.b as FirebaseFirestoreException?)
            13 -> FirestoreClient.v(this.c as FirestoreClient, this.d as BundleReader, this.b as LoadBundleTask)
            14 -> FirestoreClient.h(this.c as FirestoreClient, this.d as String, this.b as com.google.android.gms.tasks.TaskCompletionSource<*>)
            15 -> FirestoreClient.f(this.c as FirestoreClient, this.d as List<*>, this.b as com.google.android.gms.tasks.TaskCompletionSource<*>)
            16 -> AsyncQueue.e(this.c as Callable<*>, this.d as Executor, this.b as com.google.android.gms.tasks.TaskCompletionSource<*>)
            // d may be null here, matching the nullable array cast, while b must be a Semaphore.
            17 -> AsyncQueue.g(this.c as Runnable, this.d as Array<Throwable>?, this.b as Semaphore)
            18 -> `BfStoryContextMenuCallbacks$hasLetterSpacing$1`.processMessages(this.c as List<*>, this.d as ArrayList<*>, this.b as BfRadioRowPreview)
            19 -> BfWrappedStoragePreferenceFragmentActivity.runEventMsg26(this.c as BfWrappedStoragePreferenceFragmentActivity, this.d as Ref.ObjectRef<*>, this.b as Ref.BooleanRef)
            20 -> `BfActiveSubscriptionActivity$nCopyTable$1`.insertTranslateIfMissing(this.c as BfActiveSubscriptionActivity, this.d as Message, this.b as Message)
            // Branches 21 to 23 share one argument shape (owner, ListenableFuture, PreviewView)
            // and differ only in the called class, so an owner of the wrong class fails even when
            // the other two slots fit.
            21 -> BfDrawLiquidRegionActivity.startCameraBinding(this.c as BfDrawLiquidRegionActivity, this.d as ListenableFuture<*>, this.b as PreviewView)
            22 -> BfNicknameFragment.onCameraFutureReady(this.c as BfNicknameFragment, this.d as ListenableFuture<*>, this.b as PreviewView)
            23 -> BfLayoutPositionsActivity.bindCameraFuture(this.c as BfLayoutPositionsActivity, this.d as ListenableFuture<*>, this.b as PreviewView)
            24 -> BfSubscriptionPreferenceBindingFragment.runSetAdUp(this.c as BfSubscriptionPreferenceBindingFragment, this.d as BfPromotionTermDetail, this.b as BfPressGestureScope)
            else -> NavigationClient.b(this.c as NavigationClient, this.d as String, this.b as String)
        }
    }
}
