/*
 * Declares a Retrofit service whose suspend methods each send one HTTP request and return the
 * decoded reply wrapped in BfAdapterContactCity with a per-call type argument. Retrofit builds the
 * implementation at runtime from the annotations, so the interface holds no state and imposes no
 * call order. GET methods put their arguments in the query string, FormUrlEncoded POST methods put
 * them in a form body, and one Multipart method uploads parts. Arguments passed as null are left
 * out of the request, while Kotlin default values are filled in before Retrofit sees the call.
 */
package com.velvaro.einsanya.mediasource

import com.velvaro.einsanya.ffmpeg.BfAllLeaksProjection
import com.velvaro.einsanya.ffmpeg.BfAudioSlide
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfBadgedFourThreeImageView
import com.velvaro.einsanya.ffmpeg.BfBitmapFactoryOptionsMatcher
import com.velvaro.einsanya.ffmpeg.BfByteBufferByteChannel
import com.velvaro.einsanya.ffmpeg.BfCancelModelParamProvider
import com.velvaro.einsanya.ffmpeg.BfClientZkProfileOperations
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.ffmpeg.BfColorRoles
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfDarkOverflowToolbar
import com.velvaro.einsanya.ffmpeg.BfDecryptionResource
import com.velvaro.einsanya.ffmpeg.BfDefaultApplicationLike
import com.velvaro.einsanya.ffmpeg.BfDirectPropertyTarget
import com.velvaro.einsanya.ffmpeg.BfFooterHeightService
import com.velvaro.einsanya.ffmpeg.BfFragmentAccessor
import com.velvaro.einsanya.ffmpeg.BfHomePage
import com.velvaro.einsanya.ffmpeg.BfImageTranscodeResult
import com.velvaro.einsanya.ffmpeg.BfInProgressViewHolder
import com.velvaro.einsanya.ffmpeg.BfIndeterminateProgressDialog
import com.velvaro.einsanya.ffmpeg.BfLauncherTouchCallback
import com.velvaro.einsanya.ffmpeg.BfLoadingWheel
import com.velvaro.einsanya.ffmpeg.BfMayInitLinearMap
import com.velvaro.einsanya.ffmpeg.BfMediaPhotoProviderFactory
import com.velvaro.einsanya.ffmpeg.BfMemoryUnitFormat
import com.velvaro.einsanya.ffmpeg.BfMultiplePulseRing
import com.velvaro.einsanya.ffmpeg.BfPaymentPreferencesDirections
import com.velvaro.einsanya.ffmpeg.BfPooledByteStreams
import com.velvaro.einsanya.ffmpeg.BfPreferenceFuzzySearchFunction
import com.velvaro.einsanya.ffmpeg.BfQtScrcpy
import com.velvaro.einsanya.ffmpeg.BfRecipientIdDatabaseDetector
import com.velvaro.einsanya.ffmpeg.BfRemoteProcess
import com.velvaro.einsanya.ffmpeg.BfSaveVersion
import com.velvaro.einsanya.ffmpeg.BfSettingsCardPresenter
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.ffmpeg.BfSyndFeedInput
import com.velvaro.einsanya.ffmpeg.BfTabViewHolder
import com.velvaro.einsanya.ffmpeg.BfTabbedPaneCloser
import com.velvaro.einsanya.ffmpeg.BfTextAvatarDrawable
import com.velvaro.einsanya.ffmpeg.BfTransferFromAndroidDeviceOptionPreview
import com.velvaro.einsanya.ffmpeg.BfUnsupportedSchemeException
import com.velvaro.einsanya.ffmpeg.BfUpdateDeviceOwner
import com.velvaro.einsanya.ffmpeg.BfVideoUtil
import com.velvaro.einsanya.ffmpeg.BfViewOnceMessageView
import com.velvaro.einsanya.ffmpeg.BfWebSocketWillSendHandshakeRequestParams
import com.velvaro.einsanya.ffmpeg.BfZipPath
import com.velvaro.einsanya.ffmpeg.BfZoomInDown
import com.velvaro.einsanya.ffmpeg.BfZzInfoObtain
import com.velvaro.einsanya.ffmpeg.CoinsInfo

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most paths have no leading slash and are appended to the base URL's path; those that start with
 * a slash replace that path and resolve from the host root. A non-2xx response makes the suspend
 * call throw instead of returning.
 */
interface BfDropOutAnimator {
    /**
     * Both parameters are nullable strings. Retrofit appends each as a query pair in declaration
     * order and drops any pair whose value is null, so advancePeekPosition("a", null) requests
     * fist/jealous?annuitant=a.
     */
    @GET("fist/jealous")
    suspend fun advancePeekPosition(
        @Query("annuitant") annuitant: String?,
        @Query("greenskeeper") greenskeeper: String?
    ): BfAdapterContactCity<BfMayInitLinearMap>

    /**
     * Takes no arguments. BfZoomInDown is also the type argument for getStyleAt on persist/saddle,
     * so a change to that class affects how both replies decode.
     */
    @GET("circumference/zebra")
    suspend fun getPhotoForGroup(): BfAdapterContactCity<BfZoomInDown>

    /**
     * annulment defaults to 1, so a call with no argument requests music/altitude?annulment=1, and
     * passing null explicitly removes the parameter. The reply type BfSyndFeedInput is shared with
     * getMeasuredWidthAndState on sleepy/distinct, which has the same default.
     */
    @GET("music/altitude")
    suspend fun setCacheKey(
        @Query("annulment") annulment: Int? = 1,
    ): BfAdapterContactCity<BfSyndFeedInput>

    /**
     * grep is a String here, while other methods send a grep of type Int. On the wire both become
     * plain text under the same parameter name.
     */
    @GET("fancy/enclose")
    suspend fun setSVar(
        @Query("grep") grep: String?,
    ): BfAdapterContactCity<BfWebSocketWillSendHandshakeRequestParams>

    /**
     * zoogeographical is an Int and tucker a String here. The same pair recurs on several GETs,
     * sometimes with tucker as an Int defaulting to 20. Either way the value is written with
     * toString, so tucker "20" and tucker 20 produce the same query text.
     */
    @GET("evening/undergraduate")
    suspend fun getFamilyName(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): BfAdapterContactCity<BfIndeterminateProgressDialog>

    /**
     * Retrofit writes grep and odour into a form-urlencoded body in declaration order and skips
     * nulls, so grep = 5 with odour = null gives the body grep=5. Like most form POSTs here, the
     * reply decodes into BfAudioTimestampPoller, so that class must fit the replies of every such
     * endpoint.
     */
    @FormUrlEncoded
    @POST("oceania/nearly")
    suspend fun getSimpleItemSelectedRippleColor(
        @Field("grep") grep: Int?,
        @Field("odour") odour: Int?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * odour defaults to null, so it is omitted unless the caller supplies it. lastTextValue(1,
     * "x") requests linen/european?zoogeographical=1&tucker=x.
     */
    @GET("linen/european")
    suspend fun lastTextValue(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?,
        @Query("odour") odour: Int? = null
    ): BfAdapterContactCity<BfInProgressViewHolder>

    @GET("terrible/stewardess")
    suspend fun iconIsSet(
        @Query("fink") fink: String?,
    ): BfAdapterContactCity<BfUnsupportedSchemeException>

    /**
     * Same default as setCacheKey: annulment = 1 is sent unless the caller passes null.
     */
    @GET("trumpet/suffer")
    suspend fun errorLocatorDegree(
        @Query("annulment") annulment: Int? = 1
    ): BfAdapterContactCity<BfPreferenceFuzzySearchFunction>

    @GET("nearly/fountain")
    suspend fun restrictedAccountType(): BfAdapterContactCity<BfRemoteProcess>

    /**
     * toolholder defaults to null, so the bare call requests network/herself with no query string
     * at all.
     */
    @GET("network/herself")
    suspend fun getBestBeforeDate(
        @Query("toolholder") toolholder: Int? = null
    ): BfAdapterContactCity<BfTabbedPaneCloser>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment in
     * the configured base URL. ums/live/filter and ums/user/coins below are instead appended to
     * it.
     */
    @GET("/ums/banner")
    suspend fun getEditText(
        @Query("fink") fink: String?
    ): BfAdapterContactCity<BfDefaultApplicationLike>

    /**
     * setRegisterGlideComponents also uses "audience/import", adding grep and decoding into
     * BfImageTranscodeResult. This call sends no query at all.
     */
    @GET("audience/import")
    suspend fun getMaxLines(): BfAdapterContactCity<BfZipPath>

    @GET("persist/saddle")
    suspend fun getStyleAt(): BfAdapterContactCity<BfZoomInDown>

    @GET("sleepy/distinct")
    suspend fun getMeasuredWidthAndState(
        @Query("annulment") annulment: Int? = 1,
    ): BfAdapterContactCity<BfSyndFeedInput>

    /**
     * The reply type BfMediaPhotoProviderFactory is also used by textForegroundColor on
     * moment/occasion.
     */
    @GET("pool/neighbour")
    suspend fun fragOnHit(
        @Query("worship") worship: String?
    ): BfAdapterContactCity<BfMediaPhotoProviderFactory>

    @GET("pile/barn")
    suspend fun suppMatrix(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): BfAdapterContactCity<BfQtScrcpy>

    @GET("deed/headmaster")
    suspend fun isLeftAlignedWith(
        @Query("fink") fink: String?
    ): BfAdapterContactCity<BfFragmentAccessor>

    @FormUrlEncoded
    @POST("transform/reflexion")
    suspend fun getCurrentScreenLand(
        @Field("hua") hua: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @FormUrlEncoded
    @POST("procession/submerge")
    suspend fun resultWithoutCurrencyPrefix(
        @Field("") type: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @GET("indirect/ad")
    suspend fun acquireWakeLock(
    ): BfAdapterContactCity<BfPooledByteStreams>

    /**
     * Uses the same two names as getSimpleItemSelectedRippleColor, but sends them as query
     * parameters, odour first and then grep, to a different path.
     */
    @GET("primitive/instruct")
    suspend fun standardContainsValue(
        @Query("odour") odour: Int?,
        @Query("grep") grep: Int?,
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * reversion defaults to 8, so it is sent on every call that does not pass null, while
     * japanophile and intercede default to null and are dropped. umbo and stinkstone have no
     * default although they follow a defaulted parameter, so Kotlin callers must name them or give
     * japanophile positionally. needsFadingLow(1, "a", umbo = "u", stinkstone = "s") posts
     * cobwebby=1&ambulant=a&umbo=u&stinkstone=s&reversion=8.
     */
    @FormUrlEncoded
    @POST("fifth/medicine")
    suspend fun needsFadingLow(
        @Field("cobwebby") cobwebby: Int?,
        @Field("ambulant") ambulant: String?,
        @Field("japanophile") japanophile: Int? = null,
        @Field("umbo") umbo: String?,
        @Field("stinkstone") stinkstone: String?,
        @Field("reversion") reversion: Int? = 8,
        @Field("intercede") intercede: String? = null,
    ): BfAdapterContactCity<BfContactsBucket>

    /**
     * tucker is an Int defaulting to 20 here, so textForegroundColor(3, 1) requests
     * moment/occasion?annulment=3&zoogeographical=1&tucker=20.
     */
    @GET("moment/occasion")
    suspend fun textForegroundColor(
        @Query("annulment") annulment: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20,
    ): BfAdapterContactCity<BfMediaPhotoProviderFactory>

    @GET("analysis/dying")
    suspend fun updateRecognizedText(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): BfAdapterContactCity<BfLoadingWheel>

    /**
     * actualImageBounds and tickHeight on dialog/empire take identical parameters and both decode
     * into BfSaveVersion, but they hit different paths.
     */
    @GET("acre/solely")
    suspend fun actualImageBounds(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): BfAdapterContactCity<BfSaveVersion>

    /**
     * tanghan is the only field. The same name is a form field in isInBoundsBottom,
     * setProcessInsId and workBreakMaxTryLength, and a query parameter in setOverlayID.
     */
    @FormUrlEncoded
    @POST("connection/payment")
    suspend fun addTreeExpansionListener(
        @Field("tanghan") tanghan: Int?
    ): BfAdapterContactCity<BfByteBufferByteChannel>

    @GET("team/apology")
    suspend fun allSameListener(
        @Query("rotodyne") rotodyne: String?
    ): BfAdapterContactCity<BfClientZkProfileOperations>

    @GET("physical/humid")
    suspend fun appBarStateChangeListener(): BfAdapterContactCity<BfHomePage>

    /**
     * updateMediaConstraints sends the same path with the same parameters. This reply is read as
     * BfColorPickerPreference and that one as BfContactsBucket, so a change to the response body
     * affects both converters.
     */
    @GET("interview/deal")
    suspend fun assertImageViewContainerChildHasContent(
        @Query("odour") odour: Int?,
        @Query("liven") liven: Int?,
        @Query("aplomb") aplomb: Int? = 1
    ): BfAdapterContactCity<BfColorPickerPreference>

    /**
     * annulment is a String here, so its text is sent as given, URL-encoded, rather than as a
     * number.
     */
    @GET("huge/dumb")
    suspend fun assumeNotLoom(
        @Query("annulment") annulment: String?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): BfAdapterContactCity<BfDarkOverflowToolbar>

    /**
     * odour defaults to 1, so automaticallyDisableSliceSpacing() requests
     * supreme/emotional?odour=1.
     */
    @GET("supreme/emotional")
    suspend fun automaticallyDisableSliceSpacing(
        @Query("odour") odour: Int? = 1
    ): BfAdapterContactCity<BfTextAvatarDrawable>

    /**
     * fink is a non-null Int, so it is always in the query, and only odour can be omitted by
     * passing null. Elsewhere fink is mostly a nullable String.
     */
    @GET("midday/bend")
    suspend fun blockDecoratedLocalPayments(
        @Query("fink") fink: Int,
        @Query("odour") odour: Int?
    ): BfAdapterContactCity<BfMultiplePulseRing>

    /**
     * Both parameters have defaults, so the bare call requests removal/contemporary?roundabout=2,
     * and rotodyne is sent only when given.
     */
    @GET("removal/contemporary")
    suspend fun clearDragEdge(
        @Query("roundabout") roundabout: Int? = 2,
        @Query("rotodyne") rotodyne: String? = null
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @GET("priest/widely")
    suspend fun createCaptionOpacityAnimator(): BfAdapterContactCity<BfMemoryUnitFormat>

    /**
     * aws and multipartite have no defaults and must be passed, though either can still be null.
     * The three trailing fields are omitted unless set.
     */
    @FormUrlEncoded
    @POST("driver/practically")
    suspend fun databaseHolders(
        @Field("aws") aws: Int?,
        @Field("multipartite") multipartite: Int?,
        @Field("exsanguinate") exsanguinate: Int? = null,
        @Field("exclusion") exclusion: Int? = null,
        @Field("earthman") earthman: String? = null
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @GET("sack/submarine")
    suspend fun defaultDisplayImageOptions(
        @Query("fink") fink: String?
    ): BfAdapterContactCity<BfBadgedFourThreeImageView>

    /**
     * annulment, zoogeographical and tucker are all nullable Ints with no default, so each must be
     * passed explicitly, even as null.
     */
    @GET("fork/regardless")
    suspend fun deleteRequestingMembers(
        @Query("annulment") annulment: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int?
    ): BfAdapterContactCity<BfRecipientIdDatabaseDetector>

    @GET("thing/funny")
    suspend fun disableProgressBar(): BfAdapterContactCity<BfDirectPropertyTarget>

    /**
     * myopia and ambury are required arguments, and the three Int fields default to null and
     * appear in the body only when given. onTextEntryDialogDismissed on anything/setting has a
     * similar shape, with watermanship in place of myopia and no nascent.
     */
    @FormUrlEncoded
    @POST("empty/trail")
    suspend fun distributionListName(
        @Field("myopia") myopia: String?,
        @Field("ambury") ambury: String?,
        @Field("hypotonicity") hypotonicity: Int? = null,
        @Field("peronista") peronista: Int? = null,
        @Field("nascent") nascent: Int? = null
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * Sends four query parameters in this order. toolholder is a String here but an Int on
     * network/herself.
     */
    @GET("nephew/refute")
    suspend fun exitTime(
        @Query("annulment") annulment: String?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?,
        @Query("toolholder") toolholder: String?
    ): BfAdapterContactCity<BfLauncherTouchCallback>

    /**
     * liven is a String field here, while most other methods send liven as an Int.
     */
    @FormUrlEncoded
    @POST("lumber/pronunciation")
    suspend fun expandedTitleShadowDx(
        @Field("liven") liven: String?,
        @Field("blanquette") blanquette: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * grep and folk default to null, so expectedStartPosition(1, 2) requests
     * attraction/tradition?odour=1&liven=2.
     */
    @GET("attraction/tradition")
    suspend fun expectedStartPosition(
        @Query("odour") odour: Int?,
        @Query("liven") liven: Int?,
        @Query("grep") grep: Int? = null,
        @Query("folk") folk: Int? = null
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * Has no leading slash, so it is appended to the base URL path. The reply type
     * BfPooledByteStreams is shared with acquireWakeLock on indirect/ad.
     */
    @GET("ums/live/filter")
    suspend fun firstAvailableSegmentNum(): BfAdapterContactCity<BfPooledByteStreams>

    @GET("coal/next")
    suspend fun formatAndFilter(): BfAdapterContactCity<BfDecryptionResource>

    /**
     * tucker defaults to 20 as on moment/occasion, but the first parameter here is odour rather
     * than annulment.
     */
    @GET("glitter/wireless")
    suspend fun fragmentNonAsciiThatOffendsJavaNetUri(
        @Query("odour") odour: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20
    ): BfAdapterContactCity<BfAudioSlide>

    /**
     * Sends type only when it is non-null. Because the path is relative, a base URL ending in a
     * path segment keeps that segment, unlike the slash-prefixed /ums/banner.
     */
    @GET("ums/user/coins")
    suspend fun getCoinsInfo(
        @Query("type") type: String?
    ): BfAdapterContactCity<CoinsInfo>

    /**
     * oodles is a Boolean, written through toString as true or false, and comedietta defaults to
     * null. BfSsTestUtils is also the reply type of newCapacityFrames.
     */
    @FormUrlEncoded
    @POST("wood/extension")
    suspend fun getDownloaderConstructor(
        @Field("actinometer") actinometer: String?,
        @Field("annulment") annulment: String?,
        @Field("oodles") oodles: Boolean?,
        @Field("hydrocyclone") hydrocyclone: String?,
        @Field("comedietta") comedietta: String? = null
    ): BfAdapterContactCity<BfSsTestUtils>

    /**
     * odour defaults to null, so getTextFieldContent(4) requests thirsty/collective?grep=4.
     */
    @GET("thirsty/collective")
    suspend fun getTextFieldContent(
        @Query("grep") grep: Int?,
        @Query("odour") odour: Int? = null
    ): BfAdapterContactCity<BfSettingsCardPresenter>

    @FormUrlEncoded
    @POST("torrent/taste")
    suspend fun getTopEdge(
        @Field("archaic") archaic: String?,
        @Field("worship") worship: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * tucker defaults to 20 and the two trailing strings default to null, so
     * glEnableVertexAttribArray(1, 2) requests
     * era/university?annulment=1&zoogeographical=2&tucker=20.
     */
    @GET("era/university")
    suspend fun glEnableVertexAttribArray(
        @Query("annulment") annulment: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20,
        @Query("purger") purger: String? = null,
        @Query("squabbish") squabbish: String? = null,
    ): BfAdapterContactCity<BfVideoUtil>

    @FormUrlEncoded
    @POST("omit/civil")
    suspend fun inWholeBytes(
        @Field("rotodyne") rotodyne: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @FormUrlEncoded
    @POST("severe/tuition")
    suspend fun inputStreamSupplier(
        @Field("grep") grep: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * The argument fills the {annulment} segment, so the default yields sys/label/12. The value is
     * URL-encoded, so a slash in it becomes %2F rather than a new segment. Unlike query and form
     * values, a null path value cannot be omitted: Retrofit throws IllegalArgumentException when
     * it builds the request.
     */
    @GET("sys/label/{annulment}")
    suspend fun insnStringBuilder(
        @Path("annulment") annulment: String? = "12"
    ): BfAdapterContactCity<BfUpdateDeviceOwner>

    /**
     * cypripedium defaults to null, so isInBoundsBottom(7) posts tanghan=7 alone.
     */
    @FormUrlEncoded
    @POST("communication/positive")
    suspend fun isInBoundsBottom(
        @Field("tanghan") tanghan: Int?,
        @Field("cypripedium") cypripedium: Int? = null
    ): BfAdapterContactCity<BfTabViewHolder>

    /**
     * stalin is also a form field of markDuplicatedClasses, but here it goes in the query string
     * of a GET.
     */
    @GET("australian/please")
    suspend fun isKtClass(
        @Query("stalin") stalin: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * The path is slash-prefixed, so it resolves from the host root like /ums/banner.
     */
    @FormUrlEncoded
    @POST("/ums/user/purchasechat")
    suspend fun isPendingMember(
        @Field("grep") grep: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @GET("dump/stretch")
    suspend fun localToRemoteContact(
        @Query("odour") odour: Int?
    ): BfAdapterContactCity<BfCancelModelParamProvider>

    /**
     * Takes five String fields with no defaults, posted in declaration order with nulls dropped.
     */
    @FormUrlEncoded
    @POST("develop/squeeze")
    suspend fun markDuplicatedClasses(
        @Field("annulment") annulment: String?,
        @Field("bubbleheaded") bubbleheaded: String?,
        @Field("opinion") opinion: String?,
        @Field("spongeous") spongeous: String?,
        @Field("stalin") stalin: String?,
    ): BfAdapterContactCity<BfPaymentPreferencesDirections>

    @FormUrlEncoded
    @POST("debt/insufficient")
    suspend fun mthUsageData(
        @Field("earthman") earthman: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @FormUrlEncoded
    @POST("nowhere/being")
    suspend fun newCapacityFrames(
        @Field("") type: String?
    ): BfAdapterContactCity<BfSsTestUtils>

    /**
     * Takes four String fields with no defaults. actinometer also appears in the form body of
     * getDownloaderConstructor.
     */
    @FormUrlEncoded
    @POST("pebble/resource")
    suspend fun nodeEndsByRegion(
        @Field("facile") facile: String?,
        @Field("liven") liven: String?,
        @Field("aha") aha: String?,
        @Field("actinometer") actinometer: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @FormUrlEncoded
    @POST("bucket/committee")
    suspend fun numOfSubFrame(
        @Field("") type: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * Sends two String form fields, grep first and then rocking.
     */
    @FormUrlEncoded
    @POST("cheek/connect")
    suspend fun obtainMotionEvent(
        @Field("grep") grep: String?,
        @Field("rocking") rocking: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * Shares ambulant, japanophile, reversion and intercede with needsFadingLow, but sends odour
     * in place of cobwebby. reversion has no default here, so no reversion=8 is added.
     */
    @FormUrlEncoded
    @POST("specific/lightly")
    suspend fun onStickerManagementClicked(
        @Field("odour") odour: Int?,
        @Field("ambulant") ambulant: String?,
        @Field("japanophile") japanophile: Int?,
        @Field("reversion") reversion: Int?,
        @Field("intercede") intercede: String? = null
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * hypotonicity and peronista default to null and are left out of the body unless given.
     */
    @FormUrlEncoded
    @POST("anything/setting")
    suspend fun onTextEntryDialogDismissed(
        @Field("watermanship") watermanship: String?,
        @Field("ambury") ambury: String?,
        @Field("hypotonicity") hypotonicity: Int? = null,
        @Field("peronista") peronista: Int? = null
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @FormUrlEncoded
    @POST("/ums/user/deleteaccount")
    suspend fun onTrailingListener(
        @Field("") type: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * Takes three String fields, none with a default.
     */
    @FormUrlEncoded
    @POST("respond/seldom")
    suspend fun pendingMembersList(
        @Field("rotodyne") rotodyne: String?,
        @Field("indisputable") indisputable: String?,
        @Field("coprecipitation") coprecipitation: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * The slash-prefixed path resolves from the host root. The four String form fields are posted
     * in order and the reply decodes into BfColorRoles.
     */
    @FormUrlEncoded
    @POST("/oms/pay/google")
    suspend fun setDefaultLogTag(
        @Field("germany") germany: String?,
        @Field("pr") pr: String?,
        @Field("sodwork") sodwork: String?,
        @Field("hydrocyclone") hydrocyclone: String?
    ): BfAdapterContactCity<BfColorRoles>

    /**
     * Both Ints are nullable. fink is an Int here, unlike the String fink on several other GETs.
     */
    @GET("enlarge/refuse")
    suspend fun setEndPositionMs(
        @Query("odour") odour: Int?,
        @Query("fink") fink: Int?
    ): BfAdapterContactCity<BfViewOnceMessageView>

    @FormUrlEncoded
    @POST("something/density")
    suspend fun setOnTabSelectListener(
        @Field("") type: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * Sends tanghan and odour as query parameters, while other methods post tanghan as a form
     * field.
     */
    @GET("doubtless/delicious")
    suspend fun setOverlayID(
        @Query("tanghan") tanghan: Int?,
        @Query("odour") odour: Int?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * Posts the form fields tanghan and liven, both Ints, in that order.
     */
    @FormUrlEncoded
    @POST("style/promising")
    suspend fun setProcessInsId(
        @Field("tanghan") tanghan: Int?,
        @Field("liven") liven: Int?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @GET("audience/import")
    suspend fun setRegisterGlideComponents(
        @Query("grep") grep: String?
    ): BfAdapterContactCity<BfImageTranscodeResult>

    @GET("safe/region")
    suspend fun shadowCenterX(): BfAdapterContactCity<BfFooterHeightService>

    /**
     * Takes the same parameter pair as getFamilyName, but the reply decodes into
     * BfBitmapFactoryOptionsMatcher.
     */
    @GET("instruction/unsatisfactory")
    suspend fun startNewThread(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): BfAdapterContactCity<BfBitmapFactoryOptionsMatcher>

    @GET("alike/veil")
    suspend fun statusBarStyle(
        @Query("grep") grep: String?
    ): BfAdapterContactCity<BfTransferFromAndroidDeviceOptionPreview>

    /**
     * Only tucker has a default, 20. larboard and butyrinase are Strings with no default, so every
     * other argument must be passed, even as null. The relative path beginning with v2 is appended
     * to the base URL.
     */
    @GET("v2/ums/game/flow/statistics/detail")
    suspend fun stickyHeaderAdapterIntegerPair(
        @Query("odour") odour: Int?,
        @Query("larboard") larboard: String?,
        @Query("butyrinase") butyrinase: String?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20
    ): BfAdapterContactCity<BfAllLeaksProjection>

    /**
     * worship is also the query parameter of fragOnHit, which uses a different path and reply
     * type.
     */
    @GET("thereby/alter")
    suspend fun stringSetPreference(
        @Query("worship") worship: String?
    ): BfAdapterContactCity<BfZzInfoObtain>

    /**
     * Each MultipartBody.Part carries its own headers, so the Part annotations take no name. A
     * null part is left out of the body.
     */
    @Multipart
    @POST("barn/soccer")
    suspend fun textWatcherOutput(
        @Part file: MultipartBody.Part?,
        @Part type: MultipartBody.Part?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    @GET("dialog/empire")
    suspend fun tickHeight(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): BfAdapterContactCity<BfSaveVersion>

    @GET("interview/deal")
    suspend fun updateMediaConstraints(
        @Query("odour") odour: Int?,
        @Query("liven") liven: Int?,
        @Query("aplomb") aplomb: Int? = 1
    ): BfAdapterContactCity<BfContactsBucket>

    /**
     * exsanguinate is a String here but an Int in databaseHolders.
     */
    @FormUrlEncoded
    @POST("technical/scan")
    suspend fun visitOuterClass(
        @Field("rotodyne") rotodyne: String?,
        @Field("exsanguinate") exsanguinate: String?
    ): BfAdapterContactCity<BfAudioTimestampPoller>

    /**
     * tanghan has a default but odour and liven after it do not, so Kotlin callers must name odour
     * and liven or give tanghan positionally. The last three fields default to null, so
     * workBreakMaxTryLength(odour = 1, liven = 2) posts odour=1&liven=2.
     */
    @FormUrlEncoded
    @POST("coach/interpret")
    suspend fun workBreakMaxTryLength(
        @Field("tanghan") tanghan: Int? = null,
        @Field("odour") odour: Int?,
        @Field("liven") liven: Int?,
        @Field("centripetal") centripetal: Int? = null,
        @Field("rototiller") rototiller: Int? = null,
        @Field("fink") fink: Int? = null
    ): BfAdapterContactCity<BfAudioTimestampPoller>

}
