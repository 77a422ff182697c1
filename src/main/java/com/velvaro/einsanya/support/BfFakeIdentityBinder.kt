/*
 * Holds a flat set of string constants in the companion of an otherwise empty interface. They can
 * be referenced as BfFakeIdentityBinder.name without any instance or implementation. Every
 * constant's value is exactly its own identifier, so the string and the name stay in step only if
 * both are edited together. The constants are grouped by leading letter, from a through z, with a
 * blank line between groups.
 */
package com.velvaro.einsanya.support

interface BfFakeIdentityBinder {

    /**
     * A const val in a companion is a compile-time constant, so these names can be used where a
     * constant expression is required, such as annotation arguments.
     */
    companion object {

        /**
         * Identifiers must be unique within the companion, and each value equals its identifier,
         * so no two constants share a value.
         */
        const val aProvideSummary = "aProvideSummary"
        const val aForEach = "aForEach"

        const val bDeriveFormat = "bDeriveFormat"
        const val bScanFields = "bScanFields"
        const val bCustomShadow = "bCustomShadow"
        const val bDetachAll = "bDetachAll"

        const val cButtonNext = "cButtonNext"
        /**
         * cMouseReleased and rMouseReleased share a suffix, but they are separate constants with
         * separate values.
         */
        const val cMouseReleased = "cMouseReleased"
        const val cWriteLocale = "cWriteLocale"
        const val cDeltaHeight = "cDeltaHeight"

        const val dCheckType = "dCheckType"
        const val dProducerIndex = "dProducerIndex"
        const val dEncodingHint = "dEncodingHint"

        const val eBlockPebbles = "eBlockPebbles"
        const val eWebmBlock = "eWebmBlock"
        const val ePayloadVoid = "ePayloadVoid"
        const val eTextClassifier = "eTextClassifier"

        const val fRemoveSize = "fRemoveSize"
        const val fFakeClock = "fFakeClock"

        const val gViewBottom = "gViewBottom"
        const val gPropertyA = "gPropertyA"
        const val gPayloadType = "gPayloadType"
        const val gEncodedObject = "gEncodedObject"
        const val gSsaVersion = "gSsaVersion"
        const val gStartVisibility = "gStartVisibility"

        /**
         * hDefPostfix is the only entry in the h group.
         */
        const val hDefPostfix = "hDefPostfix"

        const val iIsDaemon = "iIsDaemon"
        const val iForDefault = "iForDefault"
        const val iSetupCheckbox = "iSetupCheckbox"
        const val iSeparatorCheckbox = "iSeparatorCheckbox"
        const val iRegisterPhone = "iRegisterPhone"
        const val iRendererClock = "iRendererClock"

        const val jComputeSize = "jComputeSize"
        const val jExpectedDrawable = "jExpectedDrawable"
        const val jInvalidBackground = "jInvalidBackground"
        const val jClearPosition = "jClearPosition"
        const val jProgressSeconds = "jProgressSeconds"
        const val jPermissionDenied = "jPermissionDenied"

        const val kNewAmount = "kNewAmount"
        const val kCheckArgument = "kCheckArgument"
        const val kNewOrientation = "kNewOrientation"
        const val kElfClass = "kElfClass"
        const val kRegionSummary = "kRegionSummary"

        const val lColorDrawable = "lColorDrawable"
        const val lGetEncoded = "lGetEncoded"

        const val mWallpaperProvider = "mWallpaperProvider"
        const val mActivityOptions = "mActivityOptions"

        const val nDoTransform = "nDoTransform"
        const val nPseudoElement = "nPseudoElement"

        const val oQualityView = "oQualityView"
        const val oShieldProjector = "oShieldProjector"

        /**
         * puddleLiquidDialog does not follow the one-letter-prefix pattern, but it sits in the p
         * group and its value still equals its name.
         */
        const val puddleLiquidDialog = "puddleLiquidDialog"
        const val pLabelState = "pLabelState"
        const val pGotoFragment = "pGotoFragment"

        const val qConvertView = "qConvertView"
        const val qFungalPass = "qFungalPass"
        const val qUniqueText = "qUniqueText"
        const val qGetStructures = "qGetStructures"

        const val rUsePattern = "rUsePattern"
        const val rSelectedPanel = "rSelectedPanel"
        const val rMouseReleased = "rMouseReleased"

        /**
         * sTimeFormats is the only entry in the s group.
         */
        const val sTimeFormats = "sTimeFormats"

        const val tRecordVideo = "tRecordVideo"
        const val tJsonElement = "tJsonElement"
        const val tPullRate = "tPullRate"

        const val uAdminChange = "uAdminChange"
        const val uButtonPositive = "uButtonPositive"

        const val vDexElements = "vDexElements"
        const val vInitPaints = "vInitPaints"

        const val wSendTyping = "wSendTyping"
        const val wEnqueueTask = "wEnqueueTask"

        const val xSortSections = "xSortSections"
        const val xSizeMode = "xSizeMode"
        const val xVideoTracks = "xVideoTracks"

        const val yCharPos = "yCharPos"
        const val yTraceSql = "yTraceSql"
        const val yRemoteMegaphones = "yRemoteMegaphones"
        const val yGetAvatars = "yGetAvatars"

        /**
         * zJobTracker is the only z entry and closes the alphabetical run.
         */
        const val zJobTracker = "zJobTracker"

    }
}
