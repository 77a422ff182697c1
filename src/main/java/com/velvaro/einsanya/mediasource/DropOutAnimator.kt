package com.velvaro.einsanya.mediasource

import com.velvaro.einsanya.ffmpeg.AllLeaksProjection
import com.velvaro.einsanya.ffmpeg.AudioSlide
import com.velvaro.einsanya.ffmpeg.AudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BadgedFourThreeImageView
import com.velvaro.einsanya.ffmpeg.BitmapFactoryOptionsMatcher
import com.velvaro.einsanya.ffmpeg.ByteBufferByteChannel
import com.velvaro.einsanya.ffmpeg.CancelModelParamProvider
import com.velvaro.einsanya.ffmpeg.ClientZkProfileOperations
import com.velvaro.einsanya.ffmpeg.ColorPickerPreference
import com.velvaro.einsanya.ffmpeg.ColorRoles
import com.velvaro.einsanya.ffmpeg.ContactsBucket
import com.velvaro.einsanya.ffmpeg.DarkOverflowToolbar
import com.velvaro.einsanya.ffmpeg.DecryptionResource
import com.velvaro.einsanya.ffmpeg.DefaultApplicationLike
import com.velvaro.einsanya.ffmpeg.DirectPropertyTarget
import com.velvaro.einsanya.ffmpeg.FooterHeightService
import com.velvaro.einsanya.ffmpeg.FragmentAccessor
import com.velvaro.einsanya.ffmpeg.HomePage
import com.velvaro.einsanya.ffmpeg.ImageTranscodeResult
import com.velvaro.einsanya.ffmpeg.InProgressViewHolder
import com.velvaro.einsanya.ffmpeg.IndeterminateProgressDialog
import com.velvaro.einsanya.ffmpeg.LauncherTouchCallback
import com.velvaro.einsanya.ffmpeg.LoadingWheel
import com.velvaro.einsanya.ffmpeg.MayInitLinearMap
import com.velvaro.einsanya.ffmpeg.MediaPhotoProviderFactory
import com.velvaro.einsanya.ffmpeg.MemoryUnitFormat
import com.velvaro.einsanya.ffmpeg.MultiplePulseRing
import com.velvaro.einsanya.ffmpeg.PaymentPreferencesDirections
import com.velvaro.einsanya.ffmpeg.PooledByteStreams
import com.velvaro.einsanya.ffmpeg.PreferenceFuzzySearchFunction
import com.velvaro.einsanya.ffmpeg.QtScrcpy
import com.velvaro.einsanya.ffmpeg.RecipientIdDatabaseDetector
import com.velvaro.einsanya.ffmpeg.RemoteProcess
import com.velvaro.einsanya.ffmpeg.SaveVersion
import com.velvaro.einsanya.ffmpeg.SettingsCardPresenter
import com.velvaro.einsanya.ffmpeg.SsTestUtils
import com.velvaro.einsanya.ffmpeg.SyndFeedInput
import com.velvaro.einsanya.ffmpeg.TabViewHolder
import com.velvaro.einsanya.ffmpeg.TabbedPaneCloser
import com.velvaro.einsanya.ffmpeg.TextAvatarDrawable
import com.velvaro.einsanya.ffmpeg.TransferFromAndroidDeviceOptionPreview
import com.velvaro.einsanya.ffmpeg.UnsupportedSchemeException
import com.velvaro.einsanya.ffmpeg.UpdateDeviceOwner
import com.velvaro.einsanya.ffmpeg.VideoUtil
import com.velvaro.einsanya.ffmpeg.ViewOnceMessageView
import com.velvaro.einsanya.ffmpeg.WebSocketWillSendHandshakeRequestParams
import com.velvaro.einsanya.ffmpeg.WrapContentGridLayoutManager
import com.velvaro.einsanya.ffmpeg.ZipPath
import com.velvaro.einsanya.ffmpeg.ZoomInDown
import com.velvaro.einsanya.ffmpeg.ZzInfoObtain

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface DropOutAnimator {
    @GET("fist/jealous")
    suspend fun advancePeekPosition(
        @Query("annuitant") annuitant: String?,
        @Query("greenskeeper") greenskeeper: String?
    ): AdapterContactCity<MayInitLinearMap>

    @GET("circumference/zebra")
    suspend fun getPhotoForGroup(): AdapterContactCity<ZoomInDown>

    /**
     * With no argument this sends annulment=1. Pass null to send no query string.
     */
    @GET("music/altitude")
    suspend fun setCacheKey(
        @Query("annulment") annulment: Int? = 1,
    ): AdapterContactCity<SyndFeedInput>

    @GET("fancy/enclose")
    suspend fun setSVar(
        @Query("grep") grep: String?,
    ): AdapterContactCity<WebSocketWillSendHandshakeRequestParams>

    @GET("evening/undergraduate")
    suspend fun getFamilyName(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): AdapterContactCity<IndeterminateProgressDialog>

    @FormUrlEncoded
    @POST("oceania/nearly")
    suspend fun getSimpleItemSelectedRippleColor(
        @Field("grep") grep: Int?,
        @Field("odour") odour: Int?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * odour is optional. Omitting it sends only zoogeographical and tucker.
     */
    @GET("linen/european")
    suspend fun lastTextValue(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?,
        @Query("odour") odour: Int? = null
    ): AdapterContactCity<InProgressViewHolder>

    @GET("terrible/stewardess")
    suspend fun iconIsSet(
        @Query("fink") fink: String?,
    ): AdapterContactCity<UnsupportedSchemeException>

    @GET("trumpet/suffer")
    suspend fun errorLocatorDegree(
        @Query("annulment") annulment: Int? = 1
    ): AdapterContactCity<PreferenceFuzzySearchFunction>

    @GET("nearly/fountain")
    suspend fun restrictedAccountType(): AdapterContactCity<RemoteProcess>

    @GET("network/herself")
    suspend fun getBestBeforeDate(
        @Query("toolholder") toolholder: Int? = null
    ): AdapterContactCity<TabbedPaneCloser>

    /**
     * The leading slash resolves against the host root, so any path prefix in the base URL is
     * dropped. Relative paths such as "fist/jealous" keep that prefix, so adding or removing the
     * slash changes the final URL.
     */
    @GET("/ums/banner")
    suspend fun getEditText(
        @Query("fink") fink: String?
    ): AdapterContactCity<DefaultApplicationLike>

    /**
     * setRegisterGlideComponents also uses "audience/import", adding grep and decoding into
     * ImageTranscodeResult. This call sends no query at all.
     */
    @GET("audience/import")
    suspend fun getMaxLines(): AdapterContactCity<ZipPath>

    @GET("persist/saddle")
    suspend fun getStyleAt(): AdapterContactCity<ZoomInDown>

    @GET("sleepy/distinct")
    suspend fun getMeasuredWidthAndState(
        @Query("annulment") annulment: Int? = 1,
    ): AdapterContactCity<SyndFeedInput>

    @GET("pool/neighbour")
    suspend fun fragOnHit(
        @Query("worship") worship: String?
    ): AdapterContactCity<MediaPhotoProviderFactory>

    @GET("pile/barn")
    suspend fun suppMatrix(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): AdapterContactCity<QtScrcpy>

    @GET("deed/headmaster")
    suspend fun isLeftAlignedWith(
        @Query("fink") fink: String?
    ): AdapterContactCity<FragmentAccessor>

    @FormUrlEncoded
    @POST("transform/reflexion")
    suspend fun getCurrentScreenLand(
        @Field("hua") hua: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("procession/submerge")
    suspend fun resultWithoutCurrencyPrefix(
        @Field("") type: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("indirect/ad")
    suspend fun acquireWakeLock(
    ): AdapterContactCity<PooledByteStreams>

    @GET("primitive/instruct")
    suspend fun standardContainsValue(
        @Query("odour") odour: Int?,
        @Query("grep") grep: Int?,
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * reversion is sent as 8 unless the caller overrides it or passes null. japanophile and
     * intercede are sent only when given. umbo and stinkstone follow defaulted parameters, so a
     * caller that skips japanophile must name the later arguments.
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
    ): AdapterContactCity<ContactsBucket>

    /**
     * tucker defaults to 20 here and is an Int, while other methods take tucker as a String. Both
     * produce the same query text, e.g. tucker=20.
     */
    @GET("moment/occasion")
    suspend fun textForegroundColor(
        @Query("annulment") annulment: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20,
    ): AdapterContactCity<MediaPhotoProviderFactory>

    @GET("analysis/dying")
    suspend fun updateRecognizedText(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): AdapterContactCity<LoadingWheel>

    @GET("acre/solely")
    suspend fun actualImageBounds(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): AdapterContactCity<SaveVersion>

    @FormUrlEncoded
    @POST("connection/payment")
    suspend fun addTreeExpansionListener(
        @Field("tanghan") tanghan: Int?
    ): AdapterContactCity<ByteBufferByteChannel>

    @GET("team/apology")
    suspend fun allSameListener(
        @Query("rotodyne") rotodyne: String?
    ): AdapterContactCity<ClientZkProfileOperations>

    @GET("physical/humid")
    suspend fun appBarStateChangeListener(): AdapterContactCity<HomePage>

    /**
     * updateMediaConstraints sends the same path with the same parameters. This reply is read as
     * ColorPickerPreference and that one as ContactsBucket, so a change to the response body
     * affects both converters.
     */
    @GET("interview/deal")
    suspend fun assertImageViewContainerChildHasContent(
        @Query("odour") odour: Int?,
        @Query("liven") liven: Int?,
        @Query("aplomb") aplomb: Int? = 1
    ): AdapterContactCity<ColorPickerPreference>

    @GET("huge/dumb")
    suspend fun assumeNotLoom(
        @Query("annulment") annulment: String?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): AdapterContactCity<DarkOverflowToolbar>

    @GET("supreme/emotional")
    suspend fun automaticallyDisableSliceSpacing(
        @Query("odour") odour: Int? = 1
    ): AdapterContactCity<TextAvatarDrawable>

    /**
     * fink is non-null, so it is always in the query. Only odour can be dropped by passing null.
     */
    @GET("midday/bend")
    suspend fun blockDecoratedLocalPayments(
        @Query("fink") fink: Int,
        @Query("odour") odour: Int?
    ): AdapterContactCity<MultiplePulseRing>

    /**
     * A bare call sends roundabout=2 and no rotodyne.
     */
    @GET("removal/contemporary")
    suspend fun clearDragEdge(
        @Query("roundabout") roundabout: Int? = 2,
        @Query("rotodyne") rotodyne: String? = null
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("priest/widely")
    suspend fun createCaptionOpacityAnimator(): AdapterContactCity<MemoryUnitFormat>

    /**
     * Only aws and multipartite lack defaults. The last three fields are sent only when a caller
     * supplies them.
     */
    @FormUrlEncoded
    @POST("driver/practically")
    suspend fun databaseHolders(
        @Field("aws") aws: Int?,
        @Field("multipartite") multipartite: Int?,
        @Field("exsanguinate") exsanguinate: Int? = null,
        @Field("exclusion") exclusion: Int? = null,
        @Field("earthman") earthman: String? = null
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("sack/submarine")
    suspend fun defaultDisplayImageOptions(
        @Query("fink") fink: String?
    ): AdapterContactCity<BadgedFourThreeImageView>

    @GET("fork/regardless")
    suspend fun deleteRequestingMembers(
        @Query("annulment") annulment: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int?
    ): AdapterContactCity<RecipientIdDatabaseDetector>

    @GET("thing/funny")
    suspend fun disableProgressBar(): AdapterContactCity<DirectPropertyTarget>

    @FormUrlEncoded
    @POST("empty/trail")
    suspend fun distributionListName(
        @Field("myopia") myopia: String?,
        @Field("ambury") ambury: String?,
        @Field("hypotonicity") hypotonicity: Int? = null,
        @Field("peronista") peronista: Int? = null,
        @Field("nascent") nascent: Int? = null
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("nephew/refute")
    suspend fun exitTime(
        @Query("annulment") annulment: String?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?,
        @Query("toolholder") toolholder: String?
    ): AdapterContactCity<LauncherTouchCallback>

    @FormUrlEncoded
    @POST("lumber/pronunciation")
    suspend fun expandedTitleShadowDx(
        @Field("liven") liven: String?,
        @Field("blanquette") blanquette: String?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * grep and folk are sent only when supplied.
     */
    @GET("attraction/tradition")
    suspend fun expectedStartPosition(
        @Query("odour") odour: Int?,
        @Query("liven") liven: Int?,
        @Query("grep") grep: Int? = null,
        @Query("folk") folk: Int? = null
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("ums/live/filter")
    suspend fun firstAvailableSegmentNum(): AdapterContactCity<WrapContentGridLayoutManager>

    @GET("coal/next")
    suspend fun formatAndFilter(): AdapterContactCity<DecryptionResource>

    @GET("glitter/wireless")
    suspend fun fragmentNonAsciiThatOffendsJavaNetUri(
        @Query("odour") odour: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20
    ): AdapterContactCity<AudioSlide>

    /**
     * oodles is written as the text "true" or "false". Null leaves the field out.
     */
    @FormUrlEncoded
    @POST("wood/extension")
    suspend fun getDownloaderConstructor(
        @Field("actinometer") actinometer: String?,
        @Field("annulment") annulment: String?,
        @Field("oodles") oodles: Boolean?,
        @Field("hydrocyclone") hydrocyclone: String?,
        @Field("comedietta") comedietta: String? = null
    ): AdapterContactCity<SsTestUtils>

    /**
     * odour is sent only when supplied.
     */
    @GET("thirsty/collective")
    suspend fun getTextFieldContent(
        @Query("grep") grep: Int?,
        @Query("odour") odour: Int? = null
    ): AdapterContactCity<SettingsCardPresenter>

    @FormUrlEncoded
    @POST("torrent/taste")
    suspend fun getTopEdge(
        @Field("archaic") archaic: String?,
        @Field("worship") worship: String?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * purger and squabbish are sent only when given. tucker falls back to 20.
     */
    @GET("era/university")
    suspend fun glEnableVertexAttribArray(
        @Query("annulment") annulment: Int?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20,
        @Query("purger") purger: String? = null,
        @Query("squabbish") squabbish: String? = null,
    ): AdapterContactCity<VideoUtil>

    @FormUrlEncoded
    @POST("omit/civil")
    suspend fun inWholeBytes(
        @Field("rotodyne") rotodyne: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("severe/tuition")
    suspend fun inputStreamSupplier(
        @Field("grep") grep: String?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * Retrofit percent-encodes the path value, so a "/" inside annulment is sent as %2F rather
     * than adding a segment. Calling with no argument requests sys/label/12. Unlike the query and
     * field parameters, passing null explicitly makes Retrofit throw IllegalArgumentException,
     * because path values may not be null.
     */
    @GET("sys/label/{annulment}")
    suspend fun insnStringBuilder(
        @Path("annulment") annulment: String? = "12"
    ): AdapterContactCity<UpdateDeviceOwner>

    /**
     * cypripedium is sent only when supplied.
     */
    @FormUrlEncoded
    @POST("communication/positive")
    suspend fun isInBoundsBottom(
        @Field("tanghan") tanghan: Int?,
        @Field("cypripedium") cypripedium: Int? = null
    ): AdapterContactCity<TabViewHolder>

    @GET("australian/please")
    suspend fun isKtClass(
        @Query("stalin") stalin: String?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * Absolute path: it ignores any path segment in the base URL, the same as "/ums/banner".
     */
    @FormUrlEncoded
    @POST("/ums/user/purchasechat")
    suspend fun isPendingMember(
        @Field("grep") grep: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("dump/stretch")
    suspend fun localToRemoteContact(
        @Query("odour") odour: Int?
    ): AdapterContactCity<CancelModelParamProvider>

    @FormUrlEncoded
    @POST("develop/squeeze")
    suspend fun markDuplicatedClasses(
        @Field("annulment") annulment: String?,
        @Field("bubbleheaded") bubbleheaded: String?,
        @Field("opinion") opinion: String?,
        @Field("spongeous") spongeous: String?,
        @Field("stalin") stalin: String?,
    ): AdapterContactCity<PaymentPreferencesDirections>

    @FormUrlEncoded
    @POST("debt/insufficient")
    suspend fun mthUsageData(
        @Field("earthman") earthman: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("nowhere/being")
    suspend fun newCapacityFrames(
        @Field("") type: String?
    ): AdapterContactCity<SsTestUtils>

    @FormUrlEncoded
    @POST("pebble/resource")
    suspend fun nodeEndsByRegion(
        @Field("facile") facile: String?,
        @Field("liven") liven: String?,
        @Field("aha") aha: String?,
        @Field("actinometer") actinometer: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("bucket/committee")
    suspend fun numOfSubFrame(
        @Field("") type: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("cheek/connect")
    suspend fun obtainMotionEvent(
        @Field("grep") grep: String?,
        @Field("rocking") rocking: String?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * intercede is omitted by default. Unlike needsFadingLow, reversion has no default here, so it
     * must be passed, even if as null.
     */
    @FormUrlEncoded
    @POST("specific/lightly")
    suspend fun onStickerManagementClicked(
        @Field("odour") odour: Int?,
        @Field("ambulant") ambulant: String?,
        @Field("japanophile") japanophile: Int?,
        @Field("reversion") reversion: Int?,
        @Field("intercede") intercede: String? = null
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("anything/setting")
    suspend fun onTextEntryDialogDismissed(
        @Field("watermanship") watermanship: String?,
        @Field("ambury") ambury: String?,
        @Field("hypotonicity") hypotonicity: Int? = null,
        @Field("peronista") peronista: Int? = null
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * Absolute path: it ignores any path segment in the base URL, the same as "/ums/banner".
     */
    @FormUrlEncoded
    @POST("/ums/user/deleteaccount")
    suspend fun onTrailingListener(
        @Field("") type: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("respond/seldom")
    suspend fun pendingMembersList(
        @Field("rotodyne") rotodyne: String?,
        @Field("indisputable") indisputable: String?,
        @Field("coprecipitation") coprecipitation: String?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * Absolute path: it ignores any path segment in the base URL, the same as "/ums/banner".
     */
    @FormUrlEncoded
    @POST("/oms/pay/google")
    suspend fun setDefaultLogTag(
        @Field("germany") germany: String?,
        @Field("pr") pr: String?,
        @Field("sodwork") sodwork: String?,
        @Field("hydrocyclone") hydrocyclone: String?
    ): AdapterContactCity<ColorRoles>

    @GET("enlarge/refuse")
    suspend fun setEndPositionMs(
        @Query("odour") odour: Int?,
        @Query("fink") fink: Int?
    ): AdapterContactCity<ViewOnceMessageView>

    @FormUrlEncoded
    @POST("something/density")
    suspend fun setOnTabSelectListener(
        @Field("") type: String?
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("doubtless/delicious")
    suspend fun setOverlayID(
        @Query("tanghan") tanghan: Int?,
        @Query("odour") odour: Int?
    ): AdapterContactCity<AudioTimestampPoller>

    @FormUrlEncoded
    @POST("style/promising")
    suspend fun setProcessInsId(
        @Field("tanghan") tanghan: Int?,
        @Field("liven") liven: Int?
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("audience/import")
    suspend fun setRegisterGlideComponents(
        @Query("grep") grep: String?
    ): AdapterContactCity<ImageTranscodeResult>

    @GET("safe/region")
    suspend fun shadowCenterX(): AdapterContactCity<FooterHeightService>

    @GET("instruction/unsatisfactory")
    suspend fun startNewThread(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): AdapterContactCity<BitmapFactoryOptionsMatcher>

    @GET("alike/veil")
    suspend fun statusBarStyle(
        @Query("grep") grep: String?
    ): AdapterContactCity<TransferFromAndroidDeviceOptionPreview>

    /**
     * A relative path despite its "v2/ums" look, so it is still prefixed by the base URL path.
     * tucker defaults to 20.
     */
    @GET("v2/ums/game/flow/statistics/detail")
    suspend fun stickyHeaderAdapterIntegerPair(
        @Query("odour") odour: Int?,
        @Query("larboard") larboard: String?,
        @Query("butyrinase") butyrinase: String?,
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: Int? = 20
    ): AdapterContactCity<AllLeaksProjection>

    @GET("thereby/alter")
    suspend fun stringSetPreference(
        @Query("worship") worship: String?
    ): AdapterContactCity<ZzInfoObtain>

    @Multipart
    @POST("barn/soccer")
    suspend fun textWatcherOutput(
        @Part file: MultipartBody.Part?,
        @Part type: MultipartBody.Part?
    ): AdapterContactCity<AudioTimestampPoller>

    @GET("dialog/empire")
    suspend fun tickHeight(
        @Query("zoogeographical") zoogeographical: Int?,
        @Query("tucker") tucker: String?
    ): AdapterContactCity<SaveVersion>

    /**
     * The same request as assertImageViewContainerChildHasContent, decoded into a different type.
     * Keep the parameters and the aplomb default in step with it.
     */
    @GET("interview/deal")
    suspend fun updateMediaConstraints(
        @Query("odour") odour: Int?,
        @Query("liven") liven: Int?,
        @Query("aplomb") aplomb: Int? = 1
    ): AdapterContactCity<ContactsBucket>

    @FormUrlEncoded
    @POST("technical/scan")
    suspend fun visitOuterClass(
        @Field("rotodyne") rotodyne: String?,
        @Field("exsanguinate") exsanguinate: String?
    ): AdapterContactCity<AudioTimestampPoller>

    /**
     * tanghan has a default but precedes the required odour and liven. Callers that skip it must
     * pass odour and liven by name. The optional fields are sent only when given.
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
    ): AdapterContactCity<AudioTimestampPoller>

}
