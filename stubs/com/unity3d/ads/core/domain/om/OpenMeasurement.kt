// Stand-in for the Unity Ads SDK: its open measurement (OM) use cases.
package com.unity3d.ads.core.domain.om

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

interface GetOmData
data class CommonGetOmData(val openMeasurementRepository: OpenMeasurementRepository) : GetOmData

interface IsOMActivated
data class CommonIsOMActivated(val openMeasurementRepository: OpenMeasurementRepository) : IsOMActivated

interface InitializeOMSDK
/**
 * Holds its collaborators only; no OM SDK is initialized here, which the SDK's use case does.
 */
data class InitializeOMAndroidSDK(
    val context: Context,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val sessionRepository: SessionRepository,
    val openMeasurementRepository: OpenMeasurementRepository,
) : InitializeOMSDK

interface OmFinishSession
data class AndroidOmFinishSession(
    val openMeasurementRepository: OpenMeasurementRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : OmFinishSession

interface OmImpressionOccurred
data class AndroidOmImpressionOccurred(
    val openMeasurementRepository: OpenMeasurementRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : OmImpressionOccurred

data class AndroidOmInteraction(
    val openMeasurementRepository: OpenMeasurementRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
)
