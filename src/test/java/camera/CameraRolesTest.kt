/*
 * Checks the roles ObjectBridge takes depending on its constructor. Built from a size, crop
 * rectangle and rotation, it matches ResolutionInfo in equality, hash and text. Built from a
 * config, it returns that same instance. The open-result states print under the labels Error and
 * Success.
 */
package camera

import android.graphics.Rect
import android.util.Size
import app.bridge.ObjectBridge
import config.OutputConfig
import impl.CameraConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pipe.CameraError

@RunWith(RobolectricTestRunner::class)
class CameraRolesTest {

    @Test
    fun resolutionBridgeActsAsItsInfoOtherKindsKeepIdentity() {
        val info = ResolutionInfo(Size(1920, 1080), Rect(0, 0, 1920, 1080), 90)
        val bridge = ObjectBridge(Size(1920, 1080), Rect(0, 0, 1920, 1080), 90)
        assertTrue(bridge.equals(info))
        assertEquals(bridge, bridge)
        assertEquals(bridge, ObjectBridge(Size(1920, 1080), Rect(0, 0, 1920, 1080), 90))
        assertFalse(bridge.equals(info.copy(rotation = 0)))
        assertEquals(info.hashCode(), bridge.hashCode())
        assertEquals(info.toString(), bridge.toString())
        // Built from an info and the int 1, bridges compare by identity, so two alike ones are not
        // equal.
        assertNotEquals(ObjectBridge(info, 1), ObjectBridge(info, 1))
    }

    @Test
    fun configHolderReturnsItsConfig() {
        val config = object : CameraConfig {}
        assertSame(config, ObjectBridge(config).getConfig())
    }

    @Test
    fun openResultsPrintTheirLabels() {
        val camera = ActiveCamera("0", OutputConfig(emptyMap()))
        assertEquals("Error(lastCameraError=CameraError(value=3))", CameraErrorState(CameraError(3)).toString())
        assertEquals("Success(activeCamera=$camera)", CameraSuccessState(camera).toString())
    }
}
