package media

import android.media.MediaPlayer

/** Pauses and resumes [player]. */
class PlaybackController(var player: MediaPlayer?) {
    fun resume() {
        player?.start()
    }
}
