/*
 * Tests the kind 6 action of DispatchingFunction, which gives a UseCase a new target rotation
 * through a RotationListener. A UseCase here has a variant, an OutputConfig of options and
 * optionally a bound camera. useCaseConfig holds the use case's own options, while currentConfig
 * also includes the camera's. The tests check when listeners are told, how the resolution and
 * secondary rotation change, and how the camera's options merge in.
 */
package camera

import android.util.Size
import android.view.Surface.*
import config.OutputConfig
import config.OutputConfig.Companion.OPTION_RESOLUTION
import config.OutputConfig.Companion.OPTION_ROTATION
import config.OutputConfig.Companion.OPTION_SECONDARY_ROTATION
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rotation.RotationListener
import usecase.UseCase

@RunWith(RobolectricTestRunner::class)
class TargetRotationTest {
    private val fullHd = Size(1920, 1080)

    private fun useCase(variant: Int, rotation: Int?, camera: ActiveCamera? = null) = UseCase(
        variant, OutputConfig(mapOf(OPTION_RESOLUTION to fullHd) + listOfNotNull(rotation?.let { OPTION_ROTATION to it })), camera
    )

    /** Rotates [useCase] through kind 6; returns how often its listeners were notified. */
    private fun rotate(useCase: UseCase, rotation: Int): Int {
        var notified = 0
        useCase.listeners += Runnable { notified++ }
        DispatchingFunction(RotationListener(useCase), 6)(rotation)
        return notified
    }

    @Test
    fun sameRotationLeavesTheUseCaseAlone() {
        val useCase = useCase(0, ROTATION_90)
        val config = useCase.useCaseConfig
        assertEquals(0, rotate(useCase, ROTATION_90))
        // No change means no notification and no rebuilt config.
        assertSame(config, useCase.useCaseConfig)
    }

    @Test
    fun quarterTurnSwapsTheResolutionAndLaterVariantsSetTheSecondaryRotation() {
        val preview = useCase(1, ROTATION_0)
        assertEquals(1, rotate(preview, ROTATION_90))
        val config = preview.currentConfig
        assertSame(preview.useCaseConfig, config)
        assertEquals(ROTATION_90, config.targetRotation(-1))
        // A quarter turn from 0 to 90 swaps 1920x1080 to 1080x1920.
        assertEquals(Size(1080, 1920), config.retrieve(OPTION_RESOLUTION, null))
        assertNull(config.retrieve(OPTION_SECONDARY_ROTATION, null))
        val analysis = useCase(2, ROTATION_90)
        assertEquals(1, rotate(analysis, ROTATION_270))
        // Going from 90 to 270 is a half turn, so the resolution stays. Variant 2 also records 270
        // as the secondary rotation, which variant 1 did not.
        assertEquals(fullHd, analysis.currentConfig.retrieve(OPTION_RESOLUTION, null))
        assertEquals(ROTATION_270, analysis.currentConfig.retrieve(OPTION_SECONDARY_ROTATION, null))
    }

    @Test
    fun unsetRotationIsSetAndMergedWithTheBoundCamera() {
        val camera = ActiveCamera("0", OutputConfig(mapOf("sensor" to 90, OPTION_ROTATION to ROTATION_180)))
        val useCase = useCase(0, null, camera)
        // Setting 0 on a use case that had no rotation counts as a change.
        assertEquals(1, rotate(useCase, ROTATION_0))
        assertEquals(mapOf(OPTION_RESOLUTION to fullHd, OPTION_ROTATION to ROTATION_0), useCase.useCaseConfig.options)
        // The camera's sensor option comes through, but its rotation 180 is replaced by the use
        // case's 0.
        assertEquals(mapOf("sensor" to 90, OPTION_RESOLUTION to fullHd, OPTION_ROTATION to ROTATION_0), useCase.currentConfig.options)
    }
}
