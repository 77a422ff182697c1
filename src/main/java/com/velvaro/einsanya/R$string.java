/*
 * Maps each string resource name to the int ID that Android lookups such as Context.getString or
 * Resources.getString take, so code names a string by field rather than by a literal number.
 * Nothing here computes or loads text: a caller reads a field and hands it to a lookup, which
 * returns the text for the current configuration. The names are listed in character-code order,
 * and going down the list each value is larger than the one before it.
 */
package com.velvaro.einsanya;

/**
 * Declared final, with a private constructor below, so the class can be neither subclassed nor
 * instantiated; it serves only as a namespace of static fields.
 */
public final class R$string {
    /**
     * Email comes first because uppercase 'E' (code 69) sorts before every lowercase letter, and
     * it holds the smallest ID here. These fields are static but not final, so they are not
     * compile-time constants. Every read goes through the field at run time, and none can be used
     * as a switch case label. An assignment anywhere would change the ID that every later reader
     * gets.
     */
    public static int Email = 2131755008;
    public static int aBeginPhase = 2131755009;
    public static int aByOthers = 2131755010;
    public static int aCityType = 2131755011;
    public static int aDetailColumn = 2131755012;
    public static int aFindClz = 2131755013;
    public static int aFolderName = 2131755014;
    public static int aHasField = 2131755015;
    public static int aLeaveMessage = 2131755016;
    public static int aRawOffset = 2131755017;
    public static int aReplacementCharacter = 2131755018;
    public static int aResponseEnqueue = 2131755019;
    public static int aReturnedInstance = 2131755020;
    public static int aUpdateValues = 2131755021;
    public static int aVibrateMagnitude = 2131755022;
    /**
     * The values are not contiguous: aVibrateMagnitude is 2131755022 but airFactoryDialog is
     * 2131755050, 28 higher, so no ID can be derived by adding an offset to another or by looping
     * over a numeric range. airFactoryDialog sorts after the a-prefixed camel-case names because
     * lowercase 'i' (105) is above uppercase 'V' (86).
     */
    public static int airFactoryDialog = 2131755050;
    public static int app_name = 2131755054;
    public static int audioCountersDialog = 2131755056;
    public static int bForgetMission = 2131755057;
    public static int bGetMaterials = 2131755058;
    public static int bItemList = 2131755059;
    public static int bLoadSector = 2131755060;
    public static int bPatchList = 2131755061;
    public static int bPrimaryThread = 2131755062;
    public static int bProgramHeaders = 2131755063;
    public static int cArbitrarySections = 2131755071;
    public static int cCharSequence = 2131755072;
    public static int cCircularDrawable = 2131755073;
    public static int cCustomCommand = 2131755074;
    public static int cGetChecked = 2131755075;
    public static int cIsSuspended = 2131755076;
    public static int cOperatorLayout = 2131755077;
    public static int cPathsBlocks = 2131755078;
    public static int cPreventLayout = 2131755079;
    public static int cProviderIndex = 2131755080;
    public static int cResourceTable = 2131755081;
    /**
     * cancel_success follows cResourceTable (2131755081) because lowercase 'a' (97) sorts above
     * uppercase 'R' (82). Its value, 2131755092, is 11 higher, so an entry's position in the list
     * does not give its exact number.
     */
    public static int cancel_success = 2131755092;
    public static int checkClosedDialog = 2131755096;
    /**
     * Between checkClosedDialog (2131755096) and dChatsExported (2131755140) the values skip 44,
     * the second-widest jump in this class.
     */
    public static int dChatsExported = 2131755140;
    public static int dCheckTrue = 2131755141;
    public static int dDebugPanel = 2131755142;
    public static int dIsClosed = 2131755143;
    public static int dModesCategory = 2131755144;
    public static int dShowApprove = 2131755145;
    public static int dSubscribeActual = 2131755146;
    public static int dThickDivider = 2131755147;
    /**
     * Like facebook_id, facebook_secret and the google_ entries further down, this field holds
     * only an int resource ID. The text itself sits in the app's resources and is obtained by
     * passing this ID to a getString call, so changing the text means editing the resource, not
     * this field.
     */
    public static int default_web_client_id = 2131755148;
    public static int eApplyTransformations = 2131755150;
    public static int eElemType = 2131755151;
    public static int eForSubscription = 2131755152;
    public static int eGetBehavior = 2131755153;
    public static int eHitBuildings = 2131755154;
    public static int eHorzMargin = 2131755155;
    public static int eLineRight = 2131755156;
    public static int eMdtaMetadata = 2131755157;
    public static int eMinLines = 2131755158;
    public static int ePayloadData = 2131755159;
    public static int eRadioItems = 2131755160;
    public static int eRemovedItem = 2131755161;
    public static int eSelectedRecipient = 2131755162;
    public static int eSwipeBack = 2131755163;
    public static int eTypeMirror = 2131755164;
    public static int eVerifyAvatar = 2131755165;
    public static int eViewFocused = 2131755166;
    public static int extensionLengthDialog = 2131755179;
    public static int fAnnList = 2131755180;
    public static int fCurrentLoc = 2131755181;
    public static int fDiscCache = 2131755182;
    public static int fGetExpected = 2131755183;
    public static int fIsExpandable = 2131755184;
    public static int fListViews = 2131755185;
    public static int fMessageListener = 2131755186;
    /**
     * fPathsBlocks (2131755187) and cPathsBlocks (2131755078) differ only in their first letter,
     * yet they name separate resources. Picking the wrong one still compiles and shows the other
     * string. The same holds for other look-alike pairs, such as hRadius and kRadius, pLastComma
     * and sLastComma, and qVerifyFlg and wVerifyFlg.
     */
    public static int fPathsBlocks = 2131755187;
    public static int fRecvBubble = 2131755188;
    public static int fResizeTrigger = 2131755189;
    public static int fServiceNumber = 2131755190;
    public static int fShowCredits = 2131755191;
    public static int fSmaliFiles = 2131755192;
    public static int fTipPosition = 2131755193;
    public static int fVideoRenderer = 2131755194;
    public static int facebook_id = 2131755197;
    public static int facebook_secret = 2131755198;
    public static int gBebuildDirectory = 2131755203;
    public static int gComputeChanges = 2131755204;
    public static int gExpandRow = 2131755205;
    public static int gForRemoval = 2131755206;
    public static int gGetChildrennames = 2131755207;
    public static int gGetOrganization = 2131755208;
    public static int gGoldenResult = 2131755209;
    public static int gInputFactory = 2131755210;
    public static int gInputProducer = 2131755211;
    public static int gNewInfo = 2131755212;
    public static int gRunBefore = 2131755213;
    public static int gSupportedAbi = 2131755214;
    public static int gTwoBodies = 2131755215;
    public static int gUnzippingStream = 2131755216;
    public static int gVarType = 2131755217;
    /**
     * gcm_defaultSenderId sorts after gVarType because 'c' (99) is above 'V' (86), and before
     * google_api_key because 'c' is below 'o' (111).
     */
    public static int gcm_defaultSenderId = 2131755218;
    /**
     * google_api_key, google_app_id, google_crash_reporting_api_key and google_storage_bucket take
     * 2131755220 to 2131755223. They are ordered by the characters after the shared prefix: "api"
     * before "app", then 'c', then 's'.
     */
    public static int google_api_key = 2131755220;
    public static int google_app_id = 2131755221;
    public static int google_crash_reporting_api_key = 2131755222;
    public static int google_storage_bucket = 2131755223;
    public static int hAddMethods = 2131755224;
    public static int hDrawPuddle = 2131755225;
    public static int hDropListener = 2131755226;
    public static int hEnumType = 2131755227;
    public static int hMediaRecord = 2131755228;
    public static int hPesScratch = 2131755229;
    public static int hPostprocessorType = 2131755230;
    public static int hRadius = 2131755231;
    public static int hSettingValue = 2131755232;
    public static int hSettingsIntent = 2131755233;
    public static int iAmmoFract = 2131755235;
    public static int iHeightUsed = 2131755236;
    public static int iIsNumeric = 2131755237;
    public static int iMineSpeed = 2131755238;
    public static int iRecordEvents = 2131755239;
    public static int iServerThread = 2131755240;
    public static int iSetGroups = 2131755241;
    public static int iTextListener = 2131755242;
    public static int iTopButtons = 2131755243;
    public static int jBuildAction = 2131755247;
    public static int jButtonPanel = 2131755248;
    public static int jChildPaths = 2131755249;
    public static int jColumnPosition = 2131755250;
    public static int jEfficiencyMet = 2131755251;
    public static int jFoundAsset = 2131755252;
    public static int jHandleToken = 2131755253;
    public static int jMarkdownModule = 2131755254;
    public static int jMergeFrom = 2131755255;
    public static int jRecordVideo = 2131755256;
    public static int jSampleApk = 2131755257;
    public static int jSelectFormat = 2131755258;
    public static int jSelectedConversations = 2131755259;
    public static int jSilakan = 2131755260;
    public static int jWithSelection = 2131755261;
    /**
     * From kActiveFor at 2131755262 through lTimestampsUs at 2131755300, the IDs rise by exactly
     * one per entry across 39 entries. This run is contiguous, unlike the jumps elsewhere in the
     * list.
     */
    public static int kActiveFor = 2131755262;
    public static int kAttachInterface = 2131755263;
    public static int kBucketTitle = 2131755264;
    public static int kCastShadow = 2131755265;
    public static int kCenterAround = 2131755266;
    public static int kCommandPrint = 2131755267;
    public static int kCopyTable = 2131755268;
    public static int kEnableCorners = 2131755269;
    public static int kEncodedId = 2131755270;
    public static int kFrameIds = 2131755271;
    public static int kGetPresenter = 2131755272;
    public static int kHeaderToolbar = 2131755273;
    public static int kHideMsg = 2131755274;
    public static int kIsIdeographic = 2131755275;
    public static int kMessageId = 2131755276;
    public static int kRadius = 2131755277;
    public static int kResponseTwo = 2131755278;
    public static int kRootHint = 2131755279;
    public static int kSetUuid = 2131755280;
    public static int kSevenZip = 2131755281;
    public static int kStartPercentage = 2131755282;
    public static int kSwipeFlags = 2131755283;
    public static int kThreadRecipients = 2131755284;
    public static int kTypedArray = 2131755285;
    public static int kVersionReader = 2131755286;
    /**
     * kkk_next_room_hint sorts after kVersionReader because lowercase 'k' (107) is above uppercase
     * 'V' (86), and it still takes the next value, 2131755287.
     */
    public static int kkk_next_room_hint = 2131755287;
    public static int lCanRename = 2131755288;
    public static int lCheckOpen = 2131755289;
    public static int lDeviceRoll = 2131755290;
    public static int lExpectedKey = 2131755291;
    public static int lGetaBoolean = 2131755292;
    public static int lInlineLabel = 2131755293;
    public static int lManagerIntent = 2131755294;
    public static int lOldText = 2131755295;
    public static int lResolveConflict = 2131755296;
    public static int lStartAnimations = 2131755297;
    public static int lStatPath = 2131755298;
    public static int lThrough = 2131755299;
    public static int lTimestampsUs = 2131755300;
    /**
     * After lTimestampsUs at 2131755300 the next value is 2131755325, a skip of 25 within the same
     * ascending sequence.
     */
    public static int mAdapterPos = 2131755325;
    public static int mAdjustCanvas = 2131755326;
    public static int mCheckHeuristics = 2131755327;
    public static int mCollectionField = 2131755328;
    public static int mCreateStarted = 2131755329;
    public static int mExtractParameters = 2131755330;
    public static int mFieldAdvanced = 2131755331;
    public static int mMatrixGL = 2131755332;
    public static int mMoveSmoothing = 2131755333;
    public static int mParentView = 2131755334;
    public static int mRenderOrbit = 2131755335;
    public static int mResizeAnimation = 2131755336;
    public static int mReturnVal = 2131755337;
    public static int mSetCent = 2131755338;
    public static int mSetSkipped = 2131755339;
    public static int mSharedEntries = 2131755340;
    public static int mShowNode = 2131755341;
    /**
     * This is the widest jump in the class: mShowNode is 2131755341 and nAddAnnotation is
     * 2131755427, 86 higher.
     */
    public static int nAddAnnotation = 2131755427;
    public static int nCameraSwitch = 2131755428;
    public static int nDrawFlare = 2131755429;
    public static int nForegroundG = 2131755430;
    public static int nIndicatorDirection = 2131755431;
    public static int nRootRight = 2131755432;
    public static int nSubBlocks = 2131755433;
    public static int nWillReplay = 2131755434;
    public static int oBlockingAwait = 2131755435;
    public static int oCaptionState = 2131755436;
    public static int oDetailsLength = 2131755437;
    public static int oEnumType = 2131755438;
    public static int oGetDetector = 2131755439;
    public static int oGetParents = 2131755440;
    public static int oGlobalInstance = 2131755441;
    public static int oInitialText = 2131755442;
    public static int oMediaRepository = 2131755443;
    public static int oResultLen = 2131755444;
    public static int oTintedPlaceholder = 2131755445;
    public static int oValidateKey = 2131755446;
    public static int pBodyComplete = 2131755447;
    public static int pClearListener = 2131755448;
    public static int pConstArg = 2131755449;
    public static int pDisabledNotice = 2131755450;
    public static int pExportSchema = 2131755451;
    public static int pFillDark = 2131755452;
    public static int pHomeConfig = 2131755453;
    public static int pImputStream = 2131755454;
    public static int pLastComma = 2131755455;
    public static int pMaxProgress = 2131755456;
    public static int pParseRoutes = 2131755457;
    public static int pPrefetchCallbacks = 2131755458;
    public static int pSignedData = 2131755459;
    public static int pSkippingInterception = 2131755460;
    public static int pSpaceDp = 2131755461;
    public static int pSplashDamage = 2131755462;
    /**
     * project_id, like the other underscore names, sits after the camel-case names that share its
     * first letter. It follows pSplashDamage (2131755462) with the value 2131755468.
     */
    public static int project_id = 2131755468;
    public static int qAlphabeticShortcut = 2131755470;
    public static int qBankColor = 2131755471;
    public static int qFailWrite = 2131755472;
    public static int qGetFraction = 2131755473;
    public static int qGetMassage = 2131755474;
    public static int qInitializeBitmap = 2131755475;
    public static int qIstadu = 2131755476;
    public static int qLastValue = 2131755477;
    public static int qOtherAnnotations = 2131755478;
    public static int qPushedRequest = 2131755479;
    public static int qRefIndex = 2131755480;
    public static int qRemoteMegaphones = 2131755481;
    public static int qSelectedEditors = 2131755482;
    public static int qSetOutliners = 2131755483;
    public static int qStoreSet = 2131755484;
    public static int qTrackBitrate = 2131755485;
    public static int qTransformScale = 2131755486;
    public static int qTypeLists = 2131755487;
    public static int qVerifyFlg = 2131755488;
    public static int rChildrenVisible = 2131755489;
    public static int rClusterTimecode = 2131755490;
    public static int rFoundFaces = 2131755491;
    public static int rHasExtra = 2131755492;
    public static int rIconLarge = 2131755493;
    public static int rLogException = 2131755494;
    public static int rPreferenceEnabled = 2131755495;
    public static int rRemoteRinging = 2131755496;
    public static int rRetryDelay = 2131755497;
    public static int rSasNumber = 2131755498;
    public static int rSetClasspath = 2131755499;
    public static int rSkirtumas = 2131755500;
    public static int rStartPercentage = 2131755501;
    public static int rTitleView = 2131755502;
    public static int rUnregisterCore = 2131755503;
    public static int rWithoutResult = 2131755504;
    public static int racketLeftDialog = 2131755505;
    public static int sAnimationHandler = 2131755517;
    public static int sChatWallpaper = 2131755518;
    public static int sDocWriter = 2131755519;
    public static int sExternalAnnotations = 2131755520;
    public static int sFactoryClass = 2131755521;
    public static int sFailurePercentage = 2131755522;
    public static int sForceValue = 2131755523;
    public static int sHtmlDescription = 2131755524;
    public static int sLastComma = 2131755525;
    public static int sMovingEdge = 2131755526;
    public static int sNotificationManager = 2131755527;
    public static int sProcessImage = 2131755528;
    public static int sPublishDate = 2131755529;
    /**
     * startCaptureDialog (2131755536) and tAudioCommand (2131755538) are two apart, so even
     * neighbouring entries may skip a value.
     */
    public static int startCaptureDialog = 2131755536;
    public static int tAudioCommand = 2131755538;
    public static int tBypassSubnets = 2131755539;
    public static int tDropListener = 2131755540;
    public static int tExitAnimation = 2131755541;
    public static int tFallSmoke = 2131755542;
    public static int tHomeCategories = 2131755543;
    public static int tInitialIndex = 2131755544;
    public static int tLogoView = 2131755545;
    public static int tOrderAsc = 2131755546;
    public static int tPipeIndex = 2131755547;
    public static int tSuperuserList = 2131755548;
    public static int tTotalMisread = 2131755549;
    public static int tUsedChars = 2131755550;
    public static int uCurrentDevice = 2131755551;
    public static int uCurrentLoc = 2131755552;
    public static int uDataSpecs = 2131755553;
    public static int uEnjarifyDirectory = 2131755554;
    public static int uFormatTag = 2131755555;
    public static int uFormatUrl = 2131755556;
    public static int uMediaUnique = 2131755557;
    public static int uNameValues = 2131755558;
    public static int uPhysicsIterations = 2131755559;
    public static int uStartListening = 2131755560;
    public static int uStartLogcat = 2131755561;
    public static int uSubscriptionTable = 2131755562;
    public static int vAbsoluteDir = 2131755563;
    public static int vActiveWidth = 2131755564;
    public static int vDigitalClock = 2131755565;
    public static int vIndexFloor = 2131755566;
    public static int vInvokeApi = 2131755567;
    public static int vIsClosed = 2131755568;
    public static int vOutInterceptors = 2131755569;
    public static int vProcBox = 2131755570;
    public static int vScreenX = 2131755571;
    public static int vStartWindow = 2131755572;
    public static int vStreamElements = 2131755573;
    public static int wAvailableId = 2131755574;
    public static int wConnectionFailure = 2131755575;
    public static int wDecodeCallback = 2131755576;
    public static int wItemConsumer = 2131755577;
    public static int wLatestUrl = 2131755578;
    public static int wMethodI = 2131755579;
    public static int wMultiReader = 2131755580;
    public static int wRegionSummary = 2131755581;
    public static int wSymlinkName = 2131755582;
    public static int wVerifyFlg = 2131755583;
    public static int xBlockTree = 2131755584;
    public static int xChangeHandler = 2131755585;
    public static int xClearFrames = 2131755586;
    public static int xClientDeprecated = 2131755587;
    public static int xGeositeCn = 2131755588;
    public static int xLastPoi = 2131755589;
    public static int xMaxTargets = 2131755590;
    public static int xOldProperties = 2131755591;
    public static int xPrefName = 2131755592;
    public static int xPushedRequest = 2131755593;
    public static int xTabPositions = 2131755594;
    public static int xThreadHeader = 2131755595;
    public static int xTrustedCert = 2131755596;
    public static int xUpdateNumber = 2131755597;
    public static int yBackgroundContext = 2131755598;
    public static int yConnectionEnd = 2131755599;
    public static int yCurrentItems = 2131755600;
    public static int yExactMatch = 2131755601;
    public static int yFolderUri = 2131755602;
    public static int yInterfacesCount = 2131755603;
    public static int yLastMessage = 2131755604;
    public static int yLocationFld = 2131755605;
    public static int yNewOverrides = 2131755606;
    /**
     * yProviderIndex (2131755607) and cProviderIndex (2131755080) share a suffix but are distinct
     * IDs. Likewise, zResourceTable (2131755623) and cResourceTable (2131755081) are different
     * resources.
     */
    public static int yProviderIndex = 2131755607;
    public static int zArrayBuilder = 2131755608;
    public static int zClearDeserializers = 2131755609;
    public static int zComboBox = 2131755610;
    public static int zCreateBinding = 2131755611;
    public static int zDetachAll = 2131755612;
    public static int zDrawHint = 2131755613;
    public static int zFallbackEvents = 2131755614;
    public static int zFindLast = 2131755615;
    public static int zFirstChecked = 2131755616;
    public static int zGetRadii = 2131755617;
    public static int zGroupedMap = 2131755618;
    public static int zIsSpecial = 2131755619;
    public static int zManualFormat = 2131755620;
    public static int zPushQueue = 2131755621;
    public static int zResolvePackage = 2131755622;
    public static int zResourceTable = 2131755623;
    public static int zRxTitle = 2131755624;
    public static int zScreenSecurity = 2131755625;
    public static int zSearchKeyboard = 2131755626;
    /**
     * zUsedIcons is last in character order and holds the largest value, 2131755627. From Email at
     * 2131755008 the span covers 620 possible values, but the class lists 369 fields, so the
     * numbering has gaps throughout.
     */
    public static int zUsedIcons = 2131755627;

    /**
     * The private constructor blocks instantiation, so all access is through static references
     * such as R$string.app_name.
     */
    private R$string() {
    }
}
