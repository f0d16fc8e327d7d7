package camera

import android.graphics.Rect
import android.util.Size

/** Output resolution, crop rect and rotation in degrees. */
data class ResolutionInfo(val size: Size, val rect: Rect, val rotation: Int)
